/*
 * Binds the twelve required views of the activity_ai_chat1 layout to typed final fields: an
 * EditText, three ImageViews, a RecyclerView, a NestedScrollView, two RelativeLayouts, a
 * LinearLayout, two TextViews and a plain View. inflate creates the view tree and passes its root
 * to bind. bind searches for each ID in the order the fields are declared and calls the private
 * constructor only when every search succeeds. If any view is missing, bind throws a
 * NullPointerException carrying that view's resource name, and no binding object is created.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityAiChat1Binding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout; it is the view given to bind, not one of
   * the twelve looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View appBarLineBottom;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgYy;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOpenNewChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views; nothing here
   * checks them again.
   */
  private ActivityAiChat1Binding(@NonNull RelativeLayout rootView, @NonNull View appBarLineBottom,
      @NonNull EditText edtMsg, @NonNull ImageView imgBack, @NonNull ImageView imgSend,
      @NonNull ImageView imgYy, @NonNull LinearLayout llB, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout reBottom, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOpenNewChat,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLineBottom = appBarLineBottom;
    this.edtMsg = edtMsg;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
    this.imgYy = imgYy;
    this.llB = llB;
    this.nestedScrollView = nestedScrollView;
    this.reBottom = reBottom;
    this.reTop = reTop;
    this.recyclerView = recyclerView;
    this.tvOpenNewChat = tvOpenNewChat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChat1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the root, not the parent, is returned; with
    // attachToParent true it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_chat1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChat1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves this block with id set to the ID that failed, which the lines after the block
    // turn into the message; success returns from inside the block.
    missingId: {
      id = R.id.appBarLineBottom;
      View appBarLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (appBarLineBottom == null) {
        break missingId;
      }

      id = R.id.edtMsg;
      // The found view is cast to EditText at this assignment; a view with this ID but of another
      // type throws ClassCastException rather than reaching the null check.
      EditText edtMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_yy;
      ImageView imgYy = ViewBindings.findChildViewById(rootView, id);
      if (imgYy == null) {
        break missingId;
      }

      id = R.id.llB;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reBottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.reTop;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOpenNewChat;
      TextView tvOpenNewChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNewChat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root is cast to
      // RelativeLayout here, so a different root type throws ClassCastException.
      return new ActivityAiChat1Binding((RelativeLayout) rootView, appBarLineBottom, edtMsg,
          imgBack, imgSend, imgYy, llB, nestedScrollView, reBottom, reTop, recyclerView,
          tvOpenNewChat, tvTitle);
    }
    // Reached only through a break, so id names the missing view; for example, a layout without
    // img_yy yields a message ending in "id/img_yy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

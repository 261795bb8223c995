/*
 * Wraps an inflated chat screen layout whose root is a LinearLayout and holds direct references to
 * its eleven required child views, including a NestedScrollView alongside the RecyclerView. The
 * two inflate overloads end in bind, which looks up each child by id in a fixed order and only
 * constructs the binding when all lookups succeed. If any view is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing id. All fields are final,
 * so an instance never changes after it is built.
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

/**
 * A view binding class for the layout resource {@code activity_ai_chat.xml}.
 *
 * @see ActivityAiChatBinding#inflate(LayoutInflater)
 * @see ActivityAiChatBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivityAiChatBinding#bind(View)
 */
public final class ActivityAiChatBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout so callers such as setContentView
   * receive the layout's outermost view without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View appBarLineBottom;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSend;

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

  private ActivityAiChatBinding(@NonNull LinearLayout rootView, @NonNull View appBarLineBottom,
      @NonNull EditText edtMsg, @NonNull ImageView imgBack, @NonNull ImageView imgSend,
      @NonNull LinearLayout llB, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout reBottom, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOpenNewChat,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLineBottom = appBarLineBottom;
    this.edtMsg = edtMsg;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from the given {@link LayoutInflater} for the
   * {@code parent} view. If {@code attachToParent} is {@code true}, the inflated view hierarchy is
   * added to the parent view.
   */
  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attachment is left false so the inflater
    // returns the layout root that bind expects, and attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    // A true attachToParent with a null parent throws here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided {@code rootView} to a new instance of this binding.
   */
  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so any break leaves id pointing at the first view
    // that could not be found; the order of these checks decides which missing id is reported when
    // several are absent.
    missingId: {
      id = R.id.appBarLineBottom;
      View appBarLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (appBarLineBottom == null) {
        break missingId;
      }

      id = R.id.edtMsg;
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

      id = R.id.llB;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted chat layout, this one also requires a nestedScrollView
      // child; removing it from the layout makes binding fail here.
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even if every child lookup succeeded.
      return new ActivityAiChatBinding((LinearLayout) rootView, appBarLineBottom, edtMsg, imgBack,
          imgSend, llB, nestedScrollView, reBottom, reTop, recyclerView, tvOpenNewChat, tvTitle);
    }
    // getResourceName turns the integer id into a readable name such as
    // package:id/nestedScrollView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

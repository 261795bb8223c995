/*
 * Wraps an inflated chat screen layout whose root is a RelativeLayout and holds direct references
 * to its eleven required child views, so callers use fields instead of repeated id lookups. Both
 * inflate overloads funnel into bind, which resolves each child by id in a fixed order and builds
 * the instance only when every lookup succeeds. A missing view stops binding with a
 * NullPointerException naming the first absent id. Instances are immutable after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * A view binding class for the layout resource {@code activity_ai_chat2.xml}.
 *
 * @see ActivityAiChat2Binding#inflate(LayoutInflater)
 * @see ActivityAiChat2Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivityAiChat2Binding#bind(View)
 */
public final class ActivityAiChat2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the outermost view typed as
   * RelativeLayout rather than a plain View.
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
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found before assignment.
   */
  private ActivityAiChat2Binding(@NonNull RelativeLayout rootView,
      @NonNull View appBarLineBottom, @NonNull EditText edtMsg, @NonNull ImageView imgBack,
      @NonNull ImageView imgSend, @NonNull ImageView imgYy, @NonNull LinearLayout llB,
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

  /**
   * Inflate a new instance of this binding from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityAiChat2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding from the given {@link LayoutInflater} for the
   * {@code parent} view. If {@code attachToParent} is {@code true}, the inflated view hierarchy is
   * added to the parent view.
   */
  @NonNull
  public static ActivityAiChat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToParent to false lets the inflater use the parent
    // for layout params yet returns the layout's own root, which bind needs; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_ai_chat2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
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
  public static ActivityAiChat2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit path for every failed lookup: each break leaves id holding
    // the id that was not found, and the code after the block reports it.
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

      // The layout id is img_yy while the field is imgYy, so a rename in the layout must change
      // this constant, not the field name.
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

      // The cast requires the layout root to be a RelativeLayout; a view of any other type throws
      // ClassCastException here even when all children are present.
      return new ActivityAiChat2Binding((RelativeLayout) rootView, appBarLineBottom, edtMsg, imgBack,
          imgSend, imgYy, llB, reBottom, reTop, recyclerView, tvOpenNewChat, tvTitle);
    }
    // Converts the numeric id into its full resource name, for example a missing tvTitle yields a
    // message ending in the package name followed by id/tvTitle, which is easier to trace than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

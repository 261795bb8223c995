/*
 * Binds the views of the activity_manager_words layout. inflate builds the layout and passes its
 * root to bind, which looks up five descendants by id in a fixed order and stores them, with the
 * root cast to LinearLayout, in final fields. A lookup returning null makes bind throw with the
 * missing id's name, so no binding exists with an unset field.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

public final class ActivityManagerWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as TitleBarView, so callers use that class's own methods without casting.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvWordsBs;

  @NonNull
  public final TextView tvWordsTx;

  @NonNull
  public final View view;

  private ActivityManagerWordsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TitleBarView titleBar, @NonNull TextView tvWordsBs,
      @NonNull TextView tvWordsTx, @NonNull View view) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.tvWordsBs = tvWordsBs;
    this.tvWordsTx = tvWordsTx;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's root; the parent only shapes
    // its layout params, and when attachToParent is true the root is added by hand, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the first view not found;
      // for example, if frameLayout resolves but titleBar does not, the error names titleBar and
      // tv_words_bs is never searched.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_words_bs;
      TextView tvWordsBs = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsBs == null) {
        break missingId;
      }

      id = R.id.tv_words_tx;
      TextView tvWordsTx = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTx == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityManagerWordsBinding((LinearLayout) rootView, frameLayout, titleBar,
          tvWordsBs, tvWordsTx, view);
    }
    // Only a break reaches this point; the message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

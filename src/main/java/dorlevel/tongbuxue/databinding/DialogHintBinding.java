/*
 * Wraps an inflated dialog_hint layout so callers reach its divider view and four text views
 * through typed fields instead of id lookups. Both inflate overloads end in bind, which looks up
 * each required child by id and either returns a binding with all five fields set or throws,
 * naming the first id it could not find. Every field is final and set only by the private
 * constructor, so a binding does not change after bind returns.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintContext;

  @NonNull
  public final TextView tvHintTitle;

  /**
   * Private, so the only route to an instance is bind, which has already checked every view
   * argument for null.
   */
  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull View middleLine,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHintContext,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.middleLine = middleLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHintContext = tvHintContext;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, so the call returns the layout root
    // itself for bind; a true flag then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint_context;
      TextView tvHintContext = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContext == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new DialogHintBinding((LinearLayout) rootView, middleLine, tvCancel, tvConfirm,
          tvHintContext, tvHintTitle);
    }
    // If middleLine is found but tv_cancel is not, id still holds R.id.tv_cancel here and the
    // message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an input layout holding nine EditText fields, nine LinearLayout containers and an answer
 * TextView under a LinearLayout root. inflate expands R.layout.layout_edit_text and calls bind,
 * which looks up eighteen numbered children plus tv_edt_answer and stops at the first one absent.
 * Callers get each view as a final field, and linearEdit and getRoot both return the root.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class LayoutEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  @NonNull
  public final EditText edt7;

  @NonNull
  public final EditText edt8;

  @NonNull
  public final EditText edt9;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final TextView tvEdtAnswer;

  /**
   * The argument order must match the final return in bind: root, edt1 to edt9, linear1 to
   * linear9, linearEdit, then tvEdtAnswer. The views come in blocks of the same type, so a swap
   * within a block would still compile.
   */
  private LayoutEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4, @NonNull EditText edt5,
      @NonNull EditText edt6, @NonNull EditText edt7, @NonNull EditText edt8, @NonNull EditText edt9,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull LinearLayout linear5, @NonNull LinearLayout linear6,
      @NonNull LinearLayout linear7, @NonNull LinearLayout linear8, @NonNull LinearLayout linear9,
      @NonNull LinearLayout linearEdit, @NonNull TextView tvEdtAnswer) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.edt7 = edt7;
    this.edt8 = edt8;
    this.edt9 = edt9;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.linear8 = linear8;
    this.linear9 = linear9;
    this.linearEdit = linearEdit;
    this.tvEdtAnswer = tvEdtAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView below, so it happens at most once. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id to the error below.
    int id;
    missingId: {
      // Nineteen lookups run in a fixed order: edt1 to edt9, then linear1 to linear9, then
      // tv_edt_answer. The first missing one ends the search. For example, if edt4 and linear2 are
      // both absent, id still holds R.id.edt4 at the break and the error names edt4.
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      EditText edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt6;
      EditText edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.edt7;
      EditText edt7 = ViewBindings.findChildViewById(rootView, id);
      if (edt7 == null) {
        break missingId;
      }

      id = R.id.edt8;
      EditText edt8 = ViewBindings.findChildViewById(rootView, id);
      if (edt8 == null) {
        break missingId;
      }

      id = R.id.edt9;
      EditText edt9 = ViewBindings.findChildViewById(rootView, id);
      if (edt9 == null) {
        break missingId;
      }

      // The containers are checked only after all nine inputs are found, so a missing linear view
      // is reported only when every edt view exists.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.linear9;
      LinearLayout linear9 = ViewBindings.findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      // linearEdit is the root cast, not a lookup, so it sets no id and cannot trigger the error.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearEdit = (LinearLayout) rootView;

      // tv_edt_answer is checked last, so its absence surfaces only after all eighteen numbered
      // views are found.
      id = R.id.tv_edt_answer;
      TextView tvEdtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtAnswer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, which keeps each field non-null as annotated.
      return new LayoutEditTextBinding((LinearLayout) rootView, edt1, edt2, edt3, edt4, edt5, edt6,
          edt7, edt8, edt9, linear1, linear2, linear3, linear4, linear5, linear6, linear7, linear8,
          linear9, linearEdit, tvEdtAnswer);
    }
    // getResourceName expands the integer id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

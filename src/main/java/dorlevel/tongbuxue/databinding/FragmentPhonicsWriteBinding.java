/*
 * Keeps typed references to the views of the fragment_phonics_write layout. Inflating goes through
 * bind, which looks up the eleven required children by id in a fixed order and throws on the first
 * missing one. Otherwise bind builds one instance whose final fields stay fixed for its life, and
 * getRoot returns the LinearLayout that bind was given.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentPhonicsWriteBinding implements ViewBinding {
  /**
   * bind gets this by casting its argument, so a layout whose root element is not a LinearLayout
   * fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBtn;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llControl;

  @NonNull
  public final RelativeLayout rlEntity;

  @NonNull
  public final AppCompatTextView tvControl;

  @NonNull
  public final AppCompatTextView tvControlPr;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Like cardBtn, this is typed as CardView. If the element with this id is another class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView viewLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own.
   */
  private FragmentPhonicsWriteBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBtn,
      @NonNull FlexboxLayout flexboxLayout, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayoutCompat llControl,
      @NonNull RelativeLayout rlEntity, @NonNull AppCompatTextView tvControl,
      @NonNull AppCompatTextView tvControlPr, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvName, @NonNull CardView viewLine) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.flexboxLayout = flexboxLayout;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rlEntity = rlEntity;
    this.tvControl = tvControl;
    this.tvControlPr = tvControlPr;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. Attaching
    // is done by hand below, and parent is still passed so the inflater can build fitting layout
    // params.
    View root = inflater.inflate(R.layout.fragment_phonics_write, parent, false);
    // A true flag with a null parent throws when addView is called, so callers must pair true with
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written into id before its lookup. If a view is absent, the break leaves id naming
   * it; for example, a layout lacking ivStatus and tvHint reports only ivStatus, because ivStatus
   * is checked first.
   */
  @NonNull
  public static FragmentPhonicsWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardBtn;
      CardView cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      // The resource id is flexbox_layout while the field is flexboxLayout, so an error for this
      // view names flexbox_layout.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.rlEntity;
      RelativeLayout rlEntity = ViewBindings.findChildViewById(rootView, id);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.tvControl;
      AppCompatTextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvControlPr;
      AppCompatTextView tvControlPr = ViewBindings.findChildViewById(rootView, id);
      if (tvControlPr == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      CardView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new FragmentPhonicsWriteBinding((LinearLayout) rootView, cardBtn, flexboxLayout,
          ivDelete, ivStatus, llControl, rlEntity, tvControl, tvControlPr, tvHint, tvName,
          viewLine);
    }
    // Converts the id still held in id into its full resource name for the message, so the missing
    // element can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

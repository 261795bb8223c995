/*
 * Binds the item_phonics_grade_name layout: a LinearLayoutCompat root containing a CardView and an
 * AppCompatTextView. Callers either use an inflate overload, which inflates without attaching and
 * then may add the root to the parent, or call bind with an existing view. bind resolves both
 * children by id and throws if either is missing.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemPhonicsGradeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPhonicsGradeNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView mCardView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsGradeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsGradeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind requires; here
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_phonics_grade_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsGradeNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // mCardView is looked up before tvName, so it is the one reported when both are missing.
      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayoutCompat.
      return new ItemPhonicsGradeNameBinding((LinearLayoutCompat) rootView, mCardView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

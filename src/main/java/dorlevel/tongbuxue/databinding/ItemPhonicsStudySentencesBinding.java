/*
 * Wraps the item_phonics_study_sentences layout, exposing its LinearLayoutCompat root and two
 * AppCompatTextView children, tvButton and tvTop. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds both children by id and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemPhonicsStudySentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvTop;

  private ItemPhonicsStudySentencesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsStudySentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Passing true here would need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsStudySentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phonics_study_sentences, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsStudySentencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // tvButton is checked first, so it is the one named when both views are absent.
      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached once both lookups succeed. A root that is not a LinearLayoutCompat makes the cast
      // throw ClassCastException.
      return new ItemPhonicsStudySentencesBinding((LinearLayoutCompat) rootView, tvButton, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

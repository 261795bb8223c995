/*
 * Binds the item_phonics_content layout, exposing its RelativeLayout root and two
 * AppCompatTextView children, tvChinese and tvWord. Callers inflate through either inflate
 * overload or pass an existing view to bind. bind looks up both children by id and constructs the
 * binding only if neither is missing.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemPhonicsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemPhonicsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvChinese, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because attachToRoot is false. The parent, if any,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_phonics_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // tvChinese is checked first, so when both text views are absent the exception names
      // tvChinese.
      id = R.id.tvChinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemPhonicsContentBinding((RelativeLayout) rootView, tvChinese, tvWord);
    }
    // Only reached through break, with id holding the missing view's id, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

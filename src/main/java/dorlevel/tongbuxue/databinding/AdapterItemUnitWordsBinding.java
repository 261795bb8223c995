/*
 * Binds the adapter_item_unit_words layout: a RelativeLayout root with imgSelect, tvChinese and
 * tvWords. tvChinese is typed as the project's MarqueeTextView. bind looks the three children up
 * in that order and returns a filled instance, or throws a NullPointerException naming the first
 * missing ID.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.MarqueeTextView;

/**
 * A view binding class for the layout resource '<code>adapter_item_unit_words.xml</code>'.
 * <br/>
 * Use the static inflate() method to inflate an instance of this class, or the static bind()
 * method if you have already inflated your layout resource's root view.
 */
public final class AdapterItemUnitWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Typed as MarqueeTextView, so the generic lookup in bind is checked against that class. A
   * layout that declares tvChinese as another view type fails with ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final MarqueeTextView tvChinese;

  @NonNull
  public final TextView tvWords;

  private AdapterItemUnitWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull MarqueeTextView tvChinese,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvChinese = tvChinese;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUnitWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUnitWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than the inflater. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_unit_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUnitWordsBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup. If imgSelect is found but tvChinese is not, the break leaves id at
    // R.id.tvChinese and tvWords is skipped.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      MarqueeTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root is cast to RelativeLayout.
      return new AdapterItemUnitWordsBinding((RelativeLayout) rootView, imgSelect, tvChinese,
          tvWords);
    }
    // Produces the full resource name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

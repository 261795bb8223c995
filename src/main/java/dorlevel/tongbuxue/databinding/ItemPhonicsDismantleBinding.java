/*
 * Gives typed access to the item_phonics_dismantle layout: a ConstraintLayout root that holds a
 * TextView and a CardView. Both inflate overloads route into bind. bind resolves the two children
 * by id and throws a NullPointerException carrying the resource name of the first one it cannot
 * find.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ItemPhonicsDismantleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a CardView, so the view with id viewLine must be a CardView or one of its subclasses;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView viewLine;

  private ItemPhonicsDismantleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull CardView viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsDismantleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsDismantleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phonics_dismantle, parent, false);
    // addView is done here rather than by inflate so bind receives the layout root. If
    // attachToParent is true and the parent is null, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsDismantleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      CardView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException for a root of
      // any other type.
      return new ItemPhonicsDismantleBinding((ConstraintLayout) rootView, tvContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated fragment_phonics_dismantle tree to a holder exposing nine typed child views
 * and the LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves ids from cardBtn through tvName in a fixed order, and returns only when all nine are
 * found. Otherwise it throws a NullPointerException naming the first one missing. Each field's
 * declared class must match the widget in the layout, because a mismatch fails the typed
 * assignment in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for fragment_phonics_dismantle, used by the syllable and the spelling puzzles.
 */
public final class FragmentPhonicsDismantleBinding implements ViewBinding {
  /**
   * bind obtains this by casting its argument, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed androidx CardView, so the view under cardBtn must be that class or a subclass.
   */
  @NonNull
  public final CardView cardBtn;

  /**
   * Looked up by the snake_case id flexbox_layout, while every other id in this layout is
   * camelCase.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * Typed LinearLayoutCompat, so the llControl id must be on that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat llControl;

  @NonNull
  public final RecyclerView rcyControl;

  /**
   * Typed RelativeLayout, so the view under rlEntity must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout rlEntity;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only from bind once every lookup has returned non-null, so no field is ever null.
   */
  private FragmentPhonicsDismantleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBtn,
      @NonNull FlexboxLayout flexboxLayout, @NonNull AppCompatImageView ivDelete, @NonNull
      AppCompatImageView ivStatus, @NonNull LinearLayoutCompat llControl, @NonNull RecyclerView
      rcyControl, @NonNull RelativeLayout rlEntity, @NonNull AppCompatTextView tvHint, @NonNull
      AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.flexboxLayout = flexboxLayout;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rcyControl = rcyControl;
    this.rlEntity = rlEntity;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsDismantleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsDismantleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, which bind must
    // receive for its search and cast.
    View root = inflater.inflate(R.layout.fragment_phonics_dismantle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsDismantleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. If, say, cardBtn, flexbox_layout and ivDelete resolve
    // but ivStatus does not, the error names ivStatus and the last five ids are never looked up.
    missingId: {
      id = R.id.cardBtn;
      CardView cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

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

      id = R.id.rcyControl;
      RecyclerView rcyControl = ViewBindings.findChildViewById(rootView, id);
      if (rcyControl == null) {
        break missingId;
      }

      id = R.id.rlEntity;
      RelativeLayout rlEntity = ViewBindings.findChildViewById(rootView, id);
      if (rlEntity == null) {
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

      // The two AppCompatImageView and the two AppCompatTextView arguments each share a type, so
      // swapping them would compile but bind the wrong fields.
      return new FragmentPhonicsDismantleBinding((LinearLayout) rootView, cardBtn, flexboxLayout,
          ivDelete, ivStatus, llControl, rcyControl, rlEntity, tvHint, tvName);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

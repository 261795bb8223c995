/*
 * Binds the fragment_home_page layout, a RelativeLayout root with twenty required children, to
 * typed public fields. The children are an avatar, three images, a switch row, a list, a refresh
 * layout, twelve text views and a plain view. Callers get an instance from inflate, which builds
 * the views and calls bind, or from bind on an existing root. bind fetches the children one by one
 * in field order and passes them to the private constructor only once all twenty are present. The
 * first absent id stops the search and becomes the subject of a NullPointerException.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundImageView from the project's weight package, looked up like any other view.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgTbDd;

  @NonNull
  public final ImageView imgTbSt;

  @NonNull
  public final ImageView imgTbSy;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvComposition;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHyZx;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvMath;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSjZt;

  @NonNull
  public final TextView tvSwitchGrade;

  @NonNull
  public final TextView tvWordsBs;

  @NonNull
  public final TextView tvWordsTx;

  @NonNull
  public final TextView tvZrPd;

  @NonNull
  public final View view;

  /**
   * Twenty-one parameters in the same order as the fields. Only bind calls this, after every
   * lookup has succeeded.
   */
  private FragmentHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView imgAvatar, @NonNull ImageView imgTbDd, @NonNull ImageView imgTbSt,
      @NonNull ImageView imgTbSy, @NonNull LinearLayout llSwitch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvChinese, @NonNull TextView tvComposition, @NonNull TextView tvEnglish,
      @NonNull TextView tvHyZx, @NonNull TextView tvInformation, @NonNull TextView tvMath,
      @NonNull TextView tvName, @NonNull TextView tvSjZt, @NonNull TextView tvSwitchGrade,
      @NonNull TextView tvWordsBs, @NonNull TextView tvWordsTx, @NonNull TextView tvZrPd,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTbDd = imgTbDd;
    this.imgTbSt = imgTbSt;
    this.imgTbSy = imgTbSy;
    this.llSwitch = llSwitch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvChinese = tvChinese;
    this.tvComposition = tvComposition;
    this.tvEnglish = tvEnglish;
    this.tvHyZx = tvHyZx;
    this.tvInformation = tvInformation;
    this.tvMath = tvMath;
    this.tvName = tvName;
    this.tvSjZt = tvSjZt;
    this.tvSwitchGrade = tvSwitchGrade;
    this.tvWordsBs = tvWordsBs;
    this.tvWordsTx = tvWordsTx;
    this.tvZrPd = tvZrPd;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // parent must not be null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because of the cast at the end, and must contain all twenty
   * ids looked up below.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if tvMath and tvName are
    // both missing, the message names tvMath, and tvName through view are never searched.
    missingId: {
      id = R.id.imgAvatar;
      // findChildViewById casts its result to the declared type, so a view that has this id but a
      // different class fails here with ClassCastException rather than with the missing-view
      // error.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgTbDd;
      ImageView imgTbDd = ViewBindings.findChildViewById(rootView, id);
      if (imgTbDd == null) {
        break missingId;
      }

      id = R.id.imgTbSt;
      ImageView imgTbSt = ViewBindings.findChildViewById(rootView, id);
      if (imgTbSt == null) {
        break missingId;
      }

      id = R.id.imgTbSy;
      ImageView imgTbSy = ViewBindings.findChildViewById(rootView, id);
      if (imgTbSy == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Must be a SmartRefreshLayout for the same reason; a plain layout with this id would fail
      // the cast.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvComposition;
      TextView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHyZx;
      TextView tvHyZx = ViewBindings.findChildViewById(rootView, id);
      if (tvHyZx == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvMath;
      TextView tvMath = ViewBindings.findChildViewById(rootView, id);
      if (tvMath == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSjZt;
      TextView tvSjZt = ViewBindings.findChildViewById(rootView, id);
      if (tvSjZt == null) {
        break missingId;
      }

      id = R.id.tvSwitchGrade;
      TextView tvSwitchGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchGrade == null) {
        break missingId;
      }

      id = R.id.tvWordsBs;
      TextView tvWordsBs = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsBs == null) {
        break missingId;
      }

      id = R.id.tvWordsTx;
      TextView tvWordsTx = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTx == null) {
        break missingId;
      }

      id = R.id.tvZrPd;
      TextView tvZrPd = ViewBindings.findChildViewById(rootView, id);
      if (tvZrPd == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments are positional and twelve of them are TextView, so swapping two of them
      // would still compile but would bind the wrong views to the fields.
      return new FragmentHomePageBinding((RelativeLayout) rootView, imgAvatar, imgTbDd, imgTbSt,
          imgTbSy, llSwitch, recyclerView, refreshLayout, tvChinese, tvComposition, tvEnglish,
          tvHyZx, tvInformation, tvMath, tvName, tvSjZt, tvSwitchGrade, tvWordsBs, tvWordsTx,
          tvZrPd, view);
    }
    // Gives the resource name in package:type/entry form, so a missing tvZrPd yields a message
    // ending in id/tvZrPd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_open_super_vip layout, four of which are included sub-layouts
 * that get their own binding objects. bind looks up each child by id in a fixed order; for an
 * include, the found view goes to that sub-layout's binding class's bind and the resulting
 * binding, not the view, is stored. All parts are passed with the root cast to RelativeLayout to
 * the private constructor. A lookup returning null makes bind throw with the missing id's name, so
 * a returned binding has every field set.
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

public final class ActivityOpenSuperVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a nested binding rather than a view; the included root is reached through its getRoot.
   */
  @NonNull
  public final LayoutVipPageBottomUiBinding includeBottomUi;

  @NonNull
  public final LayoutVipProductBinding includeProduct;

  @NonNull
  public final LayoutVipPrivilegeBinding includeTq;

  @NonNull
  public final LayoutVipUserBinding includeUserInfo;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipActivityName;

  @NonNull
  public final View view;

  /**
   * Stores the views and nested bindings as given, with no checks; bind alone keeps them non-null.
   */
  private ActivityOpenSuperVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LayoutVipPageBottomUiBinding includeBottomUi,
      @NonNull LayoutVipProductBinding includeProduct, @NonNull LayoutVipPrivilegeBinding includeTq,
      @NonNull LayoutVipUserBinding includeUserInfo, @NonNull RelativeLayout reTop,
      @NonNull TextView tvTitle, @NonNull TextView tvVipActivityName, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.includeBottomUi = includeBottomUi;
    this.includeProduct = includeProduct;
    this.includeTq = includeTq;
    this.includeUserInfo = includeUserInfo;
    this.reTop = reTop;
    this.tvTitle = tvTitle;
    this.tvVipActivityName = tvVipActivityName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSuperVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSuperVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root; when attachToParent is true
    // it is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_open_super_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSuperVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a search fails id still names that view; for
      // example, if imgBack resolves but includeBottomUi does not, the error names includeBottomUi
      // and no nested binding is built.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.includeBottomUi;
      // An include is found as a plain View, since only its id is checked here; its inner views
      // are resolved by the nested bind.
      View includeBottomUi = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomUi == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the next lookup, so
      // each include is bound in the same order as its id appears in this method.
      LayoutVipPageBottomUiBinding binding_includeBottomUi = LayoutVipPageBottomUiBinding.bind(includeBottomUi);

      id = R.id.includeProduct;
      View includeProduct = ViewBindings.findChildViewById(rootView, id);
      if (includeProduct == null) {
        break missingId;
      }
      LayoutVipProductBinding binding_includeProduct = LayoutVipProductBinding.bind(includeProduct);

      id = R.id.includeTq;
      View includeTq = ViewBindings.findChildViewById(rootView, id);
      if (includeTq == null) {
        break missingId;
      }
      LayoutVipPrivilegeBinding binding_includeTq = LayoutVipPrivilegeBinding.bind(includeTq);

      id = R.id.includeUserInfo;
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfo == null) {
        break missingId;
      }
      LayoutVipUserBinding binding_includeUserInfo = LayoutVipUserBinding.bind(includeUserInfo);

      id = R.id.reTop;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipActivityName;
      TextView tvVipActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipActivityName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityOpenSuperVipBinding((RelativeLayout) rootView, imgBack,
          binding_includeBottomUi, binding_includeProduct, binding_includeTq, binding_includeUserInfo,
          reTop, tvTitle, tvVipActivityName, view);
    }
    // Only a break reaches here; getResourceName gives the failed id's name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

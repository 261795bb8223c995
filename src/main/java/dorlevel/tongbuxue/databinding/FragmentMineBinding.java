/*
 * Binds the fragment_mine layout to typed fields, so callers reach its views without repeated
 * lookups. Both inflate overloads end in bind, and a view that is already inflated can be passed
 * to bind directly. bind resolves twenty-two required child views in a fixed order and hands them
 * to the private constructor. The constructor then looks up five more TextViews itself, straight
 * from the root. The root must be a LinearLayout, and the object keeps only references, never
 * re-reading the hierarchy after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundImageView, so the layout element with this id must be that class (or a
   * subclass), or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgServer;

  @NonNull
  public final RelativeLayout reUser;

  @NonNull
  public final RelativeLayout reVersion;

  @NonNull
  public final RelativeLayout reVipDetails;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvHaoPin;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvMineBookRead;

  @NonNull
  public final TextView tvMineBookVideo;

  @NonNull
  public final TextView tvMineBookWordsBs;

  @NonNull
  public final TextView tvMineBookWordsPx;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTouSu;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersionCodeOrHintTxt;

  @NonNull
  public final TextView tvVipTime;

  /** Views of the newer layout version, looked up from the root. */
  @NonNull
  public final TextView tvOpenVip, tvMyBookshelf, tvAnswerManager, tvWordsManager, tvMemberTime;

  /**
   * Private, so bind is the only way to build an instance here. Every object therefore carries all
   * twenty-two views that bind checked.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgAvatar,
      @NonNull ImageView imgServer, @NonNull RelativeLayout reUser,
      @NonNull RelativeLayout reVersion, @NonNull RelativeLayout reVipDetails,
      @NonNull TextView tvAboutUs, @NonNull TextView tvHaoPin, @NonNull TextView tvHintTxt,
      @NonNull TextView tvLoginOut, @NonNull TextView tvMineBookRead,
      @NonNull TextView tvMineBookVideo, @NonNull TextView tvMineBookWordsBs,
      @NonNull TextView tvMineBookWordsPx, @NonNull TextView tvMyOrder, @NonNull TextView tvName,
      @NonNull TextView tvNew, @NonNull TextView tvOpen, @NonNull TextView tvSet,
      @NonNull TextView tvTouSu, @NonNull TextView tvUserId,
      @NonNull TextView tvVersionCodeOrHintTxt, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgServer = imgServer;
    this.reUser = reUser;
    this.reVersion = reVersion;
    this.reVipDetails = reVipDetails;
    this.tvAboutUs = tvAboutUs;
    this.tvHaoPin = tvHaoPin;
    this.tvHintTxt = tvHintTxt;
    this.tvLoginOut = tvLoginOut;
    this.tvMineBookRead = tvMineBookRead;
    this.tvMineBookVideo = tvMineBookVideo;
    this.tvMineBookWordsBs = tvMineBookWordsBs;
    this.tvMineBookWordsPx = tvMineBookWordsPx;
    this.tvMyOrder = tvMyOrder;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvOpen = tvOpen;
    this.tvSet = tvSet;
    this.tvTouSu = tvTouSu;
    this.tvUserId = tvUserId;
    this.tvVersionCodeOrHintTxt = tvVersionCodeOrHintTxt;
    this.tvVipTime = tvVipTime;
    // These five are looked up with findViewById and never checked, unlike the constructor
    // arguments. bind therefore succeeds whether or not the layout has these ids, and any id
    // absent from the inflated layout leaves its field null despite the annotation.
    this.tvOpenVip = rootView.findViewById(R.id.tv_open_vip);
    this.tvMyBookshelf = rootView.findViewById(R.id.tv_my_bookshelf);
    this.tvAnswerManager = rootView.findViewById(R.id.tv_answer_manager);
    this.tvWordsManager = rootView.findViewById(R.id.tv_words_manager);
    this.tvMemberTime = rootView.findViewById(R.id.tvMemberTime);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. When inflated with attachToParent false,
    // placing it in a parent is left to the caller.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element take effect only once the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand matters: with attachToRoot true, LayoutInflater
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path below. The constructor is reached only
    // when every one of the twenty-two lookups found a view.
    missingId: {
      id = R.id.imgAvatar;
      // findChildViewById returns a generic type, so a layout element of a different class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_server;
      ImageView imgServer = ViewBindings.findChildViewById(rootView, id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.reUser;
      RelativeLayout reUser = ViewBindings.findChildViewById(rootView, id);
      if (reUser == null) {
        break missingId;
      }

      id = R.id.reVersion;
      RelativeLayout reVersion = ViewBindings.findChildViewById(rootView, id);
      if (reVersion == null) {
        break missingId;
      }

      id = R.id.re_vip_details;
      RelativeLayout reVipDetails = ViewBindings.findChildViewById(rootView, id);
      if (reVipDetails == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_hao_pin;
      TextView tvHaoPin = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoPin == null) {
        break missingId;
      }

      id = R.id.tvHintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvMineBookRead;
      TextView tvMineBookRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBookRead == null) {
        break missingId;
      }

      id = R.id.tvMineBookVideo;
      TextView tvMineBookVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBookVideo == null) {
        break missingId;
      }

      id = R.id.tvMineBookWordsBs;
      TextView tvMineBookWordsBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBookWordsBs == null) {
        break missingId;
      }

      id = R.id.tvMineBookWordsPx;
      TextView tvMineBookWordsPx = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBookWordsPx == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tou_su;
      TextView tvTouSu = ViewBindings.findChildViewById(rootView, id);
      if (tvTouSu == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVersionCodeOrHintTxt;
      TextView tvVersionCodeOrHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCodeOrHintTxt == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a view of another class passed to
      // bind throws ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, imgAvatar, imgServer, reUser,
          reVersion, reVipDetails, tvAboutUs, tvHaoPin, tvHintTxt, tvLoginOut, tvMineBookRead,
          tvMineBookVideo, tvMineBookWordsBs, tvMineBookWordsPx, tvMyOrder, tvName, tvNew, tvOpen,
          tvSet, tvTouSu, tvUserId, tvVersionCodeOrHintTxt, tvVipTime);
    }
    // id still holds the lookup that failed. If imgAvatar is found but img_server is not, id is
    // R.id.img_server and the message ends in the resource name in package:id/img_server form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required id when binding, instead of as a null
    // field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

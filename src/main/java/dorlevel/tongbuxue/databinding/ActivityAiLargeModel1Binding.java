/*
 * Wraps the inflated activity_ai_large_model1 layout: its LinearLayout root plus eighteen views
 * found below it by id, each kept in a final public field. inflate turns the layout into views and
 * hands the root to bind. bind looks up every id in a fixed order and either builds the binding
 * through the private constructor or throws on the first view it cannot find. Callers therefore
 * get either a binding with no null field or an exception, never a partly filled object.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for activity_ai_large_model1, the AI chat screen with picture questions.
 */
public final class ActivityAiLargeModel1Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMsg;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgAddImage;

  @NonNull
  public final ImageView imgAddMenu;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCame;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llSelectImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJxTpLr;

  @NonNull
  public final TextView tvNoMsg;

  @NonNull
  public final TextView tvOpenNewChat;

  @NonNull
  public final TextView tvSdSk;

  @NonNull
  public final TextView tvTpPwZ;

  @NonNull
  public final TextView tvTqTpWz;

  private ActivityAiLargeModel1Binding(@NonNull LinearLayout rootView, @NonNull EditText edtMsg,
      @NonNull GridView gridView, @NonNull ImageView imgAddImage, @NonNull ImageView imgAddMenu,
      @NonNull ImageView imgBack, @NonNull ImageView imgSend, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llCame, @NonNull LinearLayout llImage, @NonNull LinearLayout
      llSelectImage, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvJxTpLr, @NonNull TextView tvNoMsg, @NonNull TextView tvOpenNewChat,
      @NonNull TextView tvSdSk, @NonNull TextView tvTpPwZ, @NonNull TextView tvTqTpWz) {
    this.rootView = rootView;
    this.edtMsg = edtMsg;
    this.gridView = gridView;
    this.imgAddImage = imgAddImage;
    this.imgAddMenu = imgAddMenu;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
    this.llAlbum = llAlbum;
    this.llCame = llCame;
    this.llImage = llImage;
    this.llSelectImage = llSelectImage;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvJxTpLr = tvJxTpLr;
    this.tvNoMsg = tvNoMsg;
    this.tvOpenNewChat = tvOpenNewChat;
    this.tvSdSk = tvSdSk;
    this.tvTpPwZ = tvTpPwZ;
    this.tvTqTpWz = tvTqTpWz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiLargeModel1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so layout_
    // attributes on the root tag are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiLargeModel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so bind runs
    // the same way in both cases while the parent still supplies layout params. Passing true with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_large_model1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiLargeModel1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails the break leaves it on the view that was
    // not found, and the code after the block turns it into a name.
    int id;
    // Labeled block: each break jumps straight to the error path below, skipping all later lookups
    // and the constructor.
    missingId: {
      id = R.id.edtMsg;
      // findChildViewById searches only below the root and returns null at once if the root is not
      // a ViewGroup, so such a root fails on this first id.
      EditText edtMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imgAddImage;
      ImageView imgAddImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAddImage == null) {
        break missingId;
      }

      id = R.id.imgAddMenu;
      ImageView imgAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMenu == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llCame;
      LinearLayout llCame = ViewBindings.findChildViewById(rootView, id);
      if (llCame == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llSelectImage;
      LinearLayout llSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvJxTpLr;
      TextView tvJxTpLr = ViewBindings.findChildViewById(rootView, id);
      if (tvJxTpLr == null) {
        break missingId;
      }

      id = R.id.tvNoMsg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      id = R.id.tvOpenNewChat;
      TextView tvOpenNewChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNewChat == null) {
        break missingId;
      }

      id = R.id.tvSdSk;
      TextView tvSdSk = ViewBindings.findChildViewById(rootView, id);
      if (tvSdSk == null) {
        break missingId;
      }

      id = R.id.tvTpPwZ;
      TextView tvTpPwZ = ViewBindings.findChildViewById(rootView, id);
      if (tvTpPwZ == null) {
        break missingId;
      }

      id = R.id.tvTqTpWz;
      TextView tvTqTpWz = ViewBindings.findChildViewById(rootView, id);
      if (tvTqTpWz == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root tag is not a LinearLayout.
      return new ActivityAiLargeModel1Binding((LinearLayout) rootView, edtMsg, gridView,
          imgAddImage, imgAddMenu, imgBack, imgSend, llAlbum, llCame, llImage, llSelectImage,
          nestedScrollView, recyclerView, tvJxTpLr, tvNoMsg, tvOpenNewChat, tvSdSk, tvTpPwZ,
          tvTqTpWz);
    }
    // Only the first missing id in lookup order is reported: with both tvNoMsg and tvSdSk absent,
    // the message ends in a name such as dorlevel.tongbuxue:id/tvNoMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root and thirteen view fields of the activity_bar_read layout, one of
 * which is the root itself. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required view by id in a fixed order and only then calls the private constructor;
 * it also works on a tree inflated elsewhere. Every field is final and set once, and a single
 * absent view aborts the whole bind with a NullPointerException naming that id.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityBarReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final ImageView imgReadModeAb;

  @NonNull
  public final ImageView imgTopicCatalog;

  @NonNull
  public final LinearLayout llMenuAbHint;

  @NonNull
  public final LinearLayout llMenuExitOrPlayOrPause;

  @NonNull
  public final RelativeLayout llMenuMain;

  /**
   * Not found by id but taken from the root itself in bind, so reTop and getRoot always refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout reTop;

  /**
   * Typed ImageView despite the tv prefix, as are the three fields after it; the layout's view
   * with this id must be an ImageView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvCorrectionOfSound;

  @NonNull
  public final ImageView tvExitAb;

  @NonNull
  public final ImageView tvPlayAllAudios;

  @NonNull
  public final ImageView tvSet;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private ActivityBarReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgExit, @NonNull ImageView imgOpenClose, @NonNull ImageView imgReadModeAb,
      @NonNull ImageView imgTopicCatalog, @NonNull LinearLayout llMenuAbHint,
      @NonNull LinearLayout llMenuExitOrPlayOrPause, @NonNull RelativeLayout llMenuMain,
      @NonNull RelativeLayout reTop, @NonNull ImageView tvCorrectionOfSound,
      @NonNull ImageView tvExitAb, @NonNull ImageView tvPlayAllAudios, @NonNull ImageView tvSet) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgExit = imgExit;
    this.imgOpenClose = imgOpenClose;
    this.imgReadModeAb = imgReadModeAb;
    this.imgTopicCatalog = imgTopicCatalog;
    this.llMenuAbHint = llMenuAbHint;
    this.llMenuExitOrPlayOrPause = llMenuExitOrPlayOrPause;
    this.llMenuMain = llMenuMain;
    this.reTop = reTop;
    this.tvCorrectionOfSound = tvCorrectionOfSound;
    this.tvExitAb = tvExitAb;
    this.tvPlayAllAudios = tvPlayAllAudios;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the parent shape the layout params while the
    // call still returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_bar_read, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarReadBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labelled block used as a forward jump: a failed lookup breaks to the error path below and
    // skips the constructor.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgExit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.imgOpenClose;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.imgReadModeAb;
      ImageView imgReadModeAb = ViewBindings.findChildViewById(rootView, id);
      if (imgReadModeAb == null) {
        break missingId;
      }

      id = R.id.imgTopicCatalog;
      ImageView imgTopicCatalog = ViewBindings.findChildViewById(rootView, id);
      if (imgTopicCatalog == null) {
        break missingId;
      }

      id = R.id.llMenuAbHint;
      LinearLayout llMenuAbHint = ViewBindings.findChildViewById(rootView, id);
      if (llMenuAbHint == null) {
        break missingId;
      }

      id = R.id.llMenuExitOrPlayOrPause;
      LinearLayout llMenuExitOrPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (llMenuExitOrPlayOrPause == null) {
        break missingId;
      }

      id = R.id.llMenuMain;
      RelativeLayout llMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (llMenuMain == null) {
        break missingId;
      }

      // The root is reused instead of looked up, as the lookups search below it; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout reTop = (RelativeLayout) rootView;

      id = R.id.tvCorrectionOfSound;
      ImageView tvCorrectionOfSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionOfSound == null) {
        break missingId;
      }

      id = R.id.tvExitAb;
      ImageView tvExitAb = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAb == null) {
        break missingId;
      }

      id = R.id.tvPlayAllAudios;
      ImageView tvPlayAllAudios = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAllAudios == null) {
        break missingId;
      }

      id = R.id.tvSet;
      ImageView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new ActivityBarReadBinding((RelativeLayout) rootView, imgBack, imgExit, imgOpenClose,
          imgReadModeAb, imgTopicCatalog, llMenuAbHint, llMenuExitOrPlayOrPause, llMenuMain, reTop,
          tvCorrectionOfSound, tvExitAb, tvPlayAllAudios, tvSet);
    }
    // Reached only by a break. Example: if imgBack and imgExit are found but imgOpenClose is not,
    // id is R.id.imgOpenClose and the message ends with its full name in package:id/imgOpenClose
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated copy of the activity_words_book_unit layout, holding typed references to its
 * root RelativeLayout and nine child views. Both inflate overloads end in bind, which looks up
 * every required child once. It either returns a fully populated instance or throws, naming the
 * first ID it could not find. All fields are final and are set only by the private constructor, so
 * a binding keeps pointing at the same views for its whole life.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityWordsBookUnitBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which can return it typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView grWords;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the view whose layout ID is img_yy; only the field name is camelCase.
   */
  @NonNull
  public final ImageView imgYy;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final View view;

  private ActivityWordsBookUnitBinding(@NonNull RelativeLayout rootView, @NonNull GridView grWords,
      @NonNull ImageView imgBack, @NonNull ImageView imgYy, @NonNull RelativeLayout reBottom,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvSelect,
      @NonNull TextView tvUnitTitle, @NonNull View view) {
    this.rootView = rootView;
    this.grWords = grWords;
    this.imgBack = imgBack;
    this.imgYy = imgYy;
    this.reBottom = reBottom;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvSelect = tvSelect;
    this.tvUnitTitle = tvUnitTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsBookUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsBookUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout's own root rather
    // than parent, which is the view bind expects. Parent is still used for layout params. The
    // attachment itself is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_words_book_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsBookUnitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.grWords;
      GridView grWords = ViewBindings.findChildViewById(rootView, id);
      if (grWords == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_yy;
      ImageView imgYy = ViewBindings.findChildViewById(rootView, id);
      if (imgYy == null) {
        break missingId;
      }

      id = R.id.reBottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityWordsBookUnitBinding((RelativeLayout) rootView, grWords, imgBack, imgYy,
          reBottom, tvConfirm, tvHint, tvSelect, tvUnitTitle, view);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null. For
    // example, if tvHint is absent, id is R.id.tvHint and getResourceName turns it into a full
    // name of the form package:id/tvHint for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_words_recite_old layout: a LinearLayout root and fourteen
 * descendants, among them a DrawerLayout, a RecyclerView, a ProgressBar, a plain View and several
 * TextViews. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child in a fixed order, and either constructs a binding with all fields set or throws for
 * the first absent ID. Fields are final and assigned only in the private constructor, so the
 * references never change after bind returns.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class ActivityWordsReciteOldBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Bound to the view with ID recyclerView. A RecyclerView needs a layout manager and adapter
   * before it shows items, and none is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvExplain2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWords2;

  /**
   * Typed as a plain View, so any view class with ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityWordsReciteOldBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnalysis,
      @NonNull TextView tvExplain2, @NonNull TextView tvNext, @NonNull TextView tvProgress,
      @NonNull TextView tvSymbol2, @NonNull TextView tvVoice, @NonNull TextView tvWords,
      @NonNull TextView tvWords2, @NonNull View view) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgBack = imgBack;
    this.linearLayout = linearLayout;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.tvAnalysis = tvAnalysis;
    this.tvExplain2 = tvExplain2;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvSymbol2 = tvSymbol2;
    this.tvVoice = tvVoice;
    this.tvWords = tvWords;
    this.tvWords2 = tvWords2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsReciteOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsReciteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent, giving bind the view it
    // expects, while parent still supplies layout params. addView does the attaching afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_words_recite_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsReciteOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If both progress_loading and view
      // are absent, the exception names progress_loading, because the block breaks before reaching
      // view.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The layout ID keeps its underscore, while the field is progressLoading.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to RecyclerView on assignment; a different class with this ID
      // throws ClassCastException rather than the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvExplain2;
      TextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSymbol2;
      TextView tvSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol2 == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tvWords2;
      TextView tvWords2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWords2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityWordsReciteOldBinding((LinearLayout) rootView, drawerLayout, imgBack,
          linearLayout, progressLoading, recyclerView, tvAnalysis, tvExplain2, tvNext, tvProgress,
          tvSymbol2, tvVoice, tvWords, tvWords2, view);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a full
    // resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated activity_words_spell tree to a holder exposing eighteen typed child views
 * plus the LinearLayout root. The inflate overloads inflate the layout, optionally add it to a
 * parent, and call bind. bind walks the ids one at a time and returns a holder only if all
 * eighteen are found. The first missing id stops the walk and is reported in a
 * NullPointerException. Unlike some sibling layouts, this one uses camelCase ids such as imgBack,
 * so R.id references here must match those exact names.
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

/**
 * Binding for activity_words_spell, the dictation screen; the answer drawer (linearLayout) sits inside drawerLayout.
 */
public final class ActivityWordsSpellBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the tree's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a search under the root, so this DrawerLayout is a descendant and not the root
   * itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgState;

  /**
   * A second LinearLayout distinct from rootView: its lookup searches below the root, so it must
   * be a descendant carrying the linearLayout id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressLoading;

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
  public final TextView tvShowInputChar;

  @NonNull
  public final TextView tvSymbol2;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWords2;

  @NonNull
  public final TextView tvWordsCh;

  /**
   * Plain View, so the id may be on any widget class.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all eighteen lookups have succeeded, so every field is non-null.
   */
  private ActivityWordsSpellBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout
      drawerLayout, @NonNull ImageView imgBack, @NonNull ImageView imgDelete, @NonNull ImageView
      imgState, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressLoading, @NonNull
      RecyclerView recyclerView, @NonNull TextView tvAnalysis, @NonNull TextView tvExplain2,
      @NonNull TextView tvNext, @NonNull TextView tvProgress, @NonNull TextView tvShowInputChar,
      @NonNull TextView tvSymbol2, @NonNull TextView tvVoice, @NonNull TextView tvWords, @NonNull
      TextView tvWords2, @NonNull TextView tvWordsCh, @NonNull View view) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgState = imgState;
    this.linearLayout = linearLayout;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.tvAnalysis = tvAnalysis;
    this.tvExplain2 = tvExplain2;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvShowInputChar = tvShowInputChar;
    this.tvSymbol2 = tvSymbol2;
    this.tvVoice = tvVoice;
    this.tvWords = tvWords;
    this.tvWords2 = tvWords2;
    this.tvWordsCh = tvWordsCh;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_words_spell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsSpellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first view not found. For
    // example, if the first five ids resolve but progress_loading is missing, the error names
    // progress_loading and the remaining twelve are not searched.
    missingId: {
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

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // progress_loading is the only snake_case id in this layout's lookups; the others are
      // camelCase.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      id = R.id.tvShowInputChar;
      TextView tvShowInputChar = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInputChar == null) {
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

      id = R.id.tvWordsCh;
      TextView tvWordsCh = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCh == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many parameters share
      // the TextView type and a swap would still compile.
      return new ActivityWordsSpellBinding((LinearLayout) rootView, drawerLayout, imgBack,
          imgDelete, imgState, linearLayout, progressLoading, recyclerView, tvAnalysis, tvExplain2,
          tvNext, tvProgress, tvShowInputChar, tvSymbol2, tvVoice, tvWords, tvWords2, tvWordsCh,
          view);
    }
    // getResourceName turns the id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_phonics_read layout. The inflate overloads load
 * the layout and pass its root to bind. bind looks up every required child by id in a fixed order
 * and builds the binding only when all of them are found, so a binding never holds a missing view.
 * All fields are final and set once in the private constructor. Callers then read the public
 * fields directly and get the root through getRoot.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for fragment_phonics_read: the word, the hold-to-record button and the scores.
 */
public final class FragmentPhonicsReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoneticSymbols;

  @NonNull
  public final AppCompatImageView ivWordPicture;

  @NonNull
  public final LinearLayoutCompat llPhoneticSymbols;

  @NonNull
  public final LinearLayoutCompat llTest;

  @NonNull
  public final AppCompatTextView tvAccuracy;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvIntegrity;

  @NonNull
  public final AppCompatTextView tvOverall;

  @NonNull
  public final AppCompatTextView tvPhoneticSymbols;

  @NonNull
  public final AppCompatTextView tvPlayBack;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Private, so bind is the only way to create an instance, and the lookups in bind have already
   * run by then.
   */
  private FragmentPhonicsReadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView
      ivPhoneticSymbols, @NonNull AppCompatImageView ivWordPicture, @NonNull LinearLayoutCompat
      llPhoneticSymbols, @NonNull LinearLayoutCompat llTest, @NonNull AppCompatTextView tvAccuracy,
      @NonNull AppCompatTextView tvChinese, @NonNull AppCompatTextView tvIntegrity, @NonNull
      AppCompatTextView tvOverall, @NonNull AppCompatTextView tvPhoneticSymbols, @NonNull
      AppCompatTextView tvPlayBack, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPhoneticSymbols = ivPhoneticSymbols;
    this.ivWordPicture = ivWordPicture;
    this.llPhoneticSymbols = llPhoneticSymbols;
    this.llTest = llTest;
    this.tvAccuracy = tvAccuracy;
    this.tvChinese = tvChinese;
    this.tvIntegrity = tvIntegrity;
    this.tvOverall = tvOverall;
    this.tvPhoneticSymbols = tvPhoneticSymbols;
    this.tvPlayBack = tvPlayBack;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root's own layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so root is always the inflated view
    // and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_phonics_read, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsReadBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the failure path can report
    // which view was missing.
    int id;
    // A labeled block: any break skips the return and falls through to the exception below, so a
    // partly found set of views is never returned.
    missingId: {
      id = R.id.ivPhoneticSymbols;
      // Searches the descendants of rootView. A null result means the layout lacks this id, or the
      // id sits on a view that is not a descendant.
      AppCompatImageView ivPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.ivWordPicture;
      AppCompatImageView ivWordPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPicture == null) {
        break missingId;
      }

      id = R.id.llPhoneticSymbols;
      LinearLayoutCompat llPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.llTest;
      LinearLayoutCompat llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      AppCompatTextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvIntegrity;
      AppCompatTextView tvIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      id = R.id.tvOverall;
      AppCompatTextView tvOverall = ViewBindings.findChildViewById(rootView, id);
      if (tvOverall == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbols;
      AppCompatTextView tvPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.tvPlayBack;
      AppCompatTextView tvPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBack == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException even when every child is present.
      return new FragmentPhonicsReadBinding((LinearLayout) rootView, ivPhoneticSymbols,
          ivWordPicture, llPhoneticSymbols, llTest, tvAccuracy, tvChinese, tvIntegrity, tvOverall,
          tvPhoneticSymbols, tvPlayBack, tvWord);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception and never in a null binding, so callers need no
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

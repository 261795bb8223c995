/*
 * Binds the inflated fragment_phonics_choose tree to a holder with typed fields for four child
 * views and the LinearLayout root. The inflate overloads inflate the layout, attach it if asked,
 * and hand it to bind. bind resolves ivPhoneticSymbols, rcyChoose, tvPhoneticSymbols and tvWord in
 * that order and returns a holder only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for fragment_phonics_choose: the word and its answer options.
 */
public final class FragmentPhonicsChooseBinding implements ViewBinding {
  /**
   * Set by casting bind's argument to LinearLayout, which throws ClassCastException for any other
   * root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivPhoneticSymbols;

  @NonNull
  public final RecyclerView rcyChoose;

  /**
   * tvPhoneticSymbols and tvWord are typed AppCompatTextView, so a view of a class outside that
   * hierarchy under either id fails the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvPhoneticSymbols;

  @NonNull
  public final AppCompatTextView tvWord;

  /**
   * Called only from bind, after all four lookups succeeded.
   */
  private FragmentPhonicsChooseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView
      ivPhoneticSymbols, @NonNull RecyclerView rcyChoose, @NonNull AppCompatTextView
      tvPhoneticSymbols, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivPhoneticSymbols = ivPhoneticSymbols;
    this.rcyChoose = rcyChoose;
    this.tvPhoneticSymbols = tvPhoneticSymbols;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so inflate returns the layout root rather than the parent,
    // keeping the cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_phonics_choose, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChooseBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup when a break happens. For example, if ivPhoneticSymbols and
    // rcyChoose resolve but tvPhoneticSymbols does not, the error names tvPhoneticSymbols and
    // tvWord is never checked.
    missingId: {
      id = R.id.ivPhoneticSymbols;
      AppCompatImageView ivPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.rcyChoose;
      RecyclerView rcyChoose = ViewBindings.findChildViewById(rootView, id);
      if (rcyChoose == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbols;
      AppCompatTextView tvPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.tvWord;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Both AppCompatTextView arguments share a type, so their order against the constructor's
      // parameters must be kept.
      return new FragmentPhonicsChooseBinding((LinearLayout) rootView, ivPhoneticSymbols, rcyChoose,
          tvPhoneticSymbols, tvWord);
    }
    // getResourceName supplies the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the fragment_phonics_study layout so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind searches for each required child by id, stops at the first one that is absent and throws,
 * and otherwise builds one instance whose final fields never change. getRoot hands back the top
 * LinearLayout that bind received, and the instance holds nothing except these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleZrPd.view.FourLinesTextView;

public final class FragmentPhonicsStudyBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose top element is another type
   * fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPhoneticSymbols;

  @NonNull
  public final AppCompatImageView ivThePrevious;

  @NonNull
  public final LinearLayoutCompat llSyllable;

  @NonNull
  public final RecyclerView rcySentences;

  @NonNull
  public final RecyclerView rcySpell;

  @NonNull
  public final AppCompatTextView tvChinese;

  @NonNull
  public final AppCompatTextView tvItemPhoneticSymbols;

  @NonNull
  public final AppCompatTextView tvPageNum;

  @NonNull
  public final AppCompatTextView tvPhoneticSymbols;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final AppCompatTextView tvSpeaker;

  @NonNull
  public final AppCompatTextView tvVideoPlay;

  /**
   * The lookup result is assigned to this concrete type in bind, so if the layout element with
   * this id is of another class the assignment throws a ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final FourLinesTextView tvWord;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor stores them without further checks.
   */
  private FragmentPhonicsStudyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPhoneticSymbols,
      @NonNull AppCompatImageView ivThePrevious, @NonNull LinearLayoutCompat llSyllable,
      @NonNull RecyclerView rcySentences, @NonNull RecyclerView rcySpell,
      @NonNull AppCompatTextView tvChinese, @NonNull AppCompatTextView tvItemPhoneticSymbols,
      @NonNull AppCompatTextView tvPageNum, @NonNull AppCompatTextView tvPhoneticSymbols,
      @NonNull AppCompatTextView tvRead, @NonNull AppCompatTextView tvSpeaker,
      @NonNull AppCompatTextView tvVideoPlay, @NonNull FourLinesTextView tvWord) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPhoneticSymbols = ivPhoneticSymbols;
    this.ivThePrevious = ivThePrevious;
    this.llSyllable = llSyllable;
    this.rcySentences = rcySentences;
    this.rcySpell = rcySpell;
    this.tvChinese = tvChinese;
    this.tvItemPhoneticSymbols = tvItemPhoneticSymbols;
    this.tvPageNum = tvPageNum;
    this.tvPhoneticSymbols = tvPhoneticSymbols;
    this.tvRead = tvRead;
    this.tvSpeaker = tvSpeaker;
    this.tvVideoPlay = tvVideoPlay;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below, because with true
    // the inflater would return the parent rather than the layout's own root, and bind needs that
    // root. Passing parent still lets the inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_phonics_study, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up among the children of rootView in a fixed order, and only the first failure
   * is reported. Example: if tvChinese and tvRead are both absent, the break after tvChinese is
   * taken first, id still holds R.id.tvChinese, and the message names only that view.
   */
  @NonNull
  public static FragmentPhonicsStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so when a break leaves the labeled block, id holds
    // the id that was not found and the code after the block can report it.
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPhoneticSymbols;
      AppCompatImageView ivPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.ivThePrevious;
      AppCompatImageView ivThePrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivThePrevious == null) {
        break missingId;
      }

      id = R.id.llSyllable;
      LinearLayoutCompat llSyllable = ViewBindings.findChildViewById(rootView, id);
      if (llSyllable == null) {
        break missingId;
      }

      id = R.id.rcySentences;
      RecyclerView rcySentences = ViewBindings.findChildViewById(rootView, id);
      if (rcySentences == null) {
        break missingId;
      }

      id = R.id.rcySpell;
      RecyclerView rcySpell = ViewBindings.findChildViewById(rootView, id);
      if (rcySpell == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      AppCompatTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvItemPhoneticSymbols;
      AppCompatTextView tvItemPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhoneticSymbols == null) {
        break missingId;
      }

      // The resource id is tv_page_num while the field is tvPageNum, so an error for this view
      // names tv_page_num.
      id = R.id.tv_page_num;
      AppCompatTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneticSymbols;
      AppCompatTextView tvPhoneticSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbols == null) {
        break missingId;
      }

      id = R.id.tvRead;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      AppCompatTextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tvVideoPlay;
      AppCompatTextView tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvWord;
      FourLinesTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; every field of the new instance is
      // therefore non-null.
      return new FragmentPhonicsStudyBinding((LinearLayout) rootView, ivNext, ivPhoneticSymbols,
          ivThePrevious, llSyllable, rcySentences, rcySpell, tvChinese, tvItemPhoneticSymbols,
          tvPageNum, tvPhoneticSymbols, tvRead, tvSpeaker, tvVideoPlay, tvWord);
    }
    // getResourceName turns the numeric id back into its package:type/name string, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

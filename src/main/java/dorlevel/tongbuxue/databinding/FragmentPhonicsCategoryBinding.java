/*
 * Binds the inflated fragment_phonics_category tree to a holder exposing its two RecyclerViews and
 * its LinearLayout root. The inflate overloads inflate the layout, attach it only on request, and
 * call bind. bind looks up booksRecycleVIew and then nameRecycleVIew, and throws a
 * NullPointerException naming the first one missing. The ids keep that exact spelling, so R.id
 * references must match it.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for fragment_phonics_category: publishers beside the book grid.
 */
public final class FragmentPhonicsCategoryBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the root must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are RecyclerView, so the ids must sit on RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView booksRecycleVIew;

  @NonNull
  public final RecyclerView nameRecycleVIew;

  /**
   * Both parameters share a type, so the caller's argument order alone decides which list ends up
   * in which field.
   */
  private FragmentPhonicsCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      booksRecycleVIew, @NonNull RecyclerView nameRecycleVIew) {
    this.rootView = rootView;
    this.booksRecycleVIew = booksRecycleVIew;
    this.nameRecycleVIew = nameRecycleVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.fragment_phonics_category, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // booksRecycleVIew is looked up first, so it is the id reported when both are missing.
    missingId: {
      id = R.id.booksRecycleVIew;
      RecyclerView booksRecycleVIew = ViewBindings.findChildViewById(rootView, id);
      if (booksRecycleVIew == null) {
        break missingId;
      }

      id = R.id.nameRecycleVIew;
      RecyclerView nameRecycleVIew = ViewBindings.findChildViewById(rootView, id);
      if (nameRecycleVIew == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null.
      return new FragmentPhonicsCategoryBinding((LinearLayout) rootView, booksRecycleVIew,
          nameRecycleVIew);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

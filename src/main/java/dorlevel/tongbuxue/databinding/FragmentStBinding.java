/*
 * Binds the fragment_st layout, whose LinearLayout root holds a DrawerLayout, three RecyclerViews,
 * a LinearLayout, a TextView and a plain View. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and delegate to bind. bind looks up the seven required
 * children in order, with no extra lookups in the constructor. It throws as soon as one is
 * missing.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class FragmentStBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llPress;

  @NonNull
  public final RecyclerView recyclerViewBook;

  @NonNull
  public final RecyclerView recyclerViewCbS;

  @NonNull
  public final RecyclerView rvPress;

  @NonNull
  public final TextView tvSubject;

  /**
   * Declared as plain View, so any widget class in the layout under this id binds without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller, so all seven fields are non-null.
   */
  private FragmentStBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llPress, @NonNull RecyclerView recyclerViewBook,
      @NonNull RecyclerView recyclerViewCbS, @NonNull RecyclerView rvPress,
      @NonNull TextView tvSubject, @NonNull View view) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llPress = llPress;
    this.recyclerViewBook = recyclerViewBook;
    this.recyclerViewCbS = recyclerViewCbS;
    this.rvPress = rvPress;
    this.tvSubject = tvSubject;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_st, parent, false);
    // Setting attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order. With several ids missing, only the first one reached is
      // reported.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.llPress;
      LinearLayout llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.recyclerViewBook;
      RecyclerView recyclerViewBook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBook == null) {
        break missingId;
      }

      id = R.id.recyclerViewCbS;
      RecyclerView recyclerViewCbS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCbS == null) {
        break missingId;
      }

      id = R.id.rvPress;
      RecyclerView rvPress = ViewBindings.findChildViewById(rootView, id);
      if (rvPress == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentStBinding((LinearLayout) rootView, drawerLayout, llPress, recyclerViewBook,
          recyclerViewCbS, rvPress, tvSubject, view);
    }
    // For example, if recyclerViewBook and rvPress are both missing, id is R.id.recyclerViewBook
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

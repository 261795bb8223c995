/*
 * Binds the frag_point_reading1 layout, whose RelativeLayout root holds an ImageView and a nested
 * RelativeLayout container. inflate and its one-argument form create the view tree and pass the
 * root to bind. bind finds imgMainPic and then reMainContainer by id. It throws on the first one
 * missing, or returns the binding. getRoot returns the outer RelativeLayout, not reMainContainer.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class FragPointReading1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMainPic;

  /**
   * An inner RelativeLayout found by id beneath the root, separate from the root view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout reMainContainer;

  private FragPointReading1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMainPic, @NonNull RelativeLayout reMainContainer) {
    this.rootView = rootView;
    this.imgMainPic = imgMainPic;
    this.reMainContainer = reMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPointReading1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPointReading1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-based layout params. Adding it
    // then depends only on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.frag_point_reading1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPointReading1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      // imgMainPic is searched first, so when both views are missing the exception names
      // imgMainPic.
      id = R.id.imgMainPic;
      ImageView imgMainPic = ViewBindings.findChildViewById(rootView, id);
      if (imgMainPic == null) {
        break missingId;
      }

      id = R.id.reMainContainer;
      RelativeLayout reMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (reMainContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than LinearLayout, matching this layout's root
      // type; another type throws ClassCastException.
      return new FragPointReading1Binding((RelativeLayout) rootView, imgMainPic, reMainContainer);
    }
    // Only a failed lookup reaches this point; the numeric id is resolved to a name like
    // dorlevel.tongbuxue:id/reMainContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

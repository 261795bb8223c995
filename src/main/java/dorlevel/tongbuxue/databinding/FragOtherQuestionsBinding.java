/*
 * Binds the small frag_other_questions layout, which needs only a category title TextView and a
 * WebView under a LinearLayout root. inflate creates the view tree and optionally adds it to a
 * parent, then calls bind. bind finds tv_category_name first, then web. It throws naming whichever
 * id is missing first, or else returns the binding with both views stored.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

public final class FragOtherQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final WebView web;

  private FragOtherQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull WebView web) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOtherQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOtherQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attachToParent alone decides, through addView, whether the root
    // is added; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.frag_other_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOtherQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      // If tv_category_name is missing, web is not searched at all and the message names
      // tv_category_name.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; any other root type throws
      // ClassCastException.
      return new FragOtherQuestionsBinding((LinearLayout) rootView, tvCategoryName, web);
    }
    // getResourceName turns the failing id into its package:type/entry form, such as
    // dorlevel.tongbuxue:id/web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

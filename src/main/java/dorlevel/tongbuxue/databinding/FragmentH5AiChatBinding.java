/*
 * Binds the inflated fragment_h5_ai_chat tree, a LinearLayout root with a tag view and a WebView,
 * into a holder with typed fields for each. The inflate overloads inflate and delegate to bind.
 * bind resolves tvAiTag before x5 and throws a NullPointerException naming the first id not found.
 */
package dorlevel.tongbuxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorlevel.tongbuxue.R;

/**
 * Binding for fragment_h5_ai_chat: the AI tab web page and its tag view.
 */
public final class FragmentH5AiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers need a cast for any TextView call, and any widget class may
   * carry this id.
   */
  @NonNull
  public final View tvAiTag;

  /**
   * Typed as android.webkit.WebView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final WebView x5;

  private FragmentH5AiChatBinding(@NonNull LinearLayout rootView, @NonNull View tvAiTag, @NonNull
      WebView x5) {
    this.rootView = rootView;
    this.tvAiTag = tvAiTag;
    this.x5 = x5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5AiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5AiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind, while parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_h5_ai_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5AiChatBinding bind(@NonNull View rootView) {
    int id;
    // tvAiTag is checked first, so when both ids are absent the message names tvAiTag.
    missingId: {
      id = R.id.tvAiTag;
      View tvAiTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTag == null) {
        break missingId;
      }

      id = R.id.x5;
      WebView x5 = ViewBindings.findChildViewById(rootView, id);
      if (x5 == null) {
        break missingId;
      }

      return new FragmentH5AiChatBinding((LinearLayout) rootView, tvAiTag, x5);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

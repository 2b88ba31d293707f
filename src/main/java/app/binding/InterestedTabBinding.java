/*
 * Holds a LinearLayout root with an ImageView and a TextView child. The one-argument inflate
 * delegates to the three-argument one with no parent, which inflates the layout and then calls
 * bind. bind finds both children in order and stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class InterestedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final TextView tvTabContent;

  private InterestedTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabHome,
      @NonNull TextView tvTabContent) {
    this.rootView = rootView;
    this.ivTabHome = ivTabHome;
    this.tvTabContent = tvTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so the returned binding's root is the inflated view and not the
    // parent. Attaching is done separately when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tl_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestedTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tab_home;
      ImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      // Checked only once iv_tab_home has been found. A missing image stops the search before this
      // point.
      id = R.id.tv_tab_content;
      TextView tvTabContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabContent == null) {
        break missingId;
      }

      return new InterestedTabBinding((LinearLayout) rootView, ivTabHome, tvTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

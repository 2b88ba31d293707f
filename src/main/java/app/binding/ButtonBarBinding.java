/*
 * Wraps an already-inflated view tree whose root is a ConstraintLayout, keeping a background
 * image, three further images and a text view in final fields. Instances come only from bind,
 * which finds each child once and fails on the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ly1;

  @NonNull
  public final ImageView ly2;

  @NonNull
  public final ImageView ly3;

  @NonNull
  public final TextView tvButs;

  private ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ly1, @NonNull ImageView ly2, @NonNull ImageView ly3,
      @NonNull TextView tvButs) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.tvButs = tvButs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still holds that ID, so the error below names
    // the missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ly1;
      ImageView ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      ImageView ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      ImageView ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.tv_buts;
      TextView tvButs = ViewBindings.findChildViewById(rootView, id);
      if (tvButs == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ButtonBarBinding((ConstraintLayout) rootView, ivBg, ly1, ly2, ly3, tvButs);
    }
    // Reached only through a break. For example, if ly2 is absent, id stays R.id.ly2, ly3 and
    // tv_buts are never searched, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already-inflated RelativeLayout tree and keeps references to two images, a
 * RecyclerView, a message TextView and a plain View. bind finds the five children in a fixed order
 * and throws on the first one missing, so it returns either a fully populated binding or nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class JlEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddJl;

  @NonNull
  public final ImageView ivNullJl;

  @NonNull
  public final RecyclerView rvJl;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed only as View, so any widget carrying this ID is accepted without a narrower cast.
   */
  @NonNull
  public final View vStatusHolder;

  private JlEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddJl,
      @NonNull ImageView ivNullJl, @NonNull RecyclerView rvJl, @NonNull TextView tvMessage,
      @NonNull View vStatusHolder) {
    this.rootView = rootView;
    this.ivAddJl = ivAddJl;
    this.ivNullJl = ivNullJl;
    this.rvJl = rvJl;
    this.tvMessage = tvMessage;
    this.vStatusHolder = vStatusHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlEmptyBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. After a break it still holds the missing one, which the message
    // below reports.
    int id;
    missingId: {
      id = R.id.iv_add_jl;
      ImageView ivAddJl = ViewBindings.findChildViewById(rootView, id);
      if (ivAddJl == null) {
        break missingId;
      }

      id = R.id.iv_null_jl;
      ImageView ivNullJl = ViewBindings.findChildViewById(rootView, id);
      if (ivNullJl == null) {
        break missingId;
      }

      id = R.id.rv_jl;
      RecyclerView rvJl = ViewBindings.findChildViewById(rootView, id);
      if (rvJl == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_status_holder;
      View vStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusHolder == null) {
        break missingId;
      }

      // All five children are non-null at this point, matching the @NonNull fields. Only the cast
      // of the root can still fail.
      return new JlEmptyBinding((RelativeLayout) rootView, ivAddJl, ivNullJl, rvJl, tvMessage,
          vStatusHolder);
    }
    // For example, a tree without rv_jl leaves id at R.id.rv_jl, skips tv_message and
    // v_status_holder, and reports the full resource name of rv_jl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

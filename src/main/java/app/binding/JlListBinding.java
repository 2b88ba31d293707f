/*
 * Wraps an already-inflated RelativeLayout tree with four ImageViews and a RecyclerView, which
 * bind looks up once in a fixed order. Any missing child stops the whole bind with an exception
 * naming its ID, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class JlListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gwBack;

  @NonNull
  public final ImageView ivAddJl;

  @NonNull
  public final ImageView ivNullJl;

  @NonNull
  public final RecyclerView rvJl;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView vStatusHolder;

  private JlListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gwBack,
      @NonNull ImageView ivAddJl, @NonNull ImageView ivNullJl, @NonNull RecyclerView rvJl,
      @NonNull ImageView vStatusHolder) {
    this.rootView = rootView;
    this.gwBack = gwBack;
    this.ivAddJl = ivAddJl;
    this.ivNullJl = ivNullJl;
    this.rvJl = rvJl;
    this.vStatusHolder = vStatusHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      id = R.id.gw_back;
      ImageView gwBack = ViewBindings.findChildViewById(rootView, id);
      if (gwBack == null) {
        break missingId;
      }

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

      id = R.id.v_status_holder;
      // This assignment casts the lookup's result to ImageView. A view of another type here fails
      // with ClassCastException before the null check is reached.
      ImageView vStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusHolder == null) {
        break missingId;
      }

      return new JlListBinding((RelativeLayout) rootView, gwBack, ivAddJl, ivNullJl, rvJl,
          vStatusHolder);
    }
    // Example: if gw_back is missing, the first check breaks, none of the other four IDs are
    // searched, and the message reports the resource name of gw_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

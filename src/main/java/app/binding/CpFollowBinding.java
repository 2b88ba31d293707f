package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds fra_ci: the banner, the recipe grid and its three buttons.
 */
public final class CpFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCpButton;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final Button gwButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button shuffleButton;

  private CpFollowBinding(@NonNull LinearLayout rootView, @NonNull Button addCpButton, @NonNull XBanner banner, @NonNull Button gwButton, @NonNull RecyclerView recyclerView, @NonNull Button shuffleButton) {
    this.rootView = rootView;
    this.addCpButton = addCpButton;
    this.banner = banner;
    this.gwButton = gwButton;
    this.recyclerView = recyclerView;
    this.shuffleButton = shuffleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_cp_button;
      Button addCpButton = ViewBindings.findChildViewById(rootView, id);
      if (addCpButton == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gw_button;
      Button gwButton = ViewBindings.findChildViewById(rootView, id);
      if (gwButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      Button shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      return new CpFollowBinding((LinearLayout) rootView, addCpButton, banner, gwButton, recyclerView, shuffleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

/**
 * Binds frag_cai_author: back, and the recipe's name and zuozhe.
 */
public final class FragCaiAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  private FragCaiAuthorBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBack, @NonNull TextView tvAuthor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCaiAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragCaiAuthorBinding((LinearLayout) rootView, navBack, tvAuthor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

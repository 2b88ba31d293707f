package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

/**
 * Binds frag_cai_info: back, the recipe's image and its three texts.
 */
public final class FragCaiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvName;

  private FragCaiInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView image, @NonNull TextView tvAuthor, @NonNull TextView tvCl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.tvAuthor = tvAuthor;
    this.tvCl = tvCl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCaiInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cl;
      TextView tvCl = ViewBindings.findChildViewById(rootView, id);
      if (tvCl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragCaiInfoBinding((LinearLayout) rootView, back, image, tvAuthor, tvCl, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

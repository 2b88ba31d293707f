/*
 * Wraps an already-inflated RelativeLayout tree that holds twelve children: a VideoView, a
 * RecyclerView, six ImageViews, a TextView and three nested layouts. bind looks each one up by ID
 * in field order and either returns a binding with every field set or throws on the first one
 * absent. The fields are final, so callers hold the same view instances for as long as they keep
 * the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addYj;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RecyclerView gradView;

  @NonNull
  public final ImageView ivNullJl;

  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as TextView, so the view carrying progress_circular must be a TextView or a subclass.
   * Any other widget type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView progressCircular;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView vStatusHolder;

  @NonNull
  public final ImageView videoBack;

  /**
   * Looked up last in bind, so it is searched only once the other eleven children have been found.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private. bind is the only caller, and it passes the root already cast to RelativeLayout.
   */
  private VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addYj,
      @NonNull ImageView cancelIv, @NonNull ImageView deleteIv, @NonNull RecyclerView gradView,
      @NonNull ImageView ivNullJl, @NonNull LinearLayout ll,
      @NonNull TextView progressCircular, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlVideo, @NonNull ImageView vStatusHolder,
      @NonNull ImageView videoBack, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.addYj = addYj;
    this.cancelIv = cancelIv;
    this.deleteIv = deleteIv;
    this.gradView = gradView;
    this.ivNullJl = ivNullJl;
    this.ll = ll;
    this.progressCircular = progressCircular;
    this.rl = rl;
    this.rlVideo = rlVideo;
    this.vStatusHolder = vStatusHolder;
    this.videoBack = videoBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the error message can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.add_yj;
      ImageView addYj = ViewBindings.findChildViewById(rootView, id);
      if (addYj == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.grad_view;
      RecyclerView gradView = ViewBindings.findChildViewById(rootView, id);
      if (gradView == null) {
        break missingId;
      }

      id = R.id.iv_null_jl;
      ImageView ivNullJl = ViewBindings.findChildViewById(rootView, id);
      if (ivNullJl == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      TextView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // rl and rl_video are separate nested RelativeLayouts and both must exist. A missing rl
      // stops the search before rl_video is tried.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.v_status_holder;
      ImageView vStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusHolder == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root is some other
      // type, even after all lookups succeed.
      return new VideoPlayerBinding((RelativeLayout) rootView, addYj, cancelIv, deleteIv, gradView,
          ivNullJl, ll, progressCircular, rl, rlVideo, vStatusHolder, videoBack, videoView);
    }
    // Example: if grad_view is missing, add_yj, cancel_iv and delete_iv are found, id is left at
    // R.id.grad_view, and the eight later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

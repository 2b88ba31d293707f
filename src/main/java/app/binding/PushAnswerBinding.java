/*
 * Wraps an already-inflated ConstraintLayout tree and exposes ten children: a nested
 * ConstraintLayout, an EditText, four TextViews, two LinearLayouts and two ImageViews. bind
 * searches for them in field order and either returns a binding with all of them set or throws on
 * the first one missing. The fields are final, so a binding keeps pointing at the views it was
 * built with for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvaria.quan.videowzproject.R;

public final class PushAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPushXq;

  @NonNull
  public final EditText guessAnswerEt;

  /**
   * Declared as TextView, unlike guessAnswerEt. Since EditText extends TextView, either widget
   * binds under this ID, but only TextView methods can be reached through this field.
   */
  @NonNull
  public final TextView guessAnswerEt2;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView messageIv;

  @NonNull
  public final TextView messageIv1;

  @NonNull
  public final TextView messageIv2;

  @NonNull
  public final ImageView navBack;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private PushAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPushXq, @NonNull EditText guessAnswerEt,
      @NonNull TextView guessAnswerEt2, @NonNull ImageView ivPush, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView messageIv, @NonNull TextView messageIv1,
      @NonNull TextView messageIv2, @NonNull ImageView navBack) {
    this.rootView = rootView;
    this.clPushXq = clPushXq;
    this.guessAnswerEt = guessAnswerEt;
    this.guessAnswerEt2 = guessAnswerEt2;
    this.ivPush = ivPush;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.messageIv = messageIv;
    this.messageIv1 = messageIv1;
    this.messageIv2 = messageIv2;
    this.navBack = navBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAnswerBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup. The failure path reads it to report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.cl_push_xq;
      ConstraintLayout clPushXq = ViewBindings.findChildViewById(rootView, id);
      if (clPushXq == null) {
        break missingId;
      }

      id = R.id.guess_answer_et;
      EditText guessAnswerEt = ViewBindings.findChildViewById(rootView, id);
      if (guessAnswerEt == null) {
        break missingId;
      }

      id = R.id.guess_answer_et2;
      TextView guessAnswerEt2 = ViewBindings.findChildViewById(rootView, id);
      if (guessAnswerEt2 == null) {
        break missingId;
      }

      id = R.id.iv_push;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.message_iv;
      TextView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_iv1;
      TextView messageIv1 = ViewBindings.findChildViewById(rootView, id);
      if (messageIv1 == null) {
        break missingId;
      }

      id = R.id.message_iv2;
      TextView messageIv2 = ViewBindings.findChildViewById(rootView, id);
      if (messageIv2 == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      // All ten lookups must succeed to reach this line. The root is then cast, which throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PushAnswerBinding((ConstraintLayout) rootView, clPushXq, guessAnswerEt,
          guessAnswerEt2, ivPush, ll1, ll2, messageIv, messageIv1, messageIv2, navBack);
    }
    // Example: if message_iv1 is missing, the seven earlier lookups succeed, id is left at
    // R.id.message_iv1, and message_iv2 and nav_back are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

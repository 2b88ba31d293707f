/*
 * Wraps an already-inflated ConstraintLayout tree and holds fourteen child views: three EditTexts,
 * four TextViews, three LinearLayouts, three ImageViews and a nested ConstraintLayout. bind looks
 * each one up by ID in field order and stops at the first one that is absent, reporting it.
 * Otherwise it passes all fourteen to the private constructor. Callers read the public final
 * fields directly, and getRoot returns the same root that bind received.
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

public final class PushDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPushXq;

  /**
   * Each of the three EditText fields must resolve to an EditText or a subclass. A plain TextView
   * under one of these IDs fails with ClassCastException at its lookup.
   */
  @NonNull
  public final EditText guessAnswerEt;

  @NonNull
  public final EditText guessAnswerEt2;

  @NonNull
  public final EditText guessAnswerEt3;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final ImageView ivXq;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView messageIv;

  @NonNull
  public final TextView messageIv1;

  @NonNull
  public final TextView messageIv2;

  @NonNull
  public final TextView messageIv3;

  @NonNull
  public final ImageView navBack;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private PushDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPushXq, @NonNull EditText guessAnswerEt,
      @NonNull EditText guessAnswerEt2, @NonNull EditText guessAnswerEt3,
      @NonNull ImageView ivPush, @NonNull ImageView ivXq, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull TextView messageIv,
      @NonNull TextView messageIv1, @NonNull TextView messageIv2, @NonNull TextView messageIv3,
      @NonNull ImageView navBack) {
    this.rootView = rootView;
    this.clPushXq = clPushXq;
    this.guessAnswerEt = guessAnswerEt;
    this.guessAnswerEt2 = guessAnswerEt2;
    this.guessAnswerEt3 = guessAnswerEt3;
    this.ivPush = ivPush;
    this.ivXq = ivXq;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.messageIv = messageIv;
    this.messageIv1 = messageIv1;
    this.messageIv2 = messageIv2;
    this.messageIv3 = messageIv3;
    this.navBack = navBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. Its value when the labeled block is left is what the
    // error message reports.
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
      EditText guessAnswerEt2 = ViewBindings.findChildViewById(rootView, id);
      if (guessAnswerEt2 == null) {
        break missingId;
      }

      // A third EditText is required here. A tree without guess_answer_et3 breaks out at this
      // check with id set to that ID, before iv_push is searched.
      id = R.id.guess_answer_et3;
      EditText guessAnswerEt3 = ViewBindings.findChildViewById(rootView, id);
      if (guessAnswerEt3 == null) {
        break missingId;
      }

      id = R.id.iv_push;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.iv_xq;
      ImageView ivXq = ViewBindings.findChildViewById(rootView, id);
      if (ivXq == null) {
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

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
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

      id = R.id.message_iv3;
      TextView messageIv3 = ViewBindings.findChildViewById(rootView, id);
      if (messageIv3 == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast of rootView is the last step
      // that can throw.
      return new PushDetailBinding((ConstraintLayout) rootView, clPushXq, guessAnswerEt,
          guessAnswerEt2, guessAnswerEt3, ivPush, ivXq, ll1, ll2, ll3, messageIv, messageIv1,
          messageIv2, messageIv3, navBack);
    }
    // Example: with ll3 absent, the eight lookups before it succeed, id is R.id.ll3, and the five
    // after it are skipped. The message then carries the full resource name of ll3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

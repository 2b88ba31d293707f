/*
 * Launch screen that decides whether the user must accept the protocol before moving on. onCreate
 * reads CommonConfig.agreeProtocol. When it is already true, the flow goes checkUsrAttribution,
 * then startEnjoyPage, then ActivityInterested.start; otherwise it shows popProtocol. The popup
 * callbacks drive the rest: agreeing stores the flag and continues, refusing shows
 * popProtocolHint, review reopens popProtocol, and quit finishes the activity.
 */
package com.ralsator.white

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityStartBinding
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.pop.PopProtocol

class ActivityStart : AppCompatActivity(), PopProtocol.IProtocolActionListener, PopProtocolLogInHint.IOnProtocolActionListener, PopProtocolHint.IOnProtocolActionListener {

    private var isLoginIng = false

    private lateinit var mBind: ActivityStartBinding

    private val popProtocol by lazy { PopProtocol(this) }

    private val popProtocolHint by lazy { PopProtocolHint(this) }

    private val popLoginHint by lazy { PopProtocolLogInHint(this) }

    /**
     * Lazy lookup, so it must not be read before setContentView runs in onCreate; its selected
     * state serves as the agree checkmark.
     */
    private val vPolicyCheckBox: View by lazy { findViewById(R.id.iv_policy_agree) }


    private fun checkUsrAttribution() {
        startEnjoyPage()
    }

    private fun hidePb() {
        ExtensionView.hide(mBind.flProgressContainer)
    }

    private fun logIn() {
        checkUsrAttribution()
    }

    private fun showPb() {
        ExtensionView.show(mBind.flProgressContainer)
        // Posted so both views have been measured first. For example, a 100px bar in a 400px
        // container gives dx 0.25, so the bar slides 0.75 of the parent width (300px) until its
        // right edge meets the container's, then reverses every 800ms without end.
        mBind.flProgressContainer.post {
            val width = mBind.vProgress.width
            val dx = width.toFloat() / mBind.flProgressContainer.width
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, (1 - dx),
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
            )
            translateAnimation.duration = 800
            translateAnimation.repeatMode = Animation.REVERSE
            translateAnimation.repeatCount = Animation.INFINITE
            mBind.vProgress.startAnimation(translateAnimation)
        }
    }

    private fun startEnjoyPage() {
        ActivityInterested.start(this)
    }

    /**
     * Storing the agreement here means the next onCreate skips the popup and goes straight on.
     */
    override fun onAgreeClickListener() {
        CommonConfig.agreeProtocol = true
        checkUsrAttribution()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = ActivityStartBinding.inflate(layoutInflater)
        UtilDisplay.displayFullScreen(window)
        UtilDisplay.setAndroidNativeLightStatusBar(this, false)
        setContentView(mBind.root)
        vPolicyCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        findViewById<TextView>(R.id.yh_wc_tx).setOnClickListener {
            UtilCommon.openTermOfUse(this)
        }

        findViewById<TextView>(R.id.ys_wc_tx).setOnClickListener {
            UtilCommon.openPrivacy(this)
        }

        if (CommonConfig.agreeProtocol) {
            checkUsrAttribution()
        } else {
            // Posted so the popup is shown only after the root view is attached and laid out.
            mBind.root.post {
                popProtocol.show(mBind.root)
            }
        }
    }

    override fun onProtocolAction() {
        // Marks the on-screen checkmark as agreed before leaving, but unlike onAgreeClickListener
        // it does not set CommonConfig.agreeProtocol.
        vPolicyCheckBox.isSelected = true
        logIn()
    }

    override fun onProtocolQuit() {
        finish()
    }

    override fun onProtocolReview() {
        popProtocol.show(window.decorView)
    }

    override fun onRefuseClickListener() {
        popProtocolHint.show(window.decorView)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, isLogout: Boolean = false) {
            val intent = Intent(context, ActivityStart::class.java)
            intent.putExtra("isLogout", isLogout)
            context.startActivity(intent)
            // Finishing the caller keeps it off the back stack; a context that is not an Activity
            // is left alone.
            if (context is Activity) {
                context.finish()
            }
        }
    }


}

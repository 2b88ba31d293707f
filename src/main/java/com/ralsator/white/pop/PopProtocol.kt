/*
 * Full-screen consent popup. The constructor builds styled text with clickable links to the two
 * documents, and its agree and refuse buttons call back into the hosting context before closing.
 * The context must implement IProtocolActionListener to receive those calls; otherwise the buttons
 * only dismiss the window.
 */
package com.ralsator.white.pop

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.UtilCommon

class PopProtocol(private val mContext: Context) : PopBase(mContext) {


    private val tvProtocolContent: TextView

    init {
        setBackgroundDrawable(null)
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_protocol_v2, null)
        setContentView(contentView)
        // Must be assigned before initContent(), which writes into this view.
        tvProtocolContent = getContentView().findViewById(R.id.tv_content)
        initContent()
        contentView.findViewById<View>(R.id.tv_protocol_agree).setOnClickListener {
            // The callback goes to the context passed in, usually the hosting activity, and not to
            // a separate listener.
            if (mContext is IProtocolActionListener) {
                mContext.onAgreeClickListener()
            }
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_protocol_refuse).setOnClickListener {
            if (mContext is IProtocolActionListener) {
                mContext.onRefuseClickListener()
            }
            dismiss()
        }
    }

    interface IProtocolActionListener {
        fun onAgreeClickListener()

        fun onRefuseClickListener()
    }

    /**
     * Formats the app name into the protocol string, then adds click, colour and bold spans by
     * locating substrings in the formatted text.
     */
    private fun initContent() {
        val span =
                SpannableStringBuilder()
        val content =
                String.format(mContext.getString(R.string.protocol_content1), mContext.getString(R.string.app_name))
        val appName = mContext.getString(R.string.app_name)
        val indexAppName = content.indexOf(appName)
        // Each bracketed title is six characters long, including its brackets, which is why the
        // spans below end at index + 6.
        val indexTermOfUse = content.indexOf("《用户协议》")
        // The formatted text must contain both titles, because indexOf returns -1 when a title is
        // missing and that would not give a valid span range.
        val indexPrivacy = content.indexOf("《隐私政策》")

        val termOfUseListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UtilCommon.openTermOfUse(mContext)
            }
        }

        val privacyListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UtilCommon.openPrivacy(mContext)
            }
        }

        val termOfUseColor = ForegroundColorSpan(mContext.resources.getColor(R.color.main_color))
        // A separate span object is needed for each range, because setting the same span again
        // moves it instead of copying it.
        val privacyColor = ForegroundColorSpan(mContext.resources.getColor(R.color.main_color))
        val appNameBold = StyleSpan(Typeface.BOLD)
        span.append(content)
        span.setSpan(termOfUseListener, indexTermOfUse, indexTermOfUse + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(privacyListener, indexPrivacy, indexPrivacy + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(termOfUseColor, indexTermOfUse, indexTermOfUse + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(privacyColor, indexPrivacy, indexPrivacy + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Only the first occurrence of the app name is bolded.
        span.setSpan(appNameBold, indexAppName, indexAppName + appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Hides the default background highlight that appears when a link is tapped.
        tvProtocolContent.highlightColor = Color.TRANSPARENT
        // Without a link movement method, taps on the ClickableSpans are not delivered.
        tvProtocolContent.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolContent.text = span
    }

    fun show(parent: View) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }
}

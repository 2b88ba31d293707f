/*
 * Shows a screen of three tappable rows: the first two open ActivityWeb, passing a page address as
 * the "url" extra and a title as the "title" extra, and the third opens the feedback screen. The
 * click listeners are attached in lazyLoad, so the rows do nothing until lazyLoad has run.
 */
package com.ralsator.white.fragment.P

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ActivityWeb
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.yxs.ActivityFeedBack
import app.binding.ButtonBarBinding

class P3Fragment(layoutRes: Int = R.layout.p3_fragment) : FragmentBase<ButtonBarBinding>(layoutRes) {

    override fun getData() {
    }

    override fun statusBar() {
    }

    override fun createBinding(view: View): ButtonBarBinding {
        return ButtonBarBinding.bind(view)
    }

    /**
     * Returns true for the back key; what that value means is decided by FragmentBase.
     */
    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun lazyLoad() {
        bind.ly1.setOnClickListener {
            val intent = Intent(context, ActivityWeb::class.java)
            intent.putExtra("url", " http://docs.example/app/privacy_policy.html")
            intent.putExtra("title", "隐私政策")
            // context is null once the fragment is detached; the safe call then skips the start
            // instead of throwing.
            context?.startActivity(intent)
        }
        bind.ly2.setOnClickListener {
            val intent = Intent(context, ActivityWeb::class.java)
            intent.putExtra("url", "http://docs.example/app/user_agreement.html")
            intent.putExtra("title", "用户协议")
            context?.startActivity(intent)
        }
        bind.ly3.setOnClickListener {
            ActivityFeedBack.startActivity(requireContext())

        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    companion object {
        fun newInstance(): P3Fragment {
            val args = Bundle()
            val fragment = P3Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}

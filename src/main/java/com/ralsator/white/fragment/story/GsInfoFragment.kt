/*
 * Shows the name and zuozhe fields of the CPBean passed to newInstance. The bean travels as a
 * Parcelable in the arguments under "qhkBean" and is read in lazyLoad. The back button asks the
 * hosting ActivityInterested to remove this fragment.
 */
package com.ralsator.white.fragment.story

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import binding.FragCaiAuthorBinding
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ActivityInterested
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.CPBean
import com.ralsator.white.yxs.IconViewmodel

class GsInfoFragment(layoutRes: Int = R.layout.frag_cai_author) :
    FragmentBase<FragCaiAuthorBinding>(layoutRes) {

    private var index = 0
    private var answerDui = 0
    private val vmIcon by lazy {
        ViewModelProvider(requireActivity()).get(IconViewmodel::class.java)
    }

    override fun lazyLoad() {
        // A missing argument leaves the bean null, and the safe calls below then set both text
        // views to null.
        val imgBean = arguments?.getParcelable<CPBean>("qhkBean")
        bind.navBack.setOnClickListener {
            (context as ActivityInterested).removeFullScreenFrag(GsInfoFragment::class.java.name)
        }
        bind.tvName.text = imgBean?.name
        bind.tvAuthor.text = imgBean?.zuozhe
    }

    private fun updateUI() {

    }

    override fun getData() {
    }

    override fun createBinding(view: View) = FragCaiAuthorBinding.bind(view)

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    companion object {
        /**
         * 新建一个实例
         * @return [GsInfoFragment]
         */
        fun newInstance(qhkBean: CPBean): GsInfoFragment {
            val args = Bundle()
            val fragment = GsInfoFragment()
            args.putParcelable("qhkBean", qhkBean)
            fragment.arguments = args
            return fragment
        }
    }
}

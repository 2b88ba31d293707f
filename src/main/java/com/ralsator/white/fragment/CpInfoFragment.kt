/*
 * Shows one CPBean passed in through the fragment arguments. newInstance packs the bean as a
 * Parcelable under "cpBean", and lazyLoad unpacks it to fill the image and the name, author and cl
 * text views. The back button asks the hosting ActivityInterested to remove this fragment by its
 * class name.
 */
package com.ralsator.white.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ActivityInterested
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.CPBean
import com.ralsator.white.yxs.IconViewmodel
import databinding.FragCaiInfoBinding

class CpInfoFragment(layoutRes: Int = R.layout.frag_cai_info) : FragmentBase<FragCaiInfoBinding>(layoutRes) {
    private val vmIcon: IconViewmodel by lazy {
        ViewModelProvider(requireActivity()).get(IconViewmodel::class.java)
    }
    private var index = 0
    private var answerDui = 0
    companion object{
        /**
         * The key "cpBean" must match the one lazyLoad reads back.
         */
        fun newInstance(cpBean: CPBean): CpInfoFragment{
            val bundle = Bundle()
            val fragment = CpInfoFragment()
            bundle.putParcelable("cpBean", cpBean)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun createBinding(view: View): FragCaiInfoBinding {
        return FragCaiInfoBinding.bind(view)
    }

    override fun lazyLoad() {
        // Null when the fragment was built without newInstance; the image is then left as it is
        // and the three text views are set to null.
        val cpBean: CPBean? = arguments?.getParcelable("cpBean")
        // Assumes the host context is an ActivityInterested; any other host makes this cast throw
        // on click.
        bind.back.setOnClickListener {
            (context as ActivityInterested).removeFullScreenFrag(CpInfoFragment::class.java.name)
        }
        // img 为 0 时使用 img2 中的地址加载图片
        if (cpBean!=null && cpBean.img == 0){
            val uri = Uri.parse(cpBean.img2)
            Glide.with(requireContext()).load(uri)
                .placeholder(R.mipmap.img)
                .error(R.mipmap.img)
                .into(bind.image)
        }
        else{
            if (cpBean != null) {
                bind.image.setImageResource(cpBean.img)
            }
        }
        bind.tvName.text = cpBean?.name
        bind.tvAuthor.text = cpBean?.zuozhe
        bind.tvCl.text = cpBean?.cl
    }
    private fun updateUI(){
    }

    /**
     * Returning true reports the back key as handled.
     */
    override fun onKeyCodeBack() = true

    override fun getData() {

    }

    override fun statusBar() {

    }
}

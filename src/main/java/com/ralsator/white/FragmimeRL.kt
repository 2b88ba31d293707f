/*
 * Lists the view model's jLBeanList as vertical JLBean rows and swaps in an empty-state image
 * whenever that list is empty. getData and each onResume ask vmContent to reload. The observers
 * registered in lazyLoad feed every new value to the adapter and choose which view is visible. The
 * app-wide isUpdateCPUi signal forces a reload as well, and the add icon opens AddJLFragment full
 * screen through the host activity.
 */
package com.ralsator.white

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.adapter.JLAdapter
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.JLBean
import com.ralsator.white.fragment.story.AddJLFragment
import app.binding.JlEmptyBinding
import com.chad.library.adapter.base.listener.OnItemClickListener

class FragmimeRL @JvmOverloads constructor(layoutRes: Int = R.layout.frag_jl) :
    FragmentBase<JlEmptyBinding>(layoutRes),
    OnItemClickListener {

    /**
     * Created on first access with the list jLBeanList holds then, which may be null. The
     * observers below swap in each later list.
     */
    private val adapterHS: JLAdapter by lazy {
        JLAdapter(data = vmContent.jLBeanList.value as MutableList<JLBean>?).apply {
            setOnItemClickListener(this@FragmimeRL)
        }
    }
    companion object{
        fun newInstance(): FragmimeRL {
            val args = Bundle()

            val fragment = FragmimeRL().apply {
                arguments = args
            }
            return fragment
        }
    }


    override fun createBinding(view: View): JlEmptyBinding {
        return JlEmptyBinding.bind(view)
    }

    override fun getData() {
        vmContent.getJLBeanList(requireContext())
    }

    override fun lazyLoad() {

        bind.rvJl.adapter = adapterHS
        bind.rvJl.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        bind.rvJl.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Only a non-null, empty list shows the image at first. A null value leaves the empty
        // RecyclerView showing until the observer below receives a list.
        if (vmContent.jLBeanList.value!=null&&vmContent.jLBeanList.value!!.size == 0){
            ExtensionView.show(bind.ivNullJl)
            ExtensionView.hide(bind.rvJl)
        }else{
            ExtensionView.hide(bind.ivNullJl)
            ExtensionView.show(bind.rvJl)
        }

        // The host must be an ActivityInterested, which shows the add screen full screen; any
        // other host makes the cast throw.
        bind.ivAddJl.setOnClickListener {
            val fragment = AddJLFragment.newInstance()
            (context as ActivityInterested).showFullScreenFrag(fragment)
        }

        // The owner is this fragment's view, so the observers go when the view does.
        vmContent.jLBeanList.observe(viewLifecycleOwner){
            if (it.size == 0){
                ExtensionView.show(bind.ivNullJl)
                ExtensionView.hide(bind.rvJl)
            }else{
                ExtensionView.hide(bind.ivNullJl)
                ExtensionView.show(bind.rvJl)
            }
            adapterHS.setNewInstance(vmContent.jLBeanList.value as MutableList<JLBean>?)
            adapterHS.notifyDataSetChanged()
        }
        // Any emission of the flag triggers a reload, and its value is not read. The adapter gets
        // the list held right now, and a list set on jLBeanList later arrives through the observer
        // above.
        AppBase.instance.isUpdateCPUi.observe(viewLifecycleOwner){
            vmContent.getJLBeanList(requireContext())
            adapterHS.setNewInstance(vmContent.jLBeanList.value as MutableList<JLBean>?)
            adapterHS.notifyDataSetChanged()
        }

    }

    override fun statusBar() {

    }

    override fun onStart() {
        super.onStart()

    }
    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks for the list again so the observer can redraw it.
        vmContent.getJLBeanList(requireContext())
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

}

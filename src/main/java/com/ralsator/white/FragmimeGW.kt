/*
 * Shows the shared view model's jLBeanList2 as a vertical list of GWBean rows, with an empty-state
 * image shown instead when that list is empty. getData and every onResume ask vmContent to reload.
 * The observers set up in lazyLoad push each new value into the adapter and switch between the
 * image and the list. An app-wide isUpdateGWUi signal also forces a reload. The add icon opens
 * AddGWFragment full screen, and the back icon removes this fragment from the host activity.
 */
package com.ralsator.white

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.adapter.GWAdapter
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.GWBean
import com.ralsator.white.fragment.story.AddGWFragment
import app.binding.JlListBinding
import com.chad.library.adapter.base.listener.OnItemClickListener

class FragmimeGW @JvmOverloads constructor(layoutRes: Int = R.layout.frag_gw) :
    FragmentBase<JlListBinding>(layoutRes),
    OnItemClickListener {

    /**
     * Built on first use from whatever list jLBeanList2 holds at that moment, so a null value
     * gives the adapter a null list. Later values replace it through setNewInstance in the
     * observers below.
     */
    private val adapterHS: GWAdapter by lazy {
        GWAdapter(requireContext(), data = vmContent.jLBeanList2.value as MutableList<GWBean>?).apply {
            setOnItemClickListener(this@FragmimeGW)
        }
    }
    companion object{
        fun newInstance(): FragmimeGW {
            val args = Bundle()

            val fragment = FragmimeGW().apply {
                arguments = args
            }
            return fragment
        }
    }


    override fun createBinding(view: View): JlListBinding {
        return JlListBinding.bind(view)
    }

    override fun getData() {
        vmContent.getJLBeanList2(requireContext())
    }

    override fun lazyLoad() {
        // The cast throws if the host is not an ActivityInterested. The fragment to remove is
        // found by its class name.
        bind.gwBack.setOnClickListener {
            (context as ActivityInterested).removeFullScreenFrag(FragmimeGW::class.java.name)
        }
        bind.rvJl.adapter = adapterHS
        bind.rvJl.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        bind.rvJl.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Sets the first visibility before any observer runs. Only a non-null list of size 0 shows
        // the empty image, so a null value (nothing loaded yet) leaves the empty RecyclerView
        // visible instead.
        if (vmContent.jLBeanList2.value!=null&&vmContent.jLBeanList2.value!!.size == 0){
            ExtensionView.show(bind.ivNullJl)
            ExtensionView.hide(bind.rvJl)
        }else{
            ExtensionView.hide(bind.ivNullJl)
            ExtensionView.show(bind.rvJl)
        }

        bind.ivAddJl.setOnClickListener {
            val fragment = AddGWFragment.newInstance(0)
            showFullScreenFrag(fragment)
        }

        // The owner is this fragment's view, so the observers go when the view does.
        vmContent.jLBeanList2.observe(viewLifecycleOwner){
            if (it.size == 0){
                ExtensionView.show(bind.ivNullJl)
                ExtensionView.hide(bind.rvJl)
            }else{
                ExtensionView.hide(bind.ivNullJl)
                ExtensionView.show(bind.rvJl)
            }
            adapterHS.setNewInstance(vmContent.jLBeanList2.value as MutableList<GWBean>?)
            adapterHS.notifyDataSetChanged()
        }
        // Reloads whenever the app-wide flag emits, ignoring the value it carries. The adapter is
        // reset at once to the list held now, and any list the view model later sets on
        // jLBeanList2 reaches it through the observer above.
        AppBase.instance.isUpdateGWUi.observe(viewLifecycleOwner){
            vmContent.getJLBeanList2(requireContext())
            adapterHS.setNewInstance(vmContent.jLBeanList2.value as MutableList<GWBean>?)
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
        // Requests a fresh list on every resume, and the jLBeanList2 observer then displays it.
        vmContent.getJLBeanList2(requireContext())
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

}

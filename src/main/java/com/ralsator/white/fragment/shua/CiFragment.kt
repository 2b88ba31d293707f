/*
 * Shows a three-image banner and a two-column grid holding up to four random CPBean entries from
 * CpViewModel, followed by stored SPFTheaterFollow entries not already shown. onCreate must set
 * viewModel before getData reads it. getData first assigns dataModels, and the adapter captures
 * that list. The shuffle button redraws the random picks, changes to AppBase.instance.isUpdateCPUi
 * merge the stored entries again, and tapping a cell opens its detail view full screen.
 */
package com.ralsator.white.fragment.shua

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ActivityInterested
import com.ralsator.white.AppBase
import com.ralsator.white.FragmimeGW
import com.ralsator.white.adapter.CPAdapter
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.CPBean
import com.ralsator.white.fragment.CpInfoFragment
import com.ralsator.white.fragment.SPFTheaterFollow
import com.ralsator.white.fragment.story.AddCPFragment
import com.ralsator.white.vm.CpViewModel
import app.binding.CpFollowBinding
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Collections

class CiFragment(layoutRes: Int = R.layout.fra_ci) : FragmentBase<CpFollowBinding>(layoutRes), OnItemClickListener {
    private var index = 0
    private var dataModels2 = mutableListOf<CPBean>()
    private lateinit var dataModels  : MutableList<CPBean>
    /**
     * Built on first access, after getData assigns dataModels, so it holds that first list; the
     * shuffle handler therefore passes each new list to it through setNewInstance.
     */
    private val adapterHS: CPAdapter by lazy {
        CPAdapter(requireContext(), data = dataModels).apply {

            setOnItemClickListener(this@CiFragment)
        }
    }

    private lateinit var viewModel: CpViewModel

    override fun  getData(){
        val  arr= arrayListOf<Int>()
        arr.add(R.mipmap.bg_cp1)
        arr.add(R.mipmap.bg_cp3)
        arr.add(R.mipmap.bg_cp2)
        bind.banner.setData(arr, null)
        // Each banner page takes its background from arr by position, so the pages follow the
        // order of the three images added above.
        bind.banner.loadImage { banner, model, view, position ->
            view.setBackgroundResource(arr[position])
        }

        Collections.shuffle(viewModel.getList1())
        // The list is capped at 4 entries: 2 items give 2, and an empty list gives an empty view.
        // It is a copy, so the stored recipes that updateData adds never enter viewModel's list.
        dataModels= viewModel.getList1().subList(0, viewModel.getList1().size.coerceAtMost(4)).toMutableList() // 严格不超大小
        updateData()
        bind.recyclerView.adapter = adapterHS
        bind.recyclerView.layoutManager = GridLayoutManager(context, 2)
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })

        bind.shuffleButton.setOnClickListener {
            Collections.shuffle(viewModel.getList1())
            dataModels =
                viewModel.getList1().subList(0, viewModel.getList1().size.coerceAtMost(4)).toMutableList() // 严格不超大小
            updateData()
            adapterHS.setNewInstance(dataModels)
        }

        bind.gwButton.setOnClickListener {
            showFullScreenFrag(FragmimeGW.newInstance())
        }
        //跳转编辑
        bind.addCpButton.setOnClickListener { showFullScreenFrag(AddCPFragment.newInstance(1)) }

        // The fragment is the lifecycle owner here, so observation follows its lifecycle; each
        // change appends newly stored entries to the current dataModels and redraws the whole
        // grid.
        AppBase.instance.isUpdateCPUi.observe(this) {
            updateData()
            adapterHS.notifyDataSetChanged()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CpViewModel is an object, so every CiFragment shares the same instance.
        viewModel = CpViewModel
    }

    override fun lazyLoad() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun statusBar() {
    }

    /**
     * position indexes dataModels, which matches the grid only while the adapter holds that same
     * list; the cast throws ClassCastException if the host is not an ActivityInterested.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (context as ActivityInterested).showFullScreenFrag(CpInfoFragment.newInstance(dataModels[position]))
    }

    /**
     * Appends each non-null stored entry not already in the list, comparing with equals, so
     * repeated calls add no duplicates; with four picks and one stored entry equal to a pick, only
     * the other stored entries are added. The !! throws if the stored list is null.
     */
    fun updateData(){
        for (m in SPFTheaterFollow.getDateModelListFromSp2(requireContext())!!.filterNotNull()){
            if (!dataModels.contains(m)) {
                dataModels.add(m)
            }
        }
    }
    override fun createBinding(view: View): CpFollowBinding {
        return CpFollowBinding.bind(view)
    }

    companion object {

        fun newInstance(): CiFragment {
            val args = Bundle()
            val fragment = CiFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a three-column grid of up to 12 int resource ids picked at random from QHKViewModel.list1,
 * and opens a DetailFrag full screen for a tapped id when the host is an ActivityInterested.
 * onCreate must bind viewModel before onCreateView reads list1. The shuffle reorders list1 itself,
 * so each view creation changes that list's order for every other reader. newInstance stores an
 * int under ARG_COLUMN_COUNT, which onResume copies into position.
 */
package com.ralsator.white.bean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ActivityInterested
import com.ralsator.white.bean.placeholder.QHKViewModel
import com.ralsator.white.fragment.DetailFrag
import java.util.Collections

/**
 * A fragment representing a list of Items.
 */

class ItemFragment : Fragment(), MyItemRecyclerViewAdapter.OnItemClickListener {

    private var position = 0
    private lateinit var viewModel: QHKViewModel
    private lateinit var bgModels: MutableList<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // QHKViewModel is used as a single shared object, not created per fragment, so list1 here
        // is the same list other code sees.
        viewModel = QHKViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // The span stays 3 whatever value was passed under ARG_COLUMN_COUNT.
                layoutManager = GridLayoutManager(
                    context,
                    3
                )
                Collections.shuffle(viewModel.list1)
                // A copy of list1's first 12 items, so a later shuffle leaves this grid as it is
                // shown: 20 items gives the first 12, 5 gives all 5.
                bgModels = viewModel.list1.subList(0, viewModel.list1.size.coerceAtMost(12)).toMutableList()
                adapter = MyItemRecyclerViewAdapter(bgModels, this@ItemFragment)
            }
        }
        // If the inflated root is not a RecyclerView, it is returned without a layout manager or
        // adapter, and bgModels is never set.
        return view
    }

    override fun onItemClicked(item: Int?, position: Int) {
        val activity = context
        // Taps are ignored when the fragment's context is not an ActivityInterested.
        if (activity is ActivityInterested) {
            // A null item returns early.
            DetailFrag.newInstance(item ?: return).also {
                activity.showFullScreenFrag(
                    it
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // Reads the value again on each resume, so it tracks the arguments bundle rather than
            // any grid tap.
            position = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(position: Int): ItemFragment {
            return ItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, position)

                }
            }
        }
    }
}

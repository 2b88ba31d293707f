/*
 * Inflates FeedFragmentBinding as its view and adds no behavior once the view exists.
 */
package com.ralsator.white

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FeedFragmentBinding

class GridFragment : Fragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: FeedFragmentBinding
    private var isUpdate = false
    companion object {
        fun newInstance(): GridFragment {
            val args = Bundle()
            val fragment = GridFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        vb = FeedFragmentBinding.inflate(layoutInflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}

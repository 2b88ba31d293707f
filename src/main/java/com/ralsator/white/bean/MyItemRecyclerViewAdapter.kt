/*
 * Binds a list of int resource ids to image cells inflated from ItemFragmentBinding and reports
 * each tap to the listener with the id and its position. The list is held by reference, so the
 * caller's later edits show on the next bind.
 */
package com.ralsator.white.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFragmentBinding

/**
 * [RecyclerView.Adapter] that shows a list of image resources.
 */
class MyItemRecyclerViewAdapter(
    private val data: MutableList<Int>? = null,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * The non-null assertion means data must be non-null whenever the count is asked for.
     */
    override fun getItemCount(): Int = data!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data != null) {
            holder.img.setImageResource(data[position])
        }
        // The listener is set on every bind, even with null data, in which case the callback
        // receives a null item.
        holder.img.setOnClickListener {
            // Position is captured at bind time, so a cell tapped after the list changes still
            // reports its old index.
            listener.onItemClicked(data?.get(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder(binding: ItemFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val img: ImageView = binding.itemImage

        override fun toString(): String {
            return super.toString()
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(item: Int?, position: Int)
    }
}

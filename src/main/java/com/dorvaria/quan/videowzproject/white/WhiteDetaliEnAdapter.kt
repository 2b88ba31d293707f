/*
 * Recycler adapter that shows one string per row and copies a row's text to the clipboard, with a
 * toast, when that row's second text view is tapped. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills the first text view from listBean and wires up the copy click. share
 * builds a plain-text send chooser and does not depend on the rows.
 */
package com.dorvaria.quan.videowzproject.white

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dorvaria.quan.videowzproject.R

/**
 * listBean is read directly by getItemCount and onBindViewHolder, so callers that reassign it must
 * call one of the adapter's notify methods themselves.
 */
class WhiteDetaliEnAdapter(val context: Context, var listBean: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listBean.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_xh_view3, parent, false)
        return MyViewHolder(root)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        holder as MyViewHolder
        holder.content1.text = listBean[position]

        //复制
        holder.content3.setOnClickListener {
            // Copies whatever content1 shows at click time, which is listBean[position] as bound
            // just above.
            copyContentToClipboard(holder.content1.text.toString(), context)
        }

    }

    fun copyContentToClipboard(content: String?, context: Context) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_LONG).show()
    }

    fun share(tx: String, context: Context) {
        val textIntent = Intent()
        textIntent.action = Intent.ACTION_SEND
        textIntent.type = "text/plain"
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "开心刷刷乐")
        textIntent.putExtra(Intent.EXTRA_TEXT, tx)
        // NEW_TASK on the chooser lets startActivity work when context is not an Activity.
        textIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(textIntent, "分享列表").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position and inflates a new one for every other row.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content1 = itemView.findViewById<TextView>(R.id.content_tx1)

        var content3 = itemView.findViewById<TextView>(R.id.content_tx3)
    }
}

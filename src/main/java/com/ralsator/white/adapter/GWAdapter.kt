/*
 * Binds GWBean items into list rows by writing their content and time into two TextViews. It
 * carries the same two-pass URI-to-Bitmap helper, sizing inSampleSize from a bounds-only decode
 * before decoding pixels from a newly opened stream.
 */
package com.ralsator.white.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.GWBean
import java.io.IOException
import kotlin.math.max

class GWAdapter(context: Context, layoutResId: Int = R.layout.gw_item, data: MutableList<GWBean>? = null) :
    BaseQuickAdapter<GWBean, BaseViewHolder>(layoutResId, data) {

    fun getPhotoBitmap(context: Context, uriPath: String): Bitmap? {
        var uri = Uri.parse(uriPath)
        var options = BitmapFactory.Options()
        // With this flag set, the first decode fills only outWidth and outHeight and loads no
        // pixels.
        options.inJustDecodeBounds = true
        try {
            var fIs = uri?.let { context.getContentResolver().openInputStream(it) }
            BitmapFactory.decodeStream(fIs, null, options)
            fIs!!.close()
            val h = options.outHeight
            val w = options.outWidth
            val s = max(h, w)
            var a = 1
            if (s > 769) {
                val hw = w / 2
                val hh = h / 2
                while (true) {
                    // The test is on half-dimensions, so images up to 1538 on each side keep a
                    // factor of 1; 3200x2400 halves to 1600 and 1200, and a stops at 4.
                    if (hw / a > 769 || hh / a > 769)
                        a *= 2
                    else break
                }
            }
            options.inSampleSize = a
            options.inJustDecodeBounds = false
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            return null
        }
    }

    override fun convert(holder: BaseViewHolder, item: GWBean) {
        holder.getView<TextView>(R.id.content).text=item.content
        holder.getView<TextView>(R.id.date).text=item.time
    }
}

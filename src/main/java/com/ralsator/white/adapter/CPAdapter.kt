/*
 * Binds CPBean items into list rows, showing a packaged drawable or an image loaded from a URI
 * string, plus the item's name. A helper also decodes a content URI into a downsampled Bitmap in
 * two passes, one reading only dimensions and one decoding pixels.
 */
package com.ralsator.white.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.CPBean
import java.io.IOException
import kotlin.math.max

class CPAdapter(context: Context, layoutResId: Int = R.layout.cp_item, data: MutableList<CPBean>? = null) :
    BaseQuickAdapter<CPBean, BaseViewHolder>(layoutResId, data) {

    fun getPhotoBitmap(context: Context, uriPath: String): Bitmap? {
        var uri = Uri.parse(uriPath)
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            var fIs = uri?.let { context.getContentResolver().openInputStream(it) }
            BitmapFactory.decodeStream(fIs, null, options)
            fIs!!.close()
            val h = options.outHeight
            val w = options.outWidth
            val s = max(h, w)
            var a = 1
            // The factor only rises when the longer side exceeds 769; it doubles until both
            // half-dimensions divided by it fit within 769, e.g. 4000x3000 halves to 2000 and
            // 1500, a goes 1, 2, 4, giving roughly 1000x750.
            if (s > 769) {
                val hw = w / 2
                val hh = h / 2
                while (true) {
                    if (hw / a > 769 || hh / a > 769)
                        a *= 2
                    else break
                }
            }
            options.inSampleSize = a
            options.inJustDecodeBounds = false
            // A fresh stream is opened because the bounds pass consumed and closed the first one;
            // use closes this one after decoding.
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            return null
        }
    }

    override fun convert(holder: BaseViewHolder, item: CPBean) {
        var img=holder.getView<ImageView>(R.id.img)
        // A nonzero img is taken as a drawable resource ID; zero falls back to img2, parsed as a
        // URI and loaded by Glide.
        if(item.img!=0){
            img.setImageResource(item.img)
        }else{
            val uri = Uri.parse(item.img2)
            Glide.with(context).load(uri).into(img)
        }
        val tv=holder.getView<TextView>(R.id.content)
        tv.text=item.name

    }
}

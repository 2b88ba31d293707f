/*
 * Binds YJBean video entries into list rows with a duration label, a cover image and a selection
 * icon. Selection is kept as adapter positions and shown only in select mode; changing the mode or
 * clearing the selection rebinds every row. Each bind opens the video with MediaMetadataRetriever
 * for the duration and again to save a frame, and an entry whose frame cannot be saved is removed
 * and the list persisted.
 */
package com.ralsator.white.adapter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.YJBean
import com.ralsator.white.fragment.SPFTheaterFollow
import java.io.File
import java.util.concurrent.TimeUnit

class YJAdapter(context: Context, layoutResId: Int = R.layout.yj_item, data: MutableList<YJBean>? = null) :
    BaseQuickAdapter<YJBean, BaseViewHolder>(layoutResId, data) {
    private var isInSelectMode = false
    /**
     * Stores positions rather than items, so an entry refers to whatever sits at that index after
     * the data changes.
     */
    private val selectedItems = ArrayList<Int>()
    /**
     * Returns milliseconds from metadata, or 0 if the source cannot be read or lacks a duration;
     * the retriever is released either way.
     */
    fun getVideoDuration(videoPath: String): Long {
        var duration = 0L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val durationMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = durationMetadata?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return duration
    }
    /**
     * Saves a frame as an 80-quality JPEG named by the current time in the app's external pictures
     * directory and returns its absolute path, or an empty string if no frame comes back or a step
     * throws; every successful call writes a new file.
     */
    private fun getVideoThumbnailPath(videoPath: String,context: Context): String {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val bitmap = retriever.frameAtTime // 获取第一帧作为封面
            if (bitmap != null) {
                 // 获取图片保存路径
                val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg")
                if (!storageDir.parentFile!!.exists()) {
                    storageDir.parentFile!!.mkdirs()
                }

                // 将Bitmap保存为JPEG文件
                val outputStream = context.contentResolver.openOutputStream(Uri.fromFile(storageDir))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                outputStream?.close()

                return storageDir.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return ""
    }
    fun setInSelectMode(value: Boolean) {
        isInSelectMode = value
        // Rebinds all rows so each select icon's visibility follows the new mode.
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<Int> {
        // Returns a copy, so callers can neither alter the selection nor see later changes.
        return ArrayList(selectedItems)
    }

    fun clearSelectedItems() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, yjBean: YJBean) {
        val select = holder.getView<ImageView>(R.id.select)
        val bg = holder.getView<ImageView>(R.id.bg)
        val time = holder.getView<TextView>(R.id.time)
        select.visibility = if (isInSelectMode) View.VISIBLE else View.GONE
        // The icon shows whether this item is selected; a tap looks its position up again, as
        // items may have been removed since binding.
        val itemPosition = getItemPosition(yjBean)
        select.setImageResource(if (selectedItems.contains(itemPosition)) R.mipmap.s2 else R.mipmap.s1)
        var length= yjBean.path?.let { getVideoDuration(it) }
        //根据length长度计算分钟和秒钟
        var minutes= length?.let { TimeUnit.MILLISECONDS.toMinutes(it) }
        // E.g. 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as 2:5 without zero
        // padding.
        var seconds= length?.let { TimeUnit.MILLISECONDS.toSeconds(it) % 60 }
        println("视频时长为："+minutes+" 分钟 "+seconds+" 秒")
        time.text=minutes.toString()+":"+seconds.toString()
        select.setOnClickListener {
            val position = getItemPosition(yjBean)
            if (selectedItems.contains(position)) {
                selectedItems.remove(position)
                select.setImageResource(R.mipmap.s1)
            } else {
                selectedItems.add(position)
                select.setImageResource(R.mipmap.s2)
            }
            notifyDataSetChanged() // 通知适配器项的改变
        }
        var str=yjBean.path?.let { getVideoThumbnailPath(it,context) }

        // str is null when path is null, which also differs from the empty string, so firstUri is
        // loaded then; the saved JPEG path is never used for display.
        if(str!=""){
            val uri = Uri.parse(yjBean.firstUri)
            Glide.with(context).load(uri).into(bg)
        }else{
            // Items whose frame cannot be extracted are dropped from the list and the list is
            // saved, once the RecyclerView has finished binding.
            recyclerView.post {
                data.remove(yjBean)
                SPFTheaterFollow.saveDateModelListToSp4(context,data)
                notifyDataSetChanged()
                setOnItemClick(holder.itemView, getItemPosition(yjBean))
            }
        }
    }
    fun isInSelectMode():  Boolean{
       return isInSelectMode
    }
}

package com.ralsator.white.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.JLBean
import com.ralsator.white.fragment.SPFTheaterFollow
import java.util.Calendar
import java.util.Date

class JLAdapter(layoutResId: Int = R.layout.jl_item, data: MutableList<JLBean>? = null) :
    BaseQuickAdapter<JLBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Calendar days from today until date's day, negative for past dates. Both ends are taken at
     * midnight, so the time of day stored with date does not take a day off.
     */
    fun calculateDaysBetweenOld(date: Date): Long {
        // 获取当前日期
        val today = Calendar.getInstance()

        // 获取截止日期
        val deadline = Calendar.getInstance().apply {
            time = date
        }

        for (day in arrayOf(today, deadline)) {
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
        }

        // 计算天数差
        val diffInMillis = deadline.timeInMillis - today.timeInMillis
        // Rounded, so a day that a clock change makes 23 or 25 hours long still counts as one.
        return Math.round(diffInMillis / (1000.0 * 60 * 60 * 24))
    }

    override fun convert(holder: BaseViewHolder, item: JLBean) {
        var content=holder.getView<TextView>(R.id.content)
        var date=holder.getView<TextView>(R.id.date)
        var number=holder.getView<TextView>(R.id.number)
        val de = holder.getView<ImageView>(R.id.de)
        content.text=item.title
        date.text=item.date
        number.text= calculateDaysBetweenOld(item.time).toString()

        de.setOnClickListener {
            // Read at click time, not bind time, because earlier removals shift positions.
            // NO_POSITION means the holder is already detached.
            var position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // 从数据列表中移除item
                data.removeAt(position)
                SPFTheaterFollow.saveDateModelListToSp(context, data)
                // 通知Adapter item被移除
                notifyItemRemoved(position)
                // 可选：通知数据集已更改，刷新相邻项
                notifyItemRangeChanged(position, data.size)
            }
        }
    }
}

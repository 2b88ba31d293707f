/*
 * Stores follow state for dramas, plus four JSON-encoded bean lists, in SharedPreferences.
 * Following keeps two records in step: a per-id flag "_<id>_follow" read by isDramaFollow, and the
 * "_follow_set" id set returned by getFollowList. Each list helper uses its own preferences file
 * and key. It writes the whole list as one Gson string and reads it back with a TypeToken.
 */
package com.ralsator.white.fragment

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralsator.white.SPFDelegate
import com.ralsator.white.bean.CPBean
import com.ralsator.white.bean.GWBean
import com.ralsator.white.bean.JLBean
import com.ralsator.white.bean.YJBean

object SPFTheaterFollow : SPFDelegate() {
    override fun getSharedPreferencesName(): String = "_self_theater_follow"

    /**关注短剧*/
    fun followDrama(id: Long) {
        // The flag is applied at once; the same editor then applies the updated id set separately.
        var editor = getPreferences().edit()
        editor.putInt("_${id}_follow", 1).apply()
        // The stored set is copied into a new collection because the set returned by getStringSet
        // must not be modified in place.
        val list = mutableListOf<String>()
        val strSet = getPreferences().getStringSet("_follow_set", null)
        if (strSet != null && strSet.isNotEmpty()) {
            list.addAll(strSet)
        }
        list.add(id.toString())
        // toSet drops duplicates, so following the same id twice leaves one entry, e.g. {"5"}
        // stays {"5"}.
        editor.putStringSet("_follow_set", list.toSet())
        editor.apply()
    }
    /**取消关注短剧*/
    fun unFollowDrama(id: Long) {
        var editor = getPreferences().edit()
        // Unfollowing stores 0 rather than removing the key; isDramaFollow treats 0 and a missing
        // key alike.
        editor.putInt("_${id}_follow", 0).apply()
        val list = mutableListOf<String>()
        val strSet = getPreferences().getStringSet("_follow_set", null)
        if (strSet != null && strSet.isNotEmpty()) {
            strSet.forEach {
                // Each stored entry is parsed with toLong, so every entry must be a number string
                // as followDrama writes it; matching ids are dropped, e.g. {"3","5"} minus 5
                // leaves {"3"}.
                if (it.toLong() != id) {
                    list.add(it)
                }
            }
        }
        editor.putStringSet("_follow_set", list.toSet())
        editor.apply()
    }

    /**
     * Null until the first follow or unfollow writes the set; callers should not modify the
     * returned set.
     */
    fun getFollowList(): MutableSet<String>? {
        return getPreferences().getStringSet("_follow_set", null)
    }

    fun isDramaFollow(id: Long): Boolean {
        val v = getPreferences().getInt("_${id}_follow", 0)
        return v == 1
    }

    /**
     * Writes to the "date_model_info" file of the given context, not to this object's own
     * preferences; each call replaces the whole stored list.
     */
    fun saveDateModelListToSp(context: Context, dateModelList: List<JLBean?>) {
        val spInfo = context.getSharedPreferences("date_model_info", Context.MODE_PRIVATE)
        val editor = spInfo.edit()

        // 将列表式数据转换成json格式
        val gson = Gson()
        editor.putString("date_model_list", gson.toJson(dateModelList))
        editor.apply()
    }

    fun getDateModelListFromSp(context: Context): MutableList<JLBean?>? {
        val spInfo = context.getSharedPreferences("date_model_info", Context.MODE_PRIVATE)

        // Null means nothing was saved yet; the caller then gets an empty mutable list rather than
        // null.
        val listJson = spInfo.getString("date_model_list", null)

        val dateModelList = if (listJson != null) {
            val gson = Gson()
            // The TypeToken keeps the element type, so Gson builds JLBean objects instead of
            // generic maps.
            gson.fromJson<MutableList<JLBean?>>(listJson, object : TypeToken<MutableList<JLBean?>?>() {}.type)!!
        } else {
            mutableListOf<JLBean?>()
        }
        return dateModelList
    }
    /**
     * Same scheme as saveDateModelListToSp for CPBean lists, in file "date_model_info2" under key
     * "date_model_list2"; the GWBean and YJBean pairs below use the suffixes 3 and 4.
     */
    fun saveDateModelListToSp2(context: Context, dateModelList: List<CPBean?>) {
        val spInfo = context.getSharedPreferences("date_model_info2", Context.MODE_PRIVATE)
        val editor = spInfo.edit()

        // 将列表式数据转换成json格式
        val gson = Gson()
        editor.putString("date_model_list2", gson.toJson(dateModelList))
        editor.apply()
    }

    fun getDateModelListFromSp2(context: Context): MutableList<CPBean?>? {
        val spInfo = context.getSharedPreferences("date_model_info2", Context.MODE_PRIVATE)

        val listJson = spInfo.getString("date_model_list2", null)

        val dateModelList = if (listJson != null) {
            val gson = Gson()
            gson.fromJson<MutableList<CPBean?>>(listJson, object : TypeToken<MutableList<CPBean?>?>() {}.type)!!
        } else {
            mutableListOf<CPBean?>()
        }
        return dateModelList
    }
    fun saveDateModelListToSp3(context: Context, dateModelList: List<GWBean?>) {
        val spInfo = context.getSharedPreferences("date_model_info3", Context.MODE_PRIVATE)
        val editor = spInfo.edit()

        // 将列表式数据转换成json格式
        val gson = Gson()
        editor.putString("date_model_list3", gson.toJson(dateModelList))
        editor.apply()
    }

    fun getDateModelListFromSp3(context: Context): MutableList<GWBean?>? {
        val spInfo = context.getSharedPreferences("date_model_info3", Context.MODE_PRIVATE)

        val listJson = spInfo.getString("date_model_list3", null)

        val dateModelList = if (listJson != null) {
            val gson = Gson()
            gson.fromJson<MutableList<GWBean?>>(listJson, object : TypeToken<MutableList<GWBean?>?>() {}.type)!!
        } else {
            mutableListOf<GWBean?>()
        }
        return dateModelList
    }
    fun saveDateModelListToSp4(context: Context, dateModelList: List<YJBean?>) {
        val spInfo = context.getSharedPreferences("date_model_info4", Context.MODE_PRIVATE)
        val editor = spInfo.edit()

        // 将列表式数据转换成json格式
        val gson = Gson()
        editor.putString("date_model_list4", gson.toJson(dateModelList))
        editor.apply()
    }

    fun getDateModelListFromSp4(context: Context): MutableList<YJBean?>? {
        val spInfo = context.getSharedPreferences("date_model_info4", Context.MODE_PRIVATE)

        val listJson = spInfo.getString("date_model_list4", null)

        val dateModelList = if (listJson != null) {
            val gson = Gson()
            gson.fromJson<MutableList<YJBean?>>(listJson, object : TypeToken<MutableList<YJBean?>?>() {}.type)!!
        } else {
            mutableListOf<YJBean?>()
        }
        return dateModelList
    }
}

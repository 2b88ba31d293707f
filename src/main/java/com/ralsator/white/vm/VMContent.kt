/*
 * Keeps two LiveData lists, one of JLBean and one of GWBean, that are loaded from and written back
 * to storage through SPFTheaterFollow. A getter must run first to give each list a value. The
 * matching save method then appends to that value in place and persists the whole list.
 */
package com.ralsator.white.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsator.white.bean.GWBean
import com.ralsator.white.bean.JLBean
import com.ralsator.white.fragment.SPFTheaterFollow

class VMContent:ViewModel(){
    var jLBeanList: MutableLiveData<MutableList<JLBean?>> = MutableLiveData()
    var jLBeanList2: MutableLiveData<MutableList<GWBean?>> = MutableLiveData()

    /**
     * A null jlBean is ignored. If getJLBeanList has not set a value yet, the add is skipped and
     * the !! call throws a NullPointerException. Adding in place does not call setValue, so
     * observers are not notified by this method.
     */
    fun saveJLBeanList(context: Context, jlBean: JLBean?){
        if (jlBean!=null){
            val list= jLBeanList.value //把值拿出来，用list接收
            list?.add(jlBean)//不是空的话就添加进去
            SPFTheaterFollow.saveDateModelListToSp(context, jLBeanList.value!!)//保存
        }
    }
    fun saveJLBeanList2(context: Context, gwBean: GWBean?){
        if (gwBean!=null){
            val list= jLBeanList2.value //把值拿出来，用list接收
            list?.add(gwBean)//不是空的话就添加进去
            SPFTheaterFollow.saveDateModelListToSp3(context, jLBeanList2.value!!)//保存
        }
    }



    /**
     * setValue must be called on the main thread. The call replaces whatever list was there
     * before.
     */
    fun getJLBeanList(context: Context){
        jLBeanList.value = SPFTheaterFollow.getDateModelListFromSp(context)
    }

    fun getJLBeanList2(context: Context){
        jLBeanList2.value = SPFTheaterFollow.getDateModelListFromSp3(context)
    }



}

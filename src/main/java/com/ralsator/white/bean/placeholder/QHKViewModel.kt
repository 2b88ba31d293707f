/*
 * Holds a process-wide in-memory Int list; nothing here writes it to disk.
 */
package com.ralsator.white.bean.placeholder

import androidx.lifecycle.ViewModel

/**
 * 本地数据存这里，应用退出后回收，切勿存储至本地
 */
object QHKViewModel: ViewModel(){
    val list1: MutableList<Int> = ArrayList<Int>()


}

package com.ralsator.white.bean

import androidx.fragment.app.Fragment

import com.ralsator.white.FragTYLK_BZ
import com.ralsator.white.FragmimeRL
import com.ralsator.white.fragment.P.P3Fragment
import com.ralsator.white.fragment.shua.CiFragment

/**
 * Each access to fragment builds a new instance, so every pager gets fragments of its own.
 */
enum class FragmentEnum(val tabName: String, private val newFragment: () -> Fragment, val des: String = "",
                        val tabIsBlack: Boolean = false, var tabIconSelector: Int = -1) {

    GUESS_SHI("团圆记录", { FragmimeRL.newInstance() }, "团圆记录"),
    CI("团圆菜谱", { CiFragment.newInstance() }, "团圆菜谱"),
    EN("乐看影集", { FragTYLK_BZ.newInstance() }, "乐看影集", true),
    P3("我的", { P3Fragment.newInstance() }, "我的");

    val fragment: Fragment get() = newFragment()
}

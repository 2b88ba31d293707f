/*
 * Main tabbed screen: a ViewPager2 that cannot be swiped holds one fragment per FragmentEnum
 * entry, and a TabLayout with custom tab views is bound to it and shows the selected label in
 * bold. Other code can switch tabs by posting an index to AppBase.instance.switchTab. To exit, the
 * user has to press back twice within two seconds. Helper methods show or dismiss a popup that
 * explains a permission request, and add or remove full-screen fragments in fl_frag_container,
 * tagged by class name.
 */
package com.ralsator.white

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.ActivityInterestedBinding
import app.binding.InterestedTabBinding
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralsator.white.ExtensionView.hide
import com.ralsator.white.ExtensionView.toast
import com.ralsator.white.bean.FragmentEnum
import com.ralsator.white.pop.PopPermissionHint
import java.util.Timer
import java.util.TimerTask

class ActivityInterested : AppCompatActivity() {

    private lateinit var vb: ActivityInterestedBinding
    /**
     * Set by the first back press and cleared by a timer two seconds later; a back press while it
     * is true ends the process.
     */
    private var isExit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBase.instance.switchTab.observe(this) {
            //TIPS:切换到【指定】Tab
            val tab = vb.tabLayout.getTabAt(it)
            tab?.select()
        }
        vb = ActivityInterestedBinding.inflate(layoutInflater)
        setContentView(vb.root)

        UtilDisplay.displayFullScreen(window)

        UtilDisplay.setAndroidNativeLightStatusBar(this, false)
        // 数据
        initPagers()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isExit) {
                System.exit(0)
            } else {
                toast("连续按两次退出应用~")
                isExit = true
                // Each first press schedules a new Timer, whose task runs on a background thread
                // and resets isExit after 2000 ms.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        isExit = false
                    }
                }, 2000)
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initPagers() {
        val pager = AdapterPager(supportFragmentManager, lifecycle, listTabEnum)
        // With swiping off, pages change only through the tabs or switchTab.
        vb.viewPager.isUserInputEnabled = false
        vb.viewPager.adapter = pager
        // A limit equal to the page count keeps every page attached once it has been created,
        // rather than rebuilding it when it is revisited.
        vb.viewPager.offscreenPageLimit = listTabEnum.size
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val ev = tab.customView
                ev?.let {
                    it.findViewById<TextView>(R.id.tv_tab_content).apply {
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                        // The first tab uses its own selected color; all other tabs share
                        // selectTxColor.
                        if (tab.position == 0) {
                            setTextColor(positionZeroTxColor)
                        } else {
                            setTextColor(selectTxColor)
                        }
                    }

                    listTabEnum[tab.position].tabIsBlack
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val ev = tab.customView
                ev?.let {
                    it.findViewById<TextView>(R.id.tv_tab_content).apply {
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(unSelectTxColor)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // The two booleans are autoRefresh and smoothScroll: the tabs are rebuilt when the
        // adapter's data changes, and selecting a tab jumps to its page without animating.
        TabLayoutMediator(
            vb.tabLayout,
            vb.viewPager,
            true,
            false
        ) { tab, position ->
            val bindView = InterestedTabBinding.inflate(layoutInflater)
            tab.customView = bindView.root
            bindView.tvTabContent.text = listTabEnum[position].tabName
            val iconSelector = listTabEnum[position].tabIconSelector
            // A tabIconSelector of -1 marks a tab with no icon, so the image view is hidden.
            if (iconSelector != -1) {
                bindView.ivTabHome.setImageResource(iconSelector)
            } else {
                hide(bindView.ivTabHome)
            }
        }.attach()
    }

    class AdapterPager(
        fragmentManager: FragmentManager, lifecycle: Lifecycle,
        private var listTab: ArrayList<FragmentEnum>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return listTab[position].fragment
        }

        override fun getItemCount(): Int {
            return listTab.size
        }
    }

    private val listTabEnum: ArrayList<FragmentEnum> by lazy {
        arrayListOf(
            FragmentEnum.GUESS_SHI,
            FragmentEnum.CI,
            FragmentEnum.EN,
            FragmentEnum.P3,
        )
    }
    private val selectTxColor: Int by lazy {
        return@lazy Color.parseColor("#000000")
    }
    private val unSelectTxColor: Int by lazy {
        return@lazy Color.parseColor("#000000")
    }
    private val positionZeroTxColor: Int by lazy {
        return@lazy Color.parseColor("#000000")
    }


    /**
     * Created on first use and shared by the three show methods and perDismiss, so all of them act
     * on the same popup instance.
     */
    private val popPermissionHint: PopPermissionHint by lazy { PopPermissionHint(this) }

    fun XcPerShow() {
        popPermissionHint.show(
            "相册权限使用说明：", "团圆乐看申请将向您获取\"相册\"权限，以保证,记录菜谱、购物清单等功能正常使用", vb.root
        )
    }

    fun XcPerShow2() {
        popPermissionHint.show(
            "相册、设备麦克风录制音频的权限使用说明：",
            "团圆乐看申请将向您获取\"相册、设备麦克风录制音频\"权限，以保证,影集制作相关功能正常使用",
            vb.root
        )
    }

    fun xjPerShow() {
        popPermissionHint.show(
            "设备麦克风录制音频的权限使用说明：",
            "团圆乐看申请将向您获取\"麦克风录\"权限，以保证影集制作相关功能正常使用",
            vb.root
        )
    }

    fun perDismiss() {
        popPermissionHint.dismiss()
    }

    /**
     * registerForActivityResult has to be called while the activity is being constructed, which
     * this property initializer does. The callback closes the hint popup whatever the grant result
     * was, then calls requestNotification.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        popPermissionHint.dismiss()
        requestNotification()
    }

    fun requestNotification() {
    }


    fun removeFullScreenFrag(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            // commit only schedules the removal, so the fragment leaves the container on a later
            // pass of the main thread.
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    fun showFullScreenFrag(frag: Fragment) {
        // The class name becomes the tag, so removeFullScreenFrag has to be given
        // frag.javaClass.name; two fragments of the same class would share one tag.
        supportFragmentManager.beginTransaction().add(R.id.fl_frag_container, frag, frag.javaClass.name).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ActivityInterested::class.java
                )
            )
            // When the caller is an activity, it is finished with no transition animation, so this
            // screen replaces it rather than opening on top of it.
            if (context is Activity) {
                context.finish()
                context.overridePendingTransition(0, 0)
            }
        }
    }
}

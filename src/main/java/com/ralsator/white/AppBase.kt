/*
 * Application subclass that publishes itself through the static instance in onCreate and holds
 * app-wide LiveData values for screens to share.
 */
package com.ralsator.white

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData

class AppBase : Application() {
    var switchTab = MutableLiveData<Int>()

    var isUpdateCPUi = MutableLiveData<Boolean>()
    var isUpdateGWUi = MutableLiveData<Boolean>()

    var allPermissionsGranted = MutableLiveData(false)
    var allPermissionsGranted2 = MutableLiveData(false)

    companion object {
        lateinit var instance: AppBase
    }

    /**
     * 获取当前进程名
     */
    private fun getProcessName(cxt: Context): String? {
        // Matches this process's pid against the running processes; returns null when the list is
        // unavailable or no entry matches.
        val pid = android.os.Process.myPid()
        val am = cxt.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    private fun isMainProcess(context: Context): Boolean {
        return try {
            // True only when the process name equals the package name; any exception during the
            // lookup counts as false.
            context.packageName == getProcessName(context)
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads instance, such as ExtensionView.toast.
        instance = this

        isMainProcess(this)
    }

}

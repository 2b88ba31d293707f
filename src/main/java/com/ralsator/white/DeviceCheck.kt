package com.ralsator.white

import android.app.WallpaperManager

object DeviceCheck {
    /**
     * True where this app may not set the wallpaper itself.
     */
    fun isLimited(): Boolean {
        val manager = WallpaperManager.getInstance(AppBase.instance)
        return !manager.isWallpaperSupported || !manager.isSetWallpaperAllowed
    }
}

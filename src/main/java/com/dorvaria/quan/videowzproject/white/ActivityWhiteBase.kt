/*
 * Base activity that pins the font scale to 1.0 whatever the system setting is, turns on content
 * transitions, and shows a view binding that each subclass supplies. attachBaseContext applies the
 * font override before onCreate runs. onCreate then stores createBinding's result in bind and sets
 * its root as the content view, so subclasses can use bind only after super.onCreate returns.
 */
package com.dorvaria.quan.videowzproject.white

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class ActivityWhiteBase<T : ViewBinding> : AppCompatActivity() {

    protected lateinit var bind: T

    private fun overrideFontScale(context: Context?) {
        if (context == null) return
        // A copy, so the base context's own configuration stays as it is.
        val configuration = Configuration(context.resources.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        overrideFontScale(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is set; asking for it after
        // setContentView makes the window throw.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        bind = createBinding()
        setContentView(bind.root)
    }

    abstract fun createBinding(): T

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStatusBarColor(@ColorInt color: Int) {
        // Without this flag the window does not paint the status bar background, and the
        // statusBarColor set below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}

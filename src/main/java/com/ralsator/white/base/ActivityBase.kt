/*
 * Base activity that inflates a view binding supplied by the subclass, sets it as content, pins
 * text scaling to 1.0 and offers a status bar color setter.
 */
package com.ralsator.white.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class ActivityBase<T : ViewBinding> : AppCompatActivity() {
    protected lateinit var bind: T

    // Pins the font scale so system font size settings do not affect the layout
    private fun overrideFontScale(context: Context?) {
        if (context == null) {
            return
        }
        val configuration: Configuration = context.getResources().getConfiguration()
        configuration.fontScale = 1.0f
        // Runs from attachBaseContext, before the activity's resources are first read, since an
        // override applied after that point is rejected.
        applyOverrideConfiguration(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        overrideFontScale(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        bind = createBinding()
        setContentView(bind.root)
    }


    abstract fun createBinding(): T
    fun setStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

}

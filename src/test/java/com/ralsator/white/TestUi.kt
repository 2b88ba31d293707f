package com.ralsator.white

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs what the main thread has been handed, as Android would before the next frame. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The root views of every window on screen, the newest last (activities and pop-ups alike). */
fun windowRoots(): List<View> {
    val global = WindowManagerGlobal.getInstance()
    return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
}

/** The view with this id in the newest window that holds one, or null. */
fun <T : View> onScreen(id: Int): T? =
    windowRoots().asReversed().firstNotNullOfOrNull { it.findViewById<T>(id) }

/** Every text a window shows, in layout order. */
fun texts(root: View): List<String> = when (root) {
    is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() && root.isShown }
    is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the main screen as ActivityStart hands on to it, and lets its pages come up. */
fun startMain(): ActivityInterested {
    val activity = org.robolectric.Robolectric.buildActivity(ActivityInterested::class.java).setup().get()
    idle()
    return activity
}

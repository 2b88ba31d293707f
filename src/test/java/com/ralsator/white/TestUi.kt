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

/** Taps the view with this id in the newest window that holds one, then lets the app react. */
fun tap(id: Int) {
    onScreen<android.view.View>(id)!!.performClick()
    idle()
}

/** A small PNG file in the app's cache, all in one colour, as a gallery app would hand one over. */
fun picture(context: android.content.Context, name: String, color: Int = 0): android.net.Uri =
    android.net.Uri.fromFile(java.io.File(context.cacheDir, name).apply {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    })

/** Answers the picker that the last tap opened with a small PNG file, as a gallery app would. */
fun answerPicker(activity: android.app.Activity): android.net.Uri {
    val uri = picture(activity, "picked-${System.nanoTime()}.png")
    val shadow = shadowOf(activity)
    val request = shadow.nextStartedActivityForResult
    shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    idle()
    return uri
}

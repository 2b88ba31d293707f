/*
 * Shows a drawable resource full screen and lets the user make it the wallpaper. newInstance
 * stores the resource id under "img", and lazyLoad shows it and wires the set button to the
 * url-based setWallpaper. That method uses Glide to save the image to a file in the app's external
 * "picture_wallpaper" folder. It then hands the file to setWallpaper(file, isShare, type), which
 * sets it through WallpaperManager. On limited devices and before Android N, it falls back to a
 * system chooser built by the two-argument overload.
 */
package com.ralsator.white.fragment

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.AppBase
import com.ralsator.white.DeviceCheck
import com.ralsator.white.ExtensionView
import com.ralsator.white.base.FragmentBase
import databinding.TuDeBinding
import java.io.File
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class DetailFrag(layoutRes: Int = R.layout.tu_de) : FragmentBase<TuDeBinding>(layoutRes) {
    companion object{
        fun newInstance(img: Int): DetailFrag{
            val bundle = Bundle()
            bundle.putInt("img", img)
            val frag = DetailFrag()
            frag.arguments = bundle
            return frag
        }
    }
    /**
     * Looks up a drawable id by resource name in the app package; getIdentifier returns 0 when no
     * such drawable exists.
     */
    private fun getImageId(imageName: String): Int {
        val instance = AppBase.instance
        val packageName = instance.applicationInfo.packageName

        return instance.resources.getIdentifier(imageName, "drawable", packageName)

    }
    override fun getData() {

    }

    override fun lazyLoad() {
        arguments?.apply {
            // getInt returns 0 when "img" is missing.
            val img = getInt("img")
            bind.image.setImageResource(img)
        }
        bind.back.setOnClickListener {
            removeFullScreenFrag(DetailFrag::class.java.name)
        }
        bind.btnSet.setOnClickListener {
            // Read again at click time; with url "" and isUrl false, setWallpaper loads this
            // resource id and sets both screens (type 3).
            val img = arguments?.getInt("img")
            if (img != null){
                setWallpaper("",img,false,3, false)
            }

        }
    }

    /**
     * url gives the cache file name and, only when isUrl is true, the image source; otherwise
     * Glide loads the drawable id.
     */
    private fun setWallpaper(url:String, drawable: Int, isShare: Boolean, type: Int, isUrl: Boolean) {
        ExtensionView.toast("设置中...请稍后")
        // Takes the text after the last slash, e.g. "a/b.jpg" gives "b.jpg"; with no slash
        // lastIndexOf is -1, so the whole string is kept, and an empty url gives "".
        val filename = url.substring(url.lastIndexOf("/")+1)
        // Names without .png, .jpeg or .jpg, including the empty name from the set button, get a
        // millisecond timestamp, so such a file almost never exists yet and is downloaded on each
        // call.
        val name =if(filename.endsWith(".png")||filename.endsWith(".jpeg")|| filename.endsWith(".jpg")){
            filename
        }else
            System.currentTimeMillis().toString() + ".jpeg"  //防止有些没有后缀
        val file = File(requireContext().getExternalFilesDir("picture_wallpaper"), name)
        // A file already present under the same name is reused without downloading.
        if (file.exists()) {
            this.setWallpaper(file, isShare, type)

        } else {
            // downloadOnly delivers Glide's cached source file rather than a decoded bitmap;
            // submit starts the request without a view target.
            Glide.with(this)
                .downloadOnly()
                .load(if(isUrl) url else drawable)
                .listener(object : RequestListener<File?> {
                    // Returning false lets Glide continue its normal failure handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File?>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: File?, model: Any?, target: Target<File?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // submit() calls back on Glide's worker thread; the wallpaper and its
                        // toast are set from the main thread.
                        getMHandler().post {
                            try {
                                // Copies the download into the wallpaper folder, overwriting a
                                // same-named file, so later calls with that name can reuse it; a
                                // failure while copying or setting is caught and dropped.
                                resource?.copyTo(file, true)
                                setWallpaper(file, isShare, type)
                            } catch (e: Exception) {

                            }
                        }
                        // Returning false lets Glide also deliver the file to its target as usual.
                        return false
                    }

                }).submit()
        }
    }


    /**
     * Removes this fragment itself and returns true so the back key goes no further.
     */
    override fun onKeyCodeBack(): Boolean {
        removeFullScreenFrag(DetailFrag::class.java.name)
        return true
    }

    override fun statusBar() {

    }

    override fun createBinding(view: View): TuDeBinding =
        TuDeBinding.bind(view)

    /**
     * Sets a saved image file as wallpaper. type selects the screen as in the note below.
     * isJustShare only matters on the pre-N fallback, where true opens a share sheet instead of
     * the set-wallpaper chooser.
     */
    fun setWallpaper(file: File, isJustShare: Boolean, type: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val wallpaperManager = WallpaperManager.getInstance(requireContext())
                val bitmap = BitmapFactory.decodeFile(file.path)
                if (wallpaperManager != null) {
                    val displayMetrics = DisplayMetrics()
                    val display = requireActivity().windowManager.defaultDisplay
                    display.getMetrics(displayMetrics)
                    // Suggests the display size, then scales a copy of the image to the manager's
                    // desired minimum size for the home screen; the lock screen gets the full
                    // decoded image.
                    wallpaperManager.suggestDesiredDimensions(displayMetrics.widthPixels, displayMetrics.heightPixels)
                    val desiredMinimumBitmap = Bitmap.createScaledBitmap(bitmap, wallpaperManager.desiredMinimumWidth, wallpaperManager.desiredMinimumHeight, true)
                    // type：1=锁屏，2=桌面，3=锁屏和桌面
                    when (type) {
                        1 -> {
                            Log.d("yuzhou",Build.MODEL)
                            // On devices that DeviceCheck.isLimited() flags, the lock screen is
                            // not set directly; instead the user picks an app through the
                            // ACTION_ATTACH_DATA chooser.
                            if (DeviceCheck.isLimited()) {
                                setWallpaper(file, false)
                            }else
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        }

                        // Home screen only: set directly on every device, limited or not.
                        2 -> wallpaperManager.setBitmap(desiredMinimumBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        // Both screens: the lock screen first with the original bitmap, then the
                        // home screen with the scaled one.
                        3 -> if (DeviceCheck.isLimited()) {
                            setWallpaper(file, false)
                        } else {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                            wallpaperManager.setBitmap(desiredMinimumBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        }
                    }


                }
            } else {
                // The per-screen flags used above need Android N, so older versions go through the
                // chooser path.
                setWallpaper(file, isJustShare)
            }
            // The success toast is skipped whenever DeviceCheck.isLimited() is true, whichever
            // branch ran.
            if (!DeviceCheck.isLimited())
                ExtensionView.toast("设置成功")
        } finally {

        }
    }

    private fun setWallpaper(file: File, isJustShare: Boolean) {
        try {
            // The authority packageName + ".fileprovider" must match a FileProvider declared for
            // this app, and the file's folder must be one it exposes; otherwise getUriForFile
            // throws and the catch below only logs it.
            val imageUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
            if (isJustShare) {
                val share = Intent(Intent.ACTION_SEND)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                else
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                share.setType("image/*")
                startActivity(Intent.createChooser(share, "share wallpaper:"))
            } else {
                // ACTION_ATTACH_DATA with an image type offers apps that can use the picture, such
                // as wallpaper setters; the read grant lets the chosen app open the content URI.
                val intent = Intent(Intent.ACTION_ATTACH_DATA)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(imageUri, "image/*")
                intent.putExtra("mimeType", "image/*")
                startActivity(Intent.createChooser(intent, "壁纸设置:"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Shows a form for adding a GWBean entry made of two text fields and one picked image, stamped
 * with the current day. The image button either requests gallery permission or opens a system
 * chooser, and onActivityResult stores the picked URI in selectImg and shows a downsampled
 * preview. The push button checks the input, builds the bean, appends it to the list in
 * SPFTheaterFollow's third store, raises isUpdateGWUi and closes the fragment.
 */
package com.ralsator.white.fragment.story

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.PushDetailSimpleBinding
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.AppBase
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.GWBean
import com.ralsator.white.fragment.SPFTheaterFollow
import com.ralsator.white.pop.PopPushS
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddGWFragment(layoutRes: Int = R.layout.fragment_add_gw) :
    FragmentBase<PushDetailSimpleBinding>(layoutRes), PopPushS.IProtocolActionListener {
    private val popPushS by lazy {
        PopPushS(requireContext(), this)
    }
    /**
     * Content URI of the picked image as a string; it becomes img2 of the saved bean.
     */
    private var selectImg: String? = null
    private var gwBean: GWBean? = null
    private var bitmap: Bitmap? = null

    /**
     * Launches a chooser for ACTION_GET_CONTENT limited to image MIME types; the result is handled
     * in onActivityResult whatever the request code.
     */
    private fun selectNegative(requestCode: Int) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, ""),
            requestCode
        )
    }

    override fun lazyLoad() {
        bind.navBack.setOnClickListener {
            removeFullScreenFrag(AddGWFragment::class.java.name)
        }

        bind.ivXq.setOnClickListener {
            // A null permission value is not false, so it opens the picker directly.
            if (AppBase.instance.allPermissionsGranted.value == false) {
                checkAndRequestGalleryPermission()
            } else {
                selectNegative(-1)
            }
        }
        bind.ivPush.setOnClickListener {
            val str1 = bind.guessAnswerEt.text.toString()
            val str2 = bind.guessAnswerEt2.text.toString()
            // Both fields must be non-empty and an image must be picked before anything is saved.
            if (str1.isEmpty() || str2.isEmpty() || selectImg == null) {
                Toast.makeText(requireContext(), "请输入完整信息或选择图片", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // The time stamp is the current day in yyyy-MM-dd form under the default locale, with
            // no hour or minute.
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date: String = df.format(Date().time)
            // selectImg is non-null after the check above, so gwBean is always built here and the
            // !! below holds.
            gwBean = selectImg?.let {
                GWBean(
                    id = 0,
                    img2 = it,
                    content = str1,
                    content2 = str2,
                    time = date
                )
            }
            // Reads the list from the third store, appends the new bean at the end and writes the
            // whole list back.
            val list = SPFTheaterFollow.getDateModelListFromSp3(requireContext())
            list!!.add(gwBean!!)
            SPFTheaterFollow.saveDateModelListToSp3(requireContext(), list)
            // Raised after the save so a listener for this flag can see the added entry.
            AppBase.instance.isUpdateGWUi.value = true
            Toast.makeText(requireContext(), "添加成功", Toast.LENGTH_SHORT).show()
            removeFullScreenFrag(AddGWFragment::class.java.name)
        }
    }

    override fun getData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same Options instance is reused: the first decode fills outWidth and outHeight, and
        // the second applies inSampleSize.
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage = data.data!!
            // Recorded before the stream is opened, so a failed read still leaves this URI
            // selected.
            selectImg = selectedImage.toString()
            var fis: InputStream?
            try {
                fis = requireContext().contentResolver.openInputStream(selectedImage)
                BitmapFactory.decodeStream(fis, null, options)
                fis!!.close()
                val targetSize = 769
                var scaleFactor = 1
                // Example: an 800x800 image passes this test, but its halves of 400 are under 769,
                // so the factor stays 1; a 3000x2000 image gives halves 1500 and 1000 and ends at
                // a factor of 2.
                if (Math.max(options.outWidth, options.outHeight) > targetSize) {
                    val halfWidth: Int = options.outWidth / 2
                    val halfHeight: Int = options.outHeight / 2
                    while (halfWidth / scaleFactor > targetSize || halfHeight / scaleFactor > targetSize) {
                        scaleFactor *= 2
                    }
                }
                // BitmapFactory treats inSampleSize as a divisor of each dimension, so a factor of
                // 2 decodes about a quarter of the pixels.
                options.inSampleSize = scaleFactor
                options.inJustDecodeBounds = false
                fis = requireContext().contentResolver.openInputStream(selectedImage)
                // The use block closes the reopened stream after the decode.
                bitmap = fis?.use { BitmapFactory.decodeStream(it, null, options) }
                bind.ivXq.setImageBitmap(bitmap)
            } catch (e: IOException) {
            }
        } else {
            // Shown on a cancelled pick or a missing result; any earlier selection is kept.
            Toast.makeText(requireContext(), "Please select a photo before editing it.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Listener callback from PopPushS; it only removes this fragment.
     */
    override fun onAgreeClickListener() {
        removeFullScreenFrag(AddGWFragment::class.java.name)
    }

    override fun createBinding(view: View) = PushDetailSimpleBinding.bind(view)

    override fun statusBar() {

    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    companion object {

        /**
         * Puts the given type into the arguments under "type".
         */
        fun newInstance(type: Int): AddGWFragment {
            val args = Bundle()
            val fragment = AddGWFragment()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a form for adding a CPBean entry made of three text fields and one picked image. Tapping
 * the image opens a system image chooser, or asks for gallery permission when AppBase reports that
 * it is missing. onActivityResult records the picked URI in selectImg and shows a downsampled
 * preview. Tapping push checks the fields and the URI, appends a bean to the list kept through
 * SPFTheaterFollow's second store, raises isUpdateCPUi and closes the fragment.
 */
package com.ralsator.white.fragment.story

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.PushDetailBinding
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.AppBase
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.CPBean
import com.ralsator.white.fragment.SPFTheaterFollow
import com.ralsator.white.pop.PopPushS
import java.io.IOException
import java.io.InputStream

class AddCPFragment(layoutRes: Int = R.layout.fragment_add_cp) :
    FragmentBase<PushDetailBinding>(layoutRes), PopPushS.IProtocolActionListener {
    private val popPushS by lazy {
        PopPushS(requireContext(), this)
    }
    /**
     * Holds the picked image's content URI as a string; this string, not the decoded bitmap, is
     * what the saved bean keeps in img2.
     */
    private var selectImg: String? = null
    private var cpBean: CPBean? = null
    /**
     * Used only for the on-screen preview; it is never persisted.
     */
    private var bitmap: Bitmap? = null

    /**
     * Asks for any image through ACTION_GET_CONTENT inside a chooser with an empty title; the
     * answer arrives in onActivityResult, which ignores the request code.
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
            removeFullScreenFrag(AddCPFragment::class.java.name)
        }
        bind.ivXq.setOnClickListener {
            // Only an explicit false triggers the permission request; a null value falls through
            // to the picker.
            if (AppBase.instance.allPermissionsGranted.value == false) {
                checkAndRequestGalleryPermission()
            } else {
                selectNegative(-1)
            }
        }
        bind.ivPush.setOnClickListener {
            val str1 = bind.guessAnswerEt.text.toString()
            val str2 = bind.guessAnswerEt2.text.toString()
            val str3 = bind.guessAnswerEt3.text.toString()
            // Each of the three fields must be non-empty and an image must have been picked; text
            // made only of spaces still passes.
            if (str1.isEmpty() || str2.isEmpty() || str3.isEmpty() || selectImg == null) {
                Toast.makeText(requireContext(), "请输入完整信息或选择图片", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // selectImg is non-null once past the check above, so this let always yields a bean
            // and the !! below holds. Every entry gets id 0 and img 0, and nothing here makes
            // them unique.
            cpBean = selectImg?.let {
                CPBean(
                    id = 0,
                    img = 0,
                    img2 = it,
                    name = str1,
                    cl = str2,
                    zuozhe = str3
                )
            }
            // The whole stored list is read, extended at its end and written back, so earlier
            // entries keep their order.
            val list = SPFTheaterFollow.getDateModelListFromSp2(requireContext())
            list!!.add(cpBean!!)
            SPFTheaterFollow.saveDateModelListToSp2(requireContext(), list)
            // The flag is raised only after the save, so anything reacting to it can already read
            // the new entry.
            AppBase.instance.isUpdateCPUi.value = true
            Toast.makeText(requireContext(), "添加成功", Toast.LENGTH_SHORT).show()
            removeFullScreenFrag(AddCPFragment::class.java.name)
        }
    }

    override fun getData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One Options object serves both decodes: the first fills outWidth and outHeight, and the
        // second reuses it with inSampleSize set.
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage = data.data!!
            // selectImg is set before any reading, so it stays set even if an IOException stops
            // the preview from updating.
            selectImg = selectedImage.toString()
            var fis: InputStream?
            try {
                fis = requireContext().contentResolver.openInputStream(selectedImage)
                BitmapFactory.decodeStream(fis, null, options)
                fis!!.close()
                val targetSize = 769
                var scaleFactor = 1
                // Example: for a 4000x3000 image the halves are 2000 and 1500, so the factor goes
                // 1, 2, 4 and stops at 4 (500 and 375), which decodes to about 1000x750.
                if (Math.max(options.outWidth, options.outHeight) > targetSize) {
                    val halfWidth: Int = options.outWidth / 2
                    val halfHeight: Int = options.outHeight / 2
                    // Doubling keeps the sample size a power of two; the loop ends once both
                    // halves divided by it are at most 769.
                    while (halfWidth / scaleFactor > targetSize || halfHeight / scaleFactor > targetSize) {
                        scaleFactor *= 2
                    }
                }
                options.inSampleSize = scaleFactor
                options.inJustDecodeBounds = false
                fis = requireContext().contentResolver.openInputStream(selectedImage)
                // use closes the second stream once decoding finishes.
                bitmap = fis?.use { BitmapFactory.decodeStream(it, null, options) }
                bind.ivXq.setImageBitmap(bitmap)
            } catch (e: IOException) {
            }
        } else {
            // A cancelled pick or a missing result shows this toast and leaves any earlier
            // selectImg in place.
            Toast.makeText(requireContext(), "Please select a photo before editing it.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Callback from PopPushS.IProtocolActionListener; here it just closes this fragment.
     */
    override fun onAgreeClickListener() {
        removeFullScreenFrag(AddCPFragment::class.java.name)
    }

    override fun createBinding(view: View) = PushDetailBinding.bind(view)

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    companion object {

        /**
         * Stores the given type in the arguments under the key "type".
         */
        fun newInstance(type: Int): AddCPFragment {
            val args = Bundle()
            val fragment = AddCPFragment()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}

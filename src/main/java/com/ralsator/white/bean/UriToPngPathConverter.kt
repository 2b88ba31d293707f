/*
 * Decodes each content Uri to a Bitmap and writes it as a PNG with a random UUID name in the app's
 * external Pictures directory, collecting absolute paths. Uris that cannot be opened or decoded,
 * and saves that throw IOException, are dropped, so three Uris with one failure give two paths and
 * result indexes need not match input indexes.
 */
package com.ralsator.white.bean

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

object UriToPngPathConverter {

    private fun createPngFile(context: Context): File {
        // getExternalFilesDir can return null; File then resolves the UUID name on its own.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // 创建PNG文件
        return File(storageDir, UUID.randomUUID().toString() + ".png")
    }

    private fun getBitmapFromUri(uri: Uri, contentResolver: ContentResolver): Bitmap? {
        return try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // decodeStream yields null for undecodable data, which the caller treats like an open
            // failure; use closes the stream either way.
            inputStream?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    private fun saveBitmapAsPng(bitmap: Bitmap, context: Context): String {
        val pngFile = createPngFile(context)

        // 检查文件是否存在，如果存在则删除
        if (pngFile.exists()) {
            pngFile.delete()
        }

        return try {
            // 将 Bitmap 保存为 PNG
            val fos = FileOutputStream(pngFile)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // 返回保存的 PNG 文件的绝对路径
            pngFile.absolutePath
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * An empty input list returns an empty list.
     */
    fun convertUrisToPngPaths(uris: List<Uri>, context: Context): ArrayList<String> {
        val pngPaths = ArrayList<String>()
        for (uri in uris) {
            val bitmap = getBitmapFromUri(uri, context.contentResolver)
            if (bitmap != null) {
                val pngPath = saveBitmapAsPng(bitmap, context)
                // An empty string is the save failure marker from saveBitmapAsPng.
                if (pngPath.isNotEmpty()) {
                    pngPaths.add(pngPath)
                }
            }
        }
        return pngPaths
    }
}

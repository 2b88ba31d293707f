/*
 * Helps with files used when saving video. It picks a storage directory and creates it, deletes a
 * directory tree depth first, and builds time-stamped .mp4 file names. No method keeps state, so
 * they can be called in any order.
 */
package com.ralsator.white.bean

import android.content.Context
import android.os.Environment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUtil {

    fun getAlbumDir(context: Context): File {

        // When external storage is mounted, the app-specific Movies directory is used; if that
        // comes back null, a folder named after the package inside the public Movies directory is
        // used instead. Otherwise internal storage is used.
        val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                context.packageName
            )
        } else {
            context.filesDir
        }
        // Creates the directory and any missing parents, so callers can write into it straight
        // away.
        if(!dir.exists()){
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 递归删除目录及其子目录和文件
     * @param directoryPath 要删除的目录路径
     */
    fun deleteDirectory(directoryPath: String) {
        val directory = File(directoryPath)

        // A missing path or a plain file is only logged, and nothing is deleted.
        if (!directory.exists() || !directory.isDirectory) {
            println("目录不存在或者不是一个目录结构: $directoryPath")
            return
        }

        // Children are removed first because File.delete removes only an empty directory. If
        // listFiles returns null, no child is removed, so the final delete fails unless the
        // directory is already empty.
        val files = directory.listFiles()
        files?.let { fileList ->
            for (file in fileList) {
                if (file.isFile) {
                    // 是文件，直接删除
                    file.delete()
                } else if (file.isDirectory) {
                    // 是目录，递归删除
                    deleteDirectory(file.absolutePath)
                }
            }
        }

        // 删除空目录
        if (directory.delete()) {
            println("目录删除成功: $directoryPath")
        } else {
            println("目录删除失败: $directoryPath")
        }

    }

    /**
     * 生成新的视频文件名
     */
    fun getVideoFileName(): String {
        // The name has one-second resolution, so two calls within the same second return the same
        // name, for example VID_<yyyyMMdd>_<HHmmss>.mp4 for both.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "VID_"+timeStamp + ".mp4"
    }

}

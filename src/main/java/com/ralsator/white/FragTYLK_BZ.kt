/*
 * Lets the user pick two to four images, turns them into an MP4 album video, and keeps a grid of
 * the finished videos that can be played, multi-selected and deleted. The picker result is
 * converted to PNG paths off the main thread and posted to selectedImageUris. Its observer runs
 * ImageToVideoConverter, checks the output file, registers it with the media scanner and appends a
 * YJBean to yingJIBeans. That list is read from and written back through SPFTheaterFollow, and any
 * value set on isUpdate makes the grid reload from it. lazyLoad registers every observer and
 * builds the adapter, so these LiveData changes only reach the screen once it has run.
 */
package com.ralsator.white

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.VideoPlayerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsator.white.adapter.YJAdapter
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.ImageToVideoConverter
import com.ralsator.white.bean.UriToPngPathConverter
import com.ralsator.white.bean.YJBean
import com.ralsator.white.fragment.SPFTheaterFollow
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener

class FragTYLK_BZ(layoutResID: Int = com.dorvaria.quan.videowzproject.R.layout.frag_tylk_bz) : FragmentBase<VideoPlayerBinding>(layoutResID), View.OnClickListener,
    OnItemClickListener {
    companion object {
        /**
         * Supplies an empty arguments bundle; the fragment reads nothing from it.
         */
        fun newInstance(): FragTYLK_BZ {
            val args = Bundle()
            val fragment = FragTYLK_BZ()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Holds the PNG paths made from the picked images; a non-empty value starts video creation in
     * the observer set up in lazyLoad.
     */
    var selectedImageUris = MutableLiveData<List<String>>()
    /**
     * Holds the album list shared by the grid adapter and persistence; deletion and creation
     * change it in place and then save it.
     */
    var yingJIBeans = MutableLiveData<MutableList<YJBean>>()
    /**
     * Holds the first picked image's Uri string, used as the cover of the next album entry rather
     * than its converted PNG path.
     */
    var firstUri = MutableLiveData<String>()
    /**
     * Acts only as a refresh signal: the observer ignores the number, so 1, 2 and 3 all just
     * reload the grid.
     */
    var isUpdate = MutableLiveData<Int>()
    private val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (uris.isNotEmpty()) {
                // An empty pick (cancelled picker) does nothing; one image or five or more only
                // shows the hint toast.
                when(uris.size){
                    in 2..4->{
                        // The cover is recorded before conversion, so a later pick overwrites it
                        // even if an earlier video is still being made.
                        firstUri.postValue(uris[0].toString())
                        // Conversion runs on IO, but the loading text must be shown on the main
                        // thread first because it touches views.
                        lifecycleScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                showLoadingAnimation(bind.progressCircular)
                            }
                            //把多选的图片转换为路径，存到selectedImageUris中，也就是convertUrisToPngPaths
                            selectedImageUris.postValue(
                                UriToPngPathConverter.convertUrisToPngPaths(
                                    uris,
                                    requireContext()
                                )
                            )
                        }
                    }
                    else->{
                        Toast.makeText(
                            requireContext(),
                            "请至少选择2到4张图片",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
        }
    override fun createBinding(view: View): VideoPlayerBinding {
        return VideoPlayerBinding.bind(view)
    }
    override fun statusBar() {

    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    /**
     * Setting isUpdate reloads the grid once the observer from lazyLoad is active, since LiveData
     * hands the latest value to a new observer.
     */
    override fun getData() {
        isUpdate.value=2
    }

    override fun lazyLoad() {
        // The stored list is cast to a mutable list because additions and index removals are done
        // directly on it.
        yingJIBeans.value=SPFTheaterFollow.getDateModelListFromSp4(requireContext()) as MutableList<YJBean>

        //点击资源图片，实现多选的功能
        bind.addYj.setOnClickListener {
            pickImages()
        }
        //副线程立即，实现convertImagesToVideo制作为影集
        selectedImageUris.observe(viewLifecycleOwner,Observer { it ->
            if(it.size>0){
                // The converter reports through a callback whose empty-string result means
                // failure, and an exception anywhere lands in the catch below.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        withContext(Dispatchers.Default) {
                            ImageToVideoConverter().convertImagesToVideo(
                                it,
                                getAlbumVideoPath()
                            ) { videoPath ->
                                if (videoPath != "") {
                                    // runBlocking holds the callback's thread until the UI work on
                                    // Main finishes, so the list is updated and saved before
                                    // conversion returns.
                                    runBlocking(Dispatchers.Main) {
                                        hideLoadingAnimation(bind.progressCircular)
                                        //一定得再加个判断，判断转换成功后的影集是否真的生成了
                                        if(isMp4FileAvailable(videoPath)&&isMp4FileValid(videoPath)){
                                            // 扫描媒体库
                                            scanVideoToMediaLibrary(requireContext(), videoPath)
                                            // If no cover was recorded, no entry is added, yet the
                                            // list is still saved and the grid still refreshed.
                                            firstUri.value?.let { cover ->
                                                yingJIBeans.value!!.add(YJBean(0,cover,videoPath))
                                            }
                                            SPFTheaterFollow.saveDateModelListToSp4(requireContext(),yingJIBeans.value!!)
                                            isUpdate.postValue(1)
                                            Toast.makeText(
                                                requireContext(),
                                                "视频制作成功",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }else{
                                            Toast.makeText(
                                                requireContext(),
                                                "视频制作失败",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                    }
                                } else {
                                    runBlocking(Dispatchers.Main) {
                                        hideLoadingAnimation(bind.progressCircular)
                                        Toast.makeText(
                                            requireContext(),
                                            "视频制作失败",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                }
                            }
                        }
                    }catch (e:Exception){
                        withContext(Dispatchers.Main) {
                            hideLoadingAnimation(bind.progressCircular)
                            Toast.makeText(
                                requireContext(),
                                "视频制作失败",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        })
        // The adapter starts with the list loaded above; later refreshes go through setNewInstance
        // in the isUpdate observer.
        val yingJIAdapter=YJAdapter(
            requireContext(),
            data =yingJIBeans.value)
        yingJIAdapter.setOnItemClickListener(this)
        bind.gradView.layoutManager = GridLayoutManager(context, 3)
        bind.gradView.adapter = yingJIAdapter
        // Enters multi-select mode and shows the action bar; tapping again while in select mode
        // only shows the bar.
        bind.rl.setOnClickListener {
            if(!yingJIAdapter.isInSelectMode()){
                yingJIAdapter.setInSelectMode(true)
            }
            ExtensionView.show(bind.ll)
        }
        yingJIBeans.observe(this, Observer {


        })
        bind.cancelIv.setOnClickListener {
            if(yingJIAdapter.isInSelectMode()){
                yingJIAdapter.setInSelectMode(false)
            }
            ExtensionView.hide(bind.ll)

        }
        // Switches between the grid and the empty placeholder by list size, then hands the current
        // list to the adapter.
        isUpdate.observe(this, Observer {
            if(yingJIBeans.value!!.size>0){
                ExtensionView.hide(bind.ivNullJl)
                ExtensionView.show(bind.gradView)
            }else{
                ExtensionView.hide(bind.gradView)
                ExtensionView.show(bind.ivNullJl)
            }
            yingJIAdapter.setNewInstance(yingJIBeans.value!!)
            yingJIAdapter.notifyDataSetChanged()
        })
        bind.deleteIv.setOnClickListener {
            val selectedItems=yingJIAdapter.getSelectedItems()
            if(!selectedItems.isEmpty()){
                // Removing from the highest index first keeps the lower indices valid: for
                // selections 1 and 3, index 3 goes before 1, while ascending order would remove
                // the item at original index 4 second.
                selectedItems.sortDescending()
                for(i in selectedItems){
                    yingJIBeans.value!!.removeAt(i)
                }
                yingJIAdapter.notifyDataSetChanged()
                // This triggers the isUpdate observer, which also swaps in the placeholder if the
                // list became empty.
                isUpdate.value=3
                SPFTheaterFollow.saveDateModelListToSp4(requireContext(),yingJIBeans.value!!)
                yingJIAdapter.clearSelectedItems()
                Toast.makeText(
                    requireContext(),
                    "已删除选中的影集",
                    Toast.LENGTH_SHORT
                ).show()
            }else{

                Toast.makeText(
                    requireContext(),
                    "请先选择要删除的影集",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    private val LOADING_TEXT_BASE = "正在制作影集"
    private val LOADING_DOTS_MAX_COUNT = 3
    private val mainHandler = Handler(Looper.getMainLooper())
    private fun showLoadingAnimation(textView: TextView) {
        textView.visibility = View.VISIBLE
        var dotCount = 0
        val loadingRunnable = object : Runnable {
            override fun run() {
                // The count wraps through four states, from no dots to three: dotCount 5 gives 5 %
                // 4 = 1, so one dot.
                val dots = ".".repeat(dotCount % (LOADING_DOTS_MAX_COUNT + 1))
                val text = LOADING_TEXT_BASE + dots
                textView.text = text
                dotCount++
                // 延迟500毫秒后再次执行此任务，实现循环显示循环动画效果
                mainHandler.postDelayed(this, 500)
            }
        }
        // 启动循环显示任务
        mainHandler.post(loadingRunnable)
    }

    private fun hideLoadingAnimation(textView: TextView) {
        textView.visibility = View.GONE
        // 移除所有待执行的任务
        mainHandler.removeCallbacksAndMessages(null)
    }
    fun getAlbumVideoPath():String{
        val albumVideoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // 生成目标文件路径（以当前时间戳生成文件名）
        val mp4FileName = "${System.currentTimeMillis()}.mp4"
        // The video is written to the public Pictures folder, where the media scan publishes it,
        // named by the current time in milliseconds, e.g. "1700000000000.mp4". Before Android 11
        // the app may not write there without a storage permission, so it goes to the app's own
        // Movies folder, which the system does not clear as it does the cache.
        val mp4File = File(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) albumVideoDir else requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), mp4FileName)
        // 确保文件所在的目录存在，不存在则创建
        if (!mp4File.parentFile.exists()) {
            mp4File.parentFile.mkdirs()
        }
        return mp4File.absolutePath
    }
    /**
     * This only proves the file exists and is not empty; isMp4FileValid checks that it actually
     * decodes.
     */
    fun isMp4FileAvailable(filePath: String): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            // 文件不存在，不可用
            return false
        }

        if (file.length() == 0L) {
            // 文件大小为0，不可用
            return false
        }

        return true
    }
    fun isMp4FileValid(filePath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath) // 设置MP4文件的路径
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing or non-numeric duration yields false, as does zero, so only a positive
            // length counts as valid.
            duration?.toLongOrNull()?.let { it > 0 } == true //不为空的判断，符合条件值进行判断是否大于0
        } catch (e: Exception) {
            // 发生异常，说明文件可能无法正常读取或解析
            false
        } finally {
            // Released in finally so the retriever's native resources are freed on success and on
            // failure alike.
            retriever.release()
        }
    }
    /**
     * The scan is asynchronous; its result is only logged and does not affect the success toast.
     */
    private fun scanVideoToMediaLibrary(context: Context, videoPath: String) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(videoPath),
            null // 此处不需要额外指定媒体类型，让系统自动识别
        ) { path, uri ->
            if (uri != null) {
                Log.d("VideoSync", "视频已成功同步到相册，路径: $path，Uri: $uri")
            } else {
                Log.e("VideoSync", "视频同步到相册失败，路径: $path")
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Each tap replaces the completion, back and prepared listeners, so only those of the last
     * tapped video stay in effect.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 检查position是否在合法范围内
        if (yingJIBeans.value != null && position >= 0 && position < yingJIBeans.value!!.size) {
            val selectedVideo = yingJIBeans.value!![position]
            // 显示RelativeLayout
            ExtensionView.show(bind.rlVideo)
            ExtensionView.show(bind.videoView)
            val videoPath = selectedVideo.path
            val uri = Uri.parse(videoPath)
            bind.videoView.setVideoURI(uri)
            bind.videoView.setOnCompletionListener {
                // 播放完成后可以进行一些操作，比如隐藏 RelativeLayout 等
            }
            // Back hides only the outer layout; videoView itself stays visible and is not stopped
            // here.
            bind.videoBack.setOnClickListener {
                // 隐藏RelativeLayout
                ExtensionView.hide(bind.rlVideo)
            }
            bind.videoView.start()
            // The listener is set after start, so it is relied on to fire once the video prepares
            // and then stretches the view to fill its parent.
            bind.videoView.setOnPreparedListener {
                val layoutParams = bind.videoView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bind.videoView.layoutParams = layoutParams
            }
        } else {
            Log.e("OnItemClickError", "非法的索引位置或者yingJIBeans.value为空，position: $position")
            ExtensionView.hide(bind.videoView)
        }
    }
    fun pickImages() {
        // Only an explicit false on either flag routes to the permission request; a flag still
        // null counts as granted and opens the picker.
        if(AppBase.instance.allPermissionsGranted.value!=false&&AppBase.instance.allPermissionsGranted2.value!=false){
            pickImagesLauncher.launch("image/*")
        }else{
            checkAndRequestPermissions2()
        }

    }

}

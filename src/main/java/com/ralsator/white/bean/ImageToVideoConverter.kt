/*
 * Turns a list of image files into an H.264 MP4 at 1920x1080 with one frame per image. The public
 * method configures an encoder that takes its input from a Surface and a MediaMuxer that writes
 * the file. Each decoded image is drawn onto the surface. The encoder output is then drained, and
 * the muxer track is added when the first format change arrives. Each sample gets the timestamp
 * queued when its image was posted. Everything runs on the calling thread. The callback gets the
 * video path on success, or an empty string when a step throws.
 */
package com.ralsator.white.bean

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log

import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ImageToVideoConverter {
    /**
     * Compresses the bitmap to JPEG at quality 100 and returns the bytes in a new array.
     */
    private fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Walks MediaCodecList in index order and returns the first encoder whose supported types
     * match the MIME type, ignoring case. Returns null if none match.
     */
    private fun selectCodec(mimeType: String): MediaCodecInfo? {
        val numCodecs = MediaCodecList.getCodecCount()

        for (i in 0 until numCodecs) {
            val codecInfo = MediaCodecList.getCodecInfoAt(i)
            // 跳过非编码器 (只要编码器)
            if (!codecInfo.isEncoder) {
                continue
            }

            // 检查该编码器是否支持我们所需的MIME类型
            for (type in codecInfo.supportedTypes) {
                if (type.equals(mimeType, ignoreCase = true)) {
                    return codecInfo
                }
            }
        }

        return null
    }

    /**
     * Blocks until every image has been posted and drained. The callback is called from inside
     * this method, not later.
     */
    fun convertImagesToVideo(
        imagePath: List<String>,
        videoPath: String,
        onSuccess: (String) -> Unit
    ) {
        // Both stay unset (-1 and false) until the encoder reports its output format. They are
        // only read and written on this thread.
        val videoTrackIndex = AtomicInteger(-1)
        val muxerStarted = AtomicBoolean(false)

        try {
            // Width and height here must match the Rect used for drawing below. The bitrate is
            // 36864000 bits per second.
            val mediaFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080
            )
            mediaFormat.setInteger(
                MediaFormat.KEY_BIT_RATE,
                36864000 //码率
            )
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25) //帧率
            //使用 Surface 作为编码器的输入
            mediaFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)

            val mediaMuxer = MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            // MediaCodec requires this order: configure, then createInputSurface, then start.
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            val inputSurface = mediaCodec.createInputSurface()
            mediaCodec.start()

            var numFrames = 0
            // Holds whole seconds since the epoch. Image k gets (base + k) seconds, so frames are
            // one second apart whatever KEY_FRAME_RATE says.
            var lastTimestamp = System.currentTimeMillis() / 1000
            // The time of each posted picture, taken in order by the encoder's output samples.
            val frameTimes = ArrayDeque<Long>()
            val initialFormat = mediaCodec.outputFormat
            for (i in imagePath) {
                // decodeFile returns null for an unreadable file, and that image is skipped.
                // numFrames still advances, so later images keep their time slots: if image 1
                // fails, image 2 still gets base + 2.
                val bitmap = BitmapFactory.decodeFile(i)
                bitmap?.let {
                    // The whole bitmap is stretched to fill 1920x1080, so its aspect ratio is not
                    // kept.
                    val canvas = inputSurface.lockCanvas(Rect(0, 0, 1920, 1080))
                    canvas.drawBitmap(it, null, Rect(0, 0, 1920, 1080), null)
                    inputSurface.unlockCanvasAndPost(canvas)
                    // Multiplies by 1000000 as a Long to turn seconds into microseconds without
                    // Int overflow.
                    frameTimes.addLast(1000000L * (lastTimestamp + numFrames))
                    // After the last image the encoder is told the input has ended, and the loop
                    // below drains it up to its end-of-stream output.
                    if (numFrames == imagePath.size - 1) {
                        mediaCodec.signalEndOfInputStream()
                    }
                    val bufferInfo = MediaCodec.BufferInfo()
                    while (true) {

                        // Waits at most 20000 µs (20 ms); on timeout the loop moves on to the next
                        // image, or after the last image waits again.
                        val outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 20000)
                        Log.e("Codec", "outputBufferIndex=$outputBufferIndex")
                        if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            // no output available yet
                            Log.e("Codec", "no output from encoder available")
                            // Before the last image, a timeout stops draining so the next image
                            // can be posted. After the last image, polling repeats until the
                            // end-of-stream buffer arrives.
                            if (numFrames < imagePath.size - 1) break
                        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            val newFormat: MediaFormat = mediaCodec.outputFormat
                            // Only the first format change adds the track and starts the muxer.
                            // Later changes are ignored.
                            if (!muxerStarted.get()) {
                                videoTrackIndex.set(mediaMuxer.addTrack(newFormat))
                                Log.e("TrackAdd", "成功添加轨道，轨道索引: ${videoTrackIndex.get()}，格式: ${newFormat}")
                                muxerStarted.set(true)
                                Log.e(
                                    "Codec",
                                    "output format changes videoTrackIndex=${videoTrackIndex.get()}"
                                )
                                // MediaMuxer accepts tracks only before start, so addTrack has to
                                // come first.
                                mediaMuxer.start()
                            }

                        } else if (outputBufferIndex >= 0) {
                            // normal flow
                            val encoderOutputBuffer =
                                mediaCodec.getOutputBuffer(outputBufferIndex)
                            if (encoderOutputBuffer == null) {
                                Log.e(
                                    "Codec",
                                    "encoderOutputBuffer $outputBufferIndex was null"
                                )
                                // Ends draining for this image only; the outer loop goes on to the
                                // next image.
                                break
                            }

                            // Codec config data is already in the track's format, so it is not
                            // written as a sample.
                            if (bufferInfo.size != 0 && bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                                if (encoderOutputBuffer.remaining() <= 0) {
                                    Log.e("DataWrite", "编码数据为空，无法写入，outputBufferIndex=$outputBufferIndex")
                                    break
                                }
                                // Replaces the encoder timestamp with (lastTimestamp + index of
                                // its image) seconds in µs, e.g. base 1000 and image 2 gives
                                // 1002000000. The encoder's own flags are kept.
                                bufferInfo.presentationTimeUs = frameTimes.removeFirst()
                                Log.e("Codec", "videoTrackIndex=${videoTrackIndex} info=${bufferInfo}")

                                if (videoTrackIndex.get() >= 0) { //轨道添加完成之前（即收到INFO_OUTPUT_FORMAT_CHANGED之前）不写入数据
                                    try {
                                        mediaMuxer.writeSampleData(
                                            videoTrackIndex.get(),
                                            encoderOutputBuffer,
                                            bufferInfo
                                        )
                                    } catch (e: Exception) {
                                        Log.e("DataWriteError", "写入视频数据样本时出现异常: ${e.message}", e)
                                        // On a write error, the muxer and codec are stopped and
                                        // released. If stopping throws, they are only released,
                                        // and the callback gets an empty string.
                                        try {
                                            mediaMuxer.stop()
                                            mediaMuxer.release()
                                            mediaCodec.stop()
                                            mediaCodec.release()
                                        }catch (e: Exception) {
                                            mediaCodec.release()
                                            mediaMuxer.release()
                                            Log.e("MuxerStopError", "停止MediaMuxer时出现异常: ${e.message}", e)
                                        }
                                        onSuccess("")
                                        return
                                    }
                                }
                            }
                            // Every buffer goes back to the encoder, whether or not it was
                            // written. Passing false means it is not rendered to a surface.
                            mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
                            // The end-of-stream flag appears only after signalEndOfInputStream, so
                            // draining ends here just once, for the last image.
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                        } else {
                            // Any other negative status ends draining for this image.
                            Log.e("Codec", "outputBufferIndex=$outputBufferIndex")
                            break
                        }
                    }
                }
                numFrames++
            }
            // The input surface is released before the codec is stopped.
            inputSurface.release()
            // MediaMuxer.stop throws IllegalStateException if the muxer was never started, for
            // example when no image decoded and so no format change arrived. In that case both
            // objects are only released.
            try {
                mediaMuxer.stop()
                mediaCodec.stop()
                mediaCodec.release()
                mediaMuxer.release()
            } catch (e: IllegalStateException) {
                mediaCodec.release()
                mediaMuxer.release()
                onSuccess("")
                Log.e("MuxerReleaseError", "释放 MediaMuxer 时出现异常: ${e.message}", e)
                return
            }
            onSuccess(videoPath)
        } catch (e: Exception) {
            e.printStackTrace()
            onSuccess("")
        }
    }


}

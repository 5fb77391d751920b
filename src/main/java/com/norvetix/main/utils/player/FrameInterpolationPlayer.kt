package com.norvetix.main.utils.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.norvetix.glide.setUrlAsBitmap
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FrameInterpolationPlayer(private val imageView: ImageView) {

    private val handler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val frameInterpolator = FrameInterpolator()

    private var imageSources: List<ImageSource> = emptyList()
    private var intervalMillis = 3000L
    private var interpolationFrames = 5
    private var useMotionEstimation = false

    private var currentIndex = 0
    private var currentBitmap: Bitmap? = null
    private var nextBitmap: Bitmap? = null
    private var interpolatedFrames: List<Bitmap> = emptyList()
    private var currentInterpolatedIndex = -1

    private var isPlaying = false
    private var playRunnable: Runnable? = null
    private var interpolationRunnable: Runnable? = null
    // pause (and so stop) moves this on; a load or blend begun before it is dropped when it ends,
    // so a start after pause runs one scheduling chain, not two.
    private var playSession = 0

    fun setImageUrls(urls: List<String>): FrameInterpolationPlayer {
        // Replacing the sources restarts from the first image.
        imageSources = urls.map { ImageSource.NetworkImage(it) }
        currentIndex = 0
        return this
    }

    fun setAssetsImageNames(fileNames: List<String>): FrameInterpolationPlayer {
        imageSources = fileNames.map { ImageSource.AssetsImage(it) }
        currentIndex = 0
        return this
    }

    fun setImageSources(sources: List<ImageSource>): FrameInterpolationPlayer {
        imageSources = sources
        currentIndex = 0
        return this
    }

    fun setInterval(intervalMillis: Long): FrameInterpolationPlayer {
        this.intervalMillis = intervalMillis
        return this
    }

    fun setInterpolationFrames(frameCount: Int): FrameInterpolationPlayer {
        this.interpolationFrames = frameCount
        return this
    }

    fun setUseMotionEstimation(use: Boolean): FrameInterpolationPlayer {
        this.useMotionEstimation = use
        return this
    }

    fun start() {
        if (imageSources.isEmpty() || isPlaying) return

        isPlaying = true
        loadInitialBitmap()
    }

    private fun loadInitialBitmap() {
        if (imageSources.isEmpty()) return

        val session = playSession
        loadBitmap(imageSources[currentIndex]) { bitmap ->
            if (session != playSession) return@loadBitmap
            currentBitmap = bitmap?.copy(bitmap.config, true)
            currentBitmap?.let { imageView.setImageBitmap(it) }
            // Scheduling still happens after a failed load. generateInterpolatedFrames then skips
            // straight to completeTransition, so playback moves on.
            scheduleNextImage()
        }
    }

    private fun scheduleNextImage() {
        playRunnable = Runnable {
            if (isPlaying) {
                // Sources emptied by a setter leave nothing to show next, so playback pauses there
                // and start begins it again once sources are set.
                if (imageSources.isEmpty()) {
                    pause()
                    return@Runnable
                }
                // The next index is taken when the runnable fires, so it follows the current sources
                preloadNextBitmap((currentIndex + 1) % imageSources.size)
            }
        }
        handler.postDelayed(playRunnable!!, intervalMillis)
    }

    private fun preloadNextBitmap(nextIndex: Int) {
        val session = playSession
        loadBitmap(imageSources[nextIndex]) { bitmap ->
            if (session != playSession) return@loadBitmap
            nextBitmap = bitmap?.copy(bitmap.config, true)
            generateInterpolatedFrames()
        }
    }

    private fun loadBitmap(imageSource: ImageSource, callback: (Bitmap?) -> Unit) {
        when (imageSource) {
            is ImageSource.NetworkImage -> {
                imageView.setUrlAsBitmap(imageSource.url) { bitmap ->
                    callback(bitmap)
                }
            }
            is ImageSource.AssetsImage -> {
                executor.execute {
                    try {
                        val inputStream = imageView.context.assets.open(imageSource.fileName)
                        // decodeStream returns null for data it cannot decode, and that null
                        // reaches the callback like a failed load.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        handler.post { callback(bitmap) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        handler.post { callback(null) }
                    }
                }
            }
        }
    }

    private fun generateInterpolatedFrames() {
        // If either image failed to load, no frames are blended. completeTransition promotes
        // nextBitmap, even a null one, to current.
        if (currentBitmap == null || nextBitmap == null) {
            completeTransition()
            return
        }

        // Asset decoding and blending share one thread, so they run one at a time. Results are
        // posted back so player state changes on the main thread.
        // The blend reads its own references; stop queues their recycle behind it on the executor.
        val session = playSession
        val current = currentBitmap!!
        val next = nextBitmap!!
        executor.execute {
            try {
                val frames = if (useMotionEstimation) {
                    frameInterpolator.interpolateFramesWithMotionEstimation(
                        current, next, interpolationFrames
                    )
                } else {
                    frameInterpolator.interpolateFrames(
                        current, next, interpolationFrames
                    )
                }

                handler.post {
                    // After a pause or stop the frames are not shown, so they are recycled here.
                    if (session != playSession) {
                        frames.forEach { it.recycle() }
                        return@post
                    }
                    interpolatedFrames = frames
                    currentInterpolatedIndex = -1
                    playInterpolatedFrames()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post { if (session == playSession) completeTransition() }
            }
        }
    }

    private fun playInterpolatedFrames() {
        // Cancels a pending frame runnable so two transitions never drive the view at once.
        interpolationRunnable?.let { handler.removeCallbacks(it) }

        if (interpolatedFrames.isEmpty()) {
            completeTransition()
            return
        }

        // A transition shows every interpolated frame, then nextBitmap, then one more tick before
        // completeTransition. With 3000ms and 5 frames: 3000/6 = 500ms per tick, so about 3000ms
        // in all. After that, scheduleNextImage waits another interval, so each image takes about
        // twice intervalMillis plus load time.
        val frameInterval = intervalMillis / (interpolationFrames + 1)
        var frameIndex = 0

        interpolationRunnable = object : Runnable {
            override fun run() {
                // After pause the chain ends here and schedules nothing further.
                if (!isPlaying) return

                if (frameIndex < interpolatedFrames.size) {
                    imageView.setImageBitmap(interpolatedFrames[frameIndex])
                    frameIndex++
                    handler.postDelayed(this, frameInterval)
                } else if (frameIndex == interpolatedFrames.size) {
                    nextBitmap?.let { imageView.setImageBitmap(it) }
                    frameIndex++
                    handler.postDelayed(this, frameInterval)
                } else {
                    completeTransition()
                }
            }
        }

        handler.post(interpolationRunnable!!)
    }

    private fun completeTransition() {
        // Wraps to 0 after the last source. Sources emptied by a setter during playback give 0
        // too, rather than a modulo by zero; the next tick then pauses.
        currentIndex = (currentIndex + 1) % imageSources.size.coerceAtLeast(1)

        // The old current is recycled only after nextBitmap replaces it on screen. A transition cut
        // short (failed blend, no frames) has not shown nextBitmap yet, so it is shown here. After a
        // failed load the old current stays on screen, so it is dropped without a recycle.
        nextBitmap?.let { imageView.setImageBitmap(it) }
        if (nextBitmap == null) currentBitmap = null
        currentBitmap?.recycle()
        currentBitmap = nextBitmap
        nextBitmap = null

        // These frames are off screen by now, because the last tick showed nextBitmap.
        interpolatedFrames.forEach { it.recycle() }
        interpolatedFrames = emptyList()
        currentInterpolatedIndex = -1

        scheduleNextImage()
    }

    fun pause() {
        isPlaying = false
        playSession++
        playRunnable?.let { handler.removeCallbacks(it) }
        interpolationRunnable?.let { handler.removeCallbacks(it) }
    }

    fun stop() {
        pause()
        currentIndex = 0

        // The view lets go of the bitmaps before they are recycled.
        imageView.setImageDrawable(null)
        // A blend may still read current and next on the executor, so they are recycled there,
        // after it.
        val current = currentBitmap
        val next = nextBitmap
        if (current != null || next != null) executor.execute {
            current?.recycle()
            next?.recycle()
        }
        interpolatedFrames.forEach { it.recycle() }

        currentBitmap = null
        nextBitmap = null
        interpolatedFrames = emptyList()
        currentInterpolatedIndex = -1
    }

    fun release() {
        stop()
        handler.removeCallbacksAndMessages(null)
        // After shutdown, asset loads and interpolation can no longer be queued on the executor.
        executor.shutdown()
    }

    sealed class ImageSource {
        data class NetworkImage(val url: String) : ImageSource()
        data class AssetsImage(val fileName: String) : ImageSource()
    }
}

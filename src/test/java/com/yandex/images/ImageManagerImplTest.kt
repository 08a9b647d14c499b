package com.yandex.images

import android.app.Application
import com.yandex.div.`DivContainerBlock$Frame`
import com.yandex.images.utils.BitmapUtils
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ImageManagerImplTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    private fun cache(maxKb: Long, dir: File?) = DefaultImageCache(context, object : ImagesParams {
        override fun getAuthority() = "com.example.images"
        override fun diskCacheMaxSizeKb() = maxKb
    }, SharedBitmapLruCache(1024), dir)

    @Test
    fun aLoadedImageIsKeptOnDiskAndInMemorySoTheSecondGetDoesNotDownload() {
        val downloads = mutableListOf<String>()
        val handlers = ImageHandlerManagerImpl(1)
        @Suppress("UNCHECKED_CAST")
        (handlers.mNetImageHandlers as ArrayList<NetImageHandler>).add(object : NetImageHandler() {
            override fun canHandleRequest(netImage: NetImage) = true
            override fun load(netImage: NetImage) = `DivContainerBlock$Frame`(null, png(40, 20)).also { downloads += netImage.mUrl }
        })
        val cache = cache(20480, null)
        val manager = ImageManagerImpl(context, handlers, Executors.newSingleThreadExecutor(), handlers, { "com.example.images" }, cache)

        val first = manager.load("https://example.com/cat.png").apply { forceCache() }.get()!!
        val second = manager.load("https://example.com/cat.png").apply { forceCache() }.get()!!

        assertEquals(listOf("https://example.com/cat.png"), downloads)
        assertEquals(listOf(40, 20, 3), listOf(first.mBitmap.width, first.mBitmap.height, first.mFrom))
        assertEquals(DefaultImageCache.FROM_MEMORY, second.mFrom)
        assertEquals("content", second.mCacheUri.scheme)
        assertEquals("com.example.images", second.mCacheUri.authority)
        assertTrue(File(second.mCacheUri.path!!).isFile)
        assertEquals(File(context.cacheDir, "images").absoluteFile, File(second.mCacheUri.path!!).parentFile)
    }

    @Test
    fun anOverfullDiskCacheLosesItsOldestFilesDownToHalfItsLimit() {
        val dir = File(context.cacheDir, "kept").apply { File(this, "sub").mkdirs() }
        val files = listOf("a", "sub/b", "c", "d").mapIndexed { i, name ->
            File(dir, name).apply { writeBytes(ByteArray(400)); setLastModified(1_000_000L * (i + 1)) }
        }
        Executors.newSingleThreadExecutor().apply { cache(1, dir).trimDiskCache(this); shutdown(); awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS) }
        // 1600 bytes against a 1024-byte limit: files go oldest first until at most 512 bytes are left.
        assertEquals(listOf(false, false, false, true), files.map { it.exists() })

        files[0].writeBytes(ByteArray(400))
        Executors.newSingleThreadExecutor().apply { cache(1, dir).trimDiskCache(this); shutdown(); awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS) }
        assertEquals(listOf(true, false, false, true), files.map { it.exists() })
    }

    @Test
    fun aDownscaledDecodeKeepsBothSidesAtLeastTheRequestedSize() {
        val bytes = png(400, 200)
        val sampled = BitmapUtils.decodeByteArray(100, 60, bytes)!!
        assertEquals(listOf(200, 100), listOf(sampled.width, sampled.height))
        val whole = BitmapUtils.decodeByteArray(-1, 60, bytes)!!
        assertEquals(listOf(400, 200), listOf(whole.width, whole.height))
    }
}

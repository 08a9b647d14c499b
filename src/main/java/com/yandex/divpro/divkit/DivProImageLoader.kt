/*
 * Provides images in two ways: decoded bitmaps through Picasso and raw bytes through OkHttp. Each
 * load reports to the given Event callback and returns a LoadReference that cancels it. Picasso
 * work is posted to the main thread. Each pending bitmap target stays in the shared, synchronized
 * targets set from the request until it loads or is cancelled.
 */
package com.yandex.divpro.divkit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yandex.div.core.images.BitmapSource
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.CachedByteArray
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import flex.engine.event.tracker.Event
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

internal class DivProImageLoader(
  private val picasso: Provider<Picasso>,
  private val okHttpClient: OkHttpClient,
  private val coroutineScope: CoroutineScope,
) : DivImageLoader {

  override fun loadImage(imageUrl: String, callback: Event): LoadReference {
    val uri = Uri.parse(imageUrl)
    val adapter = DownloadCallbackAdapter(uri, callback)

    // The adapter is registered before the request is posted, so it is already held when Picasso
    // first sees it.
    synchronized(targets) {
      targets.add(adapter)
    }
    // Picasso requires into() and cancelRequest() to run on the main thread, so posting here frees
    // callers from any thread requirement.
    mainHandler.post {
      picasso.get().load(uri).into(adapter)
    }

    return LoadReference {
      synchronized(targets) {
        targets.remove(adapter)
      }
      mainHandler.post {
        picasso.get().cancelRequest(adapter)
      }
    }
  }

  override fun loadImageBytes(imageUrl: String, callback: Event): LoadReference {
    val request = Request.Builder().url(imageUrl).build()
    val call = okHttpClient.newCall(request)

    // If the call is cancelled before or during execute(), OkHttp throws, and the catch reports
    // onError.
    coroutineScope.launch {
      try {
        val response = call.execute()
        // A missing body and a zero-length body are both reported as errors.
        val bytes = response.body?.bytes()?.takeIf { it.isNotEmpty() }
        if (bytes != null) {
          callback.onSuccess(CachedByteArray(bytes, imageUrl.toUri()))
        } else {
          callback.onError()
        }
      } catch (e: Exception) {
        callback.onError()
      }
    }

    return LoadReference { call.cancel() }
  }

  // Picasso only keeps weak references to targets, so pending ones are held here until loaded.
  private val targets = HashSet<Target>()
  private val mainHandler = Handler(Looper.getMainLooper())

  private inner class DownloadCallbackAdapter(
    private val imageUri: Uri,
    private val callback: Event
  ) : Target {
    override fun onBitmapLoaded(
      bitmap: Bitmap,
      loadedFrom: Picasso.LoadedFrom
    ) {
      // Maps Picasso's three load origins one to one onto the div bitmap source.
      val bitmapSource = when (loadedFrom) {
        Picasso.LoadedFrom.MEMORY -> BitmapSource.MEMORY
        Picasso.LoadedFrom.DISK -> BitmapSource.DISK
        Picasso.LoadedFrom.NETWORK -> BitmapSource.NETWORK
      }

      callback.onSuccess(
        CachedBitmap(
          bitmap,
          null,
          imageUri,
          bitmapSource
        )
      )

      // Dropping the adapter after success lets it be garbage collected.
      synchronized(targets) {
        targets.remove(this)
      }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = Unit

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
  }
}

/*
 * Five loosely typed fields are shared by unrelated routines, and each routine casts them to the
 * types it needs. For add and swap, code and status are parallel LongArray and IntArray min-heap
 * storage of values and their ids, message maps an id to its heap position, trigger heads a chain
 * of free ids and kind counts the elements. createDelimiterView reads code as a Context, message
 * as a Bitmap, and trigger and kind as width and height. onFinishDownloadImage treats trigger as
 * the awaited request id, kind as the ideal icon size and status as a MediaSessionHelper.
 * parseConstraintSet stores into message as a SparseArray.
 */
package com.yandex.xplat.payment.sdk

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import org.chromium.chrome.browser.compositor.layouts.LayoutRenderHost
import org.chromium.components.browser_ui.media.MediaNotificationInfo.Builder
import org.chromium.components.browser_ui.media.MediaSessionHelper
import org.chromium.content_public.browser.ImageDownloadCallback


class ExternalError : LayoutRenderHost, ImageDownloadCallback {
    var kind = 0
    var trigger = 0
    var code: Any? = null
    var message: Any? = null
    var status: Any? = null

    /**
     * Every field starts empty, so each routine needs its fields set to matching types first. For
     * example, add needs non-empty arrays.
     */
    constructor() {
        kind = 0
        trigger = 0
        code = null
        status = null
        message = null
    }

    constructor(kind: Int, trigger: Int, code: Int?, status: String?, message: String?) {
        this.kind = kind
        this.trigger = trigger
        this.code = code
        this.status = status
        this.message = message
    }

    // Добавляет значение в min-кучу и возвращает выданный ему идентификатор
    fun add(l: Long) : Int {
        // When the heap is full, both arrays double in size. An empty array stays empty when
        // doubled, so the arrays must start with at least one slot.
        val size = (code as LongArray).size
        if (kind + 1 > size) {
            val l1 = LongArray(size * 2)
            val i1 = IntArray(size * 2)
            (code as LongArray).copyInto(l1, 0, 0, (code as LongArray).size)
            (status as IntArray).copyInto(i1)
            code = l1
            status = i1
        }
        // r3 is the new element's heap position, and kind becomes the count after the increment.
        var r3: Int = kind++
        val freeSize = (message as IntArray).size
        // When the free-id head has run past the id table, the table doubles.
        if (trigger >= freeSize) {
            // Каждый свободный идентификатор указывает на следующий свободный
            val grown = IntArray(freeSize * 2)
            // Each new slot j points to j + 1, and the old entries are then copied over the lower
            // half. For example, [x, y] grows to [x, y, 3, 4].
            for (j in grown.indices) {
                grown[j] = j + 1
            }
            (message as IntArray).copyInto(grown)
            message = grown
        }
        // Pops free id i: the head advances to the id slot i points to, then slot i is reused to
        // hold id i's heap position.
        val i: Int = trigger
        trigger = (message as IntArray)[i]
        (code as LongArray)[r3] = l
        (status as IntArray)[r3] = i
        (message as IntArray)[i] = r3
        val l1 = l
        var i2: Int
        var l2: Long
        while (r3 > 0) {
            // The parent of position r3 is ((r3 + 1) >> 1) - 1, so r3 = 4 gives 1, and both 1 and
            // 2 give 0.
            i2 = ((r3 + 1) shr 1) - 1
            l2 = (code as LongArray)[i2]
            // Sifting stops once the parent is not larger, so equal values stay below and the
            // smallest value stays at index 0.
            if (l2 <= l1) {
                break
            }
            swap(i2, r3)
            r3 = i2
        }
        // Returns the id, not the position; swap keeps message updated so the id keeps finding its
        // value as it moves.
        return i
    }

    /**
     * Exchanges the values and ids at two heap positions, then rewrites both ids' entries in
     * message to their new positions.
     */
    fun swap(i1: Int, i2: Int) {
        val l1 = (code as LongArray)[i1]
        (code as LongArray)[i1] = (code as LongArray)[i2]
        (code as LongArray)[i2] = l1
        val i3 = (status as IntArray)[i1]
        (status as IntArray)[i1] = (status as IntArray)[i2]
        (status as IntArray)[i2] = i3
        (message as IntArray)[(status as IntArray)[i1]] = i1
        (message as IntArray)[(status as IntArray)[i2]] = i2
    }

    fun createDelimiterView(): ImageView {
        val imageView = ImageView(code as Context?)
        val layoutParams = LinearLayout.LayoutParams(trigger, kind)
        layoutParams.gravity = 17
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(message as Bitmap)
        return imageView
    }

    /**
     * Оценить размер изображения
     */
    fun getImageSizeScore(imageSize: Rect): Double {
        // kind acts as the ideal size. For kind 192, a 153x153 image scores (39 * 0.8 / 78 + 0.2)
        // = 0.6. A 100x200 image scores 192 / 200 * 0.5 = 0.48.
        val imageDimension: Int = Math.max(imageSize.width(), imageSize.height())
        var sizeScore = 0.8
        if (imageDimension != 0) {
            sizeScore = if (imageDimension < 114) {
                //Не даем иконкам меньше заданного размера меньше нулевого скора
                0.0
            } else if (imageDimension <= kind) {
                // скор изображения растет от 0.2 до 1.0 от размера 114 до идеального размера
                (imageDimension - 114) * 0.8 / (kind - 114) + 0.2
            } else {
                // скор изображения обратно пропорционален размеру
                kind * 1.0 / imageDimension
            }
        }
        //Помимо размера важна так же пропорция - скор понижаем пропорционально отношению ширины к высоте
        return Math.min(
                imageSize.width(),
                imageSize.height()
        ) / Math.max(imageSize.width(), imageSize.height()).toDouble() * sizeScore
    }

    override fun onFinishDownloadImage(
        id: Int,
        bitmaps: List<*>,
        bitmapSizes: List<*>
    ) {
        // Only the response whose id matches the stored trigger is handled.
        if (id != trigger) {
            return
        }

        val sizeIter = bitmapSizes.iterator()
        val bitmapIter = bitmaps.iterator()
        var bestBitmap: Bitmap? = null
        var maxScore = 0.0

        // Bitmaps and sizes are paired by position, stopping at the shorter list. On ties the
        // first bitmap is kept, and if no score exceeds 0, bestBitmap stays null.
        while (sizeIter.hasNext() && bitmapIter.hasNext()) {
            val currentBitmap = bitmapIter.next() as Bitmap?
            val score = getImageSizeScore(sizeIter.next() as Rect)
            if (maxScore < score) {
                bestBitmap = currentBitmap
                maxScore = score
            }
        }

        val mediaSessionHelper = status as MediaSessionHelper

        val updatedPageMediaImage = MediaSessionHelper.downscaleIconToIdealSize(bestBitmap)
        mediaSessionHelper.mPageMediaImage = updatedPageMediaImage
        mediaSessionHelper.mFavicon = null
        // The notification is refreshed only when the current image actually changes and the
        // notification is not hiding.
        if (mediaSessionHelper.mCurrentMediaImage !== updatedPageMediaImage) {
            mediaSessionHelper.mCurrentMediaImage = updatedPageMediaImage
            if (!mediaSessionHelper.isNotificationHidingOrHidden) {
                val builder: Builder = mediaSessionHelper.mNotificationInfoBuilder
                builder.mNotificationLargeIcon = mediaSessionHelper.mCurrentMediaImage
                builder.mMediaSessionImage = mediaSessionHelper.mPageMediaImage
                mediaSessionHelper.showNotification()
            }
        }
        // Clearing trigger and status ends this request, so later callbacks carrying the old id
        // are ignored.
        trigger = -1
        status = null
    }

    /**
     * Scans attributes only until the first "id". It then loads a ConstraintSet from the parser
     * and stores it in message under the resolved id. With no id attribute, nothing is stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        var resourceValue: String?
        val constraintSet = ConstraintSet()
        var resourceId = -1
        var length = parser.attributeCount
        var i = 0
        while (true) {
            if (i >= length) {
                break
            }
            var attribute = parser.getAttributeName(i)
            resourceValue = parser.getAttributeValue(i)
            if (attribute != null && resourceValue != null) {
                if ("id" == attribute) {
                    // For a value containing a slash, the text after the first slash is looked up
                    // as an id name in the app's package.
                    if (resourceValue.contains("/")) {
                        val split = resourceValue.substring(resourceValue.indexOf('/') + 1)
                        resourceId =
                            context.resources.getIdentifier(split, "id", context.packageName);
                    } else {
                        resourceId = -1;
                    }
                    // Fallback: the value minus its first character is parsed as an integer, so
                    // "@123" gives 123, and a non-numeric rest throws. A one-character value only
                    // logs, and -1 stays the key.
                    if (resourceId == -1) {
                        if (resourceValue.length > 1) {
                            resourceId = resourceValue.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id");
                        }
                    }
                    constraintSet.load(context, parser);
                    (message as SparseArray<ConstraintSet>).put(resourceId, constraintSet);
                    return
                }
            }
            ++i
        }
    }
}

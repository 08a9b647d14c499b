/*
 * Packs several unrelated roles into one class: a `text` payload plus two ints, with `classId`
 * chosen by the constructor that created the instance. As a character scanner, `text` is a
 * CharArray, `count` is its length and `position` is the read index. As a byte grid, `text` holds
 * `position` rows of `count` bytes, read and written as [y][x]. As an image-load consumer, `text`
 * is a RemoteViews, `count` a view id and `position` a fallback drawable. The companion wraps
 * PendingIntents, storing their flags and request code in the two ints.
 */
package jason.statham.core

import android.animation.ArgbEvaluator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.CoralAliceDecoration
import com.yandex.alice.quark.api.oknyx.OknyxDecoration
import com.yandex.yazeka.R
import kotlin.jvm.internal.Lambda
import ru.yandex.searchlib.network.BlobLoader

/**
 * Shared holder of a `text` object and two ints whose meaning depends on [classId].
 */
class Cursor private constructor(@JvmField val classId: Int, @JvmField var text: Any?, @JvmField var count: Int, @JvmField var position: Int) : BlobLoader.Consumer {
    // Cut (no file creates these branches): copies of library internals, namely Compose's offset
    // applier and validating offset mapping, media3's HTTP data source factory and the mp4 sample
    // size boxes of exoplayer and media3.

    constructor(o: Any?, i: Int, i1: Int, i2: Int) : this(i2, o, i, i1)
    /**
     * This and the previous constructor differ only in parameter order, and both put the last int
     * into `classId`, the first int into `count` and the second into `position`.
     */
    constructor(i: Int, i1: Int, o: Any?, i2: Int) : this(i2, o, i, i1)
    /**
     * Makes a scanner over the whole array, starting at index 0 and reading up to its length.
     */
    constructor(result: CharArray) : this(0, result, result.size, 0)
    constructor(context: Context, decoration: CoralAliceDecoration) : this(8, ArgbEvaluator(), 0, 0) {
        val oknyxFlags: OknyxDecoration = Alice2Flags.toOknyxDecoration(context, decoration)
        // A nonzero `primaryColor` selects the decoration's spirit color; zero falls back to the
        // resource color. `secondaryColor` is handled the same way on the next line.
        count = if (oknyxFlags.primaryColor != 0) oknyxFlags.spiritPrimaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
        position = if (oknyxFlags.secondaryColor != 0) oknyxFlags.spiritSecondaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
    }

    constructor(count: Int, position: Int, i: Int) : this(i, null, count, position) {
        when (i) {
            16 -> {
                this.text = null
                this.count = count
                // Keeps only the low three bits and maps zero to 8, so the value is always 1..8:
                // 13 gives 5, and 16 gives 8.
                val bb = position and 7
                this.position = if (bb == 0) 8 else bb
            }
            else -> {
                // Any other `i` allocates `position` rows of `count` zeroed bytes, so `count` is
                // the width and `position` the height.
                this.text = Array(position) { ByteArray(count) }
                this.count = count
                this.position = position
            }
        }
    }

    // Moved: the RTM budgeted builder role (this map constructor, addEntry and its toString) went to
    // com.yandex.browser.rtm.LimitedRTMEncodedVarsStringBuilder.

    // Moved: the power-saving info bar dismiss role (this constructor and onInfoBarDismissed) went to
    // com.yandex.browser.powersavingmode.PowerSavingModeInfoBarDismissListener.

    // Moved: the widget line layout settings role (this constructor and the WidgetLayoutSettings
    // members) went to ru.yandex.searchlib.widget.ext.preferences.informersorder.LineWidgetLayoutSettings.

    constructor(function: Function0<*>, count: Int, position: Int) : this(1, function as Lambda<*>, count, position)

    constructor(i: Int) : this(i, null, 0, 0) {
        when (i) {
            16 -> {
                // Class 16 gets 256 empty child slots with both counters at zero. Class 21, and
                // any other value, leaves `text` null.
                this.text = arrayOfNulls<Cursor>(256)
                this.count = 0
                this.position = 0
            }
            21 -> Unit
        }
    }

    fun hasNext(): Boolean {
        return position < count
    }

    // Moved: the Sovetnik details navigation role (isRoot, isRootCreated, tryGoRoot and
    // setFragmentAnimationsIfNeeded) went to
    // com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController.

    fun look(): Char {
        return (text as CharArray)[position]
    }

    fun move() {
        position++
    }

    /**
     * Neither this nor `look` checks bounds, so callers check `hasNext` first.
     */
    fun next(): Char {
        return (text as CharArray)[position++]
    }

    /**
     * Consumes the character only when it matches, so a failed test leaves the position unchanged.
     */
    fun test(c: Char): Boolean {
        if (position < count && (text as CharArray)[position] == c) {
            position += 1
            return true
        }
        return false
    }

    fun back() {
        position--
    }

    /**
     * Succeeds only when `position + s.length` is below `count`. With count 5 at position 0,
     * "abcd" can match but a five-character string is refused.
     */
    fun test(s: String): Boolean {
        val length = s.length
        if (position + length >= count) {
            return false
        }
        var startPos = position
        for (i in 0 until length) {
            val cc = (text as CharArray)[startPos]
            if (cc != s[i]) return false
            startPos += 1
        }
        // The position advances only after every character has matched, so a partial match
        // consumes nothing.
        position += length
        return true
    }

    /**
     * Shows view `count`, then sets the loaded bitmap, or sets drawable `position` when the data
     * is null.
     */
    override fun onData(data: Any?) {
        val bitmap = data as Bitmap?
        val remoteViews = text as RemoteViews
        val i = count
        val id = position
        remoteViews.setViewVisibility(i, View.VISIBLE)
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(i, bitmap)
        } else {
            remoteViews.setViewVisibility(i, View.VISIBLE)
            remoteViews.setImageViewResource(i, id)
        }
    }

    /**
     * On failure, the view is still shown, with the fallback drawable.
     */
    override fun onError() {
        val remoteViews = text as RemoteViews
        val i = count
        val id = position
        remoteViews.setViewVisibility(i, View.VISIBLE)
        remoteViews.setImageViewResource(i, id)
    }


    /**
     * Stores the low byte of `value` at column x of row y.
     */
    operator fun set(x: Int, y: Int, value: Int) {
        (text as Array<ByteArray>)[y][x] = value.toByte()
    }

    override fun toString(): String {
        return when (classId) {
            7 -> {
                // Each cell takes two characters and each row ends with a newline. A 3-by-2 grid
                // gives 12 + 2 = 14 characters, which matches this capacity.
                val sb = StringBuilder(count * 2 * position + 2)
                for (y in 0 until position) {
                    val line = (text as Array<ByteArray>)[y]
                    for (x in 0 until count) {
                        // A cell holding 0 or 1 prints as that digit after a space. Any other
                        // value prints as two spaces.
                        when (line[x].toInt()) {
                            0 -> sb.append(" 0")
                            1 -> sb.append(" 1")
                            else -> sb.append("  ")
                        }
                    }
                    sb.append('\n')
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    fun get(x: Int, y: Int): Byte {
        val line = (text as Array<ByteArray>)[y]
        return line[x]
    }

    companion object {
        @JvmStatic
        fun getActivity(context: Context, i: Int, intent: Intent, i1: Int, isMutable: Boolean): Cursor {
            val d = i1 or org.chromium.base.Log.getPendingIntentMutabilityFlag(isMutable)
            // Through the four-argument constructor, this gives class 17, with the combined flags
            // in `count` and the request code in `position`.
            return Cursor(PendingIntent.getActivity(context, i, intent, d), d, i, 17)
        }

        /**
         * Same layout as `getActivity`, but the flags are fixed and the request code `i` goes into
         * `position`.
         */
        @JvmStatic
        fun getBroadcast(context: Context, intent: Intent, i: Int): Cursor {
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            return Cursor(PendingIntent.getBroadcast(context, i, intent, 201326592), 201326592, i, 17)
        }
    }
}

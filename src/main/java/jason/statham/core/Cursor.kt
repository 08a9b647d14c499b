package jason.statham.core

import android.animation.ArgbEvaluator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.camera.video.`Recorder$1`
import androidx.compose.foundation.text.validateOriginalToTransformed
import androidx.compose.foundation.text.validateTransformedToOriginal
import androidx.compose.runtime.Applier
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.ui.text.input.OffsetMapping
import androidx.core.content.ContextCompat
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.container.Mp4Box
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.extractor.mp4.BoxParser
import coil.util._Lifecycles
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.mp4.Atom
import com.google.android.exoplayer2.extractor.mp4.AtomParsers
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.CoralAliceDecoration
import com.yandex.alice.quark.api.oknyx.OknyxDecoration
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFlexDocumentFragment
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda0`
import com.yandex.browser.powersavingmode.PowerSavingModeController
import com.yandex.browser.powersavingmode.PowerSavingModeInfoBarController
import com.yandex.browser.rtm.RTMEncodedVarsStringBuilder
import com.yandex.yazeka.R
import java.util.Collections
import kotlin.jvm.internal.Lambda
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Dismiss`
import ru.yandex.searchlib.network.BlobLoader
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings
import ru.yandex.searchlib.widget.ext.WidgetSettings
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings

/**
 * Shared holder of a `text` object and two ints whose meaning depends on [classId].
 */
class Cursor private constructor(@JvmField val classId: Int, @JvmField var text: Any?, @JvmField var count: Int, @JvmField var position: Int) : OffsetMapping, Applier<Any?>, DataSource.Factory, BoxParser.SampleSizeBox, AtomParsers.SampleSizeBox, `InfoBarListeners$Dismiss`, RTMEncodedVarsStringBuilder, BlobLoader.Consumer, WidgetLayoutSettings {

    /**
     * In both this and the next constructor the last Int becomes classId, while the other two Ints
     * land in different fields.
     */
    constructor(o: Any?, i: Int, i1: Int, i2: Int) : this(i2, o, i, i1)
    constructor(i: Int, i1: Int, o: Any?, i2: Int) : this(i2, o, i, i1)
    /**
     * position walks the array from 0, and hasNext stays true while it is below the array length.
     */
    constructor(result: CharArray) : this(0, result, result.size, 0)
    /**
     * Reads two unsigned ints from offset 12: a fixed sample size, then the sample count.
     */
    constructor(atom: Atom.LeafAtom, format: Format) : this(6, atom.data, 0, 0) {
        this.text = atom.data
        (text as ParsableByteArray).setPosition(12)
        var sampleSize = (text as ParsableByteArray).readUnsignedIntToInt()
        if ("audio/raw" == format.sampleMimeType) {
            val pcmFrameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount)
            // For raw PCM, a fixed size of 0 or one that is not a whole number of frames is
            // replaced by one frame. Example: 16-bit stereo gives 4, so a stored 6 becomes 4.
            if (sampleSize == 0 || sampleSize % pcmFrameSize != 0) {
                Log.w()
                sampleSize = pcmFrameSize
            }
        }
        // -1 means every sample stores its own size, which readNextSampleSize then reads from the
        // data one at a time.
        count = if (sampleSize == 0) -1 else sampleSize
        // The sample count is kept in position and returned by getSampleCount.
        position = (text as ParsableByteArray).readUnsignedIntToInt()
    }

    constructor(context: Context, decoration: CoralAliceDecoration) : this(8, ArgbEvaluator(), 0, 0) {
        val oknyxFlags: OknyxDecoration = Alice2Flags.toOknyxDecoration(context, decoration)
        // A zero primaryColor or secondaryColor selects the resource colour for that slot.
        count = if (oknyxFlags.primaryColor != 0) oknyxFlags.spiritPrimaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
        position = if (oknyxFlags.secondaryColor != 0) oknyxFlags.spiritSecondaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
    }

    /**
     * Same layout as the other box constructor, but with media3 types. classId 5 tells
     * readNextSampleSize which array type to cast to.
     */
    constructor(box: Mp4Box.LeafBox, format: androidx.media3.common.Format) : this(5, box.data, 0, 0) {
        text = box.data
        (text as androidx.media3.common.util.ParsableByteArray).setPosition(12)
        var sampleSize = (text as androidx.media3.common.util.ParsableByteArray).readUnsignedIntToInt()
        if ("audio/raw" == format.sampleMimeType) {
            val i: Int = format.channelCount * androidx.media3.common.util.Util.getByteDepth(format.pcmEncoding)
            if (sampleSize == 0 || sampleSize % i != 0) {
                androidx.media3.common.util.Log.w("Audio sample size mismatch. stsd sample size: $i, stsz sample size: $sampleSize")
                sampleSize = i
            }
        }
        count = if (sampleSize == 0) -1 else sampleSize
        position = (text as androidx.media3.common.util.ParsableByteArray).readUnsignedIntToInt()
    }

    /**
     * Rows are position and columns are count. The cells start at zero.
     */
    constructor(count: Int, position: Int, i: Int) : this(i, null, count, position) {
        when (i) {
            16 -> {
                this.text = null
                this.count = count
                // Keeps the low three bits and maps 0 to 8, so position is always 1..8. Example:
                // 13 gives 5, and 16 gives 8.
                val bb = position and 7
                this.position = if (bb == 0) 8 else bb
            }
            else -> {
                this.text = Array(position) { ByteArray(count) }
                this.count = count
                this.position = position
            }
        }
    }

    /**
     * Each existing entry is charged as key + "=" + value against the budget but is not written to
     * the builder. Example: budget 10, {"a" to "bc"} leaves 10 - 4 = 6.
     */
    constructor(map: LinkedHashMap<*, *>, position: Int, count: Int) : this(12, StringBuilder(), count, position) {
        this.count = count
        this.position = position
        for (entry in map.entries) {
            this.position -= (entry.key as String).length + 1 + (entry.value as String).length
        }
    }

    constructor(block: `PopupWindow$$ExternalSyntheticLambda0`) : this(11, block, 2, 0)

    constructor(text: WidgetPreviewSettings, position: Int, count: Int) : this(20, text, count, position)

    constructor(text: Applier<*>, count: Int) : this(3, text, count, 0)

    constructor(function: Function0<*>, count: Int, position: Int) : this(1, function as Lambda<*>, count, position)

    constructor(i: Int) : this(i, null, 0, 0) {
        when (i) {
            16 -> {
                // A table of 256 empty slots. classId 21 instead leaves text null.
                this.text = arrayOfNulls<Cursor>(256)
                this.count = 0
                this.position = 0
            }
            21 -> Unit
            else -> {
                val sq = `Recorder$1`(12)
                this.text = sq
                // count and position are handed to DefaultHttpDataSource in createDataSource.
                this.count = 8000
                this.position = 8000
            }
        }
    }

    override fun addEntry(s: String, s1: String) {
        var chars = s1
        val length = position
        val sb = text as StringBuilder
        // The budget in position must cover a comma when the builder already holds an entry, plus
        // the key and its "=". Example: position 20, non-empty builder, key "ab" leaves 20 - 1 - 3
        // = 16.
        var available = length - if (sb.length > 0) 1 else 0
        available -= s.length + 1
        if (available <= 0) {
            return
        }
        var detector = _Lifecycles.encode(chars)
        var count = available
        // count caps how long one encoded value may get, even when more budget remains.
        if (count > this.count) {
            count = this.count
        }
        // Only the encoded form is cut. A negative cap leaves the value uncut.
        if (count >= 0 && detector.length > count) {
            // Do not cut a percent-escape in half.
            val ii = count - 2
            if (ii >= 0 && detector[ii] == '%') {
                count = ii
            } else {
                val iii = count - 1
                if (iii >= 0 && detector[iii] == '%') {
                    count = iii
                }
            }
            detector = detector.substring(0, count)
        }
        chars = detector
        // position becomes the budget left after this value. A later entry whose key no longer
        // fits is dropped without a trace.
        position = available - chars.length
        if (sb.length > 0) {
            sb.append(",")
        }
        sb.append(s).append("=").append(chars)
    }

    override fun apply(instance: Any?, block: Function2<Any?, Any?, Unit>) {
        (text as Applier<Any?>).apply(instance, block)
    }

    override fun createDataSource(): DataSource {
        return DefaultHttpDataSource(count, position, text as `Recorder$1`)
    }

    /**
     * position counts the down calls not yet matched by up.
     */
    override fun down(result: Any?) {
        ++position
        (text as Applier<Any?>).down(result)
    }

    override val current: Any?
        get() = (text as Applier<*>).current

    override fun getDefaultLinesCount(): Int {
        return 1
    }

    override fun getEnabledElementIds(context: Context, i: Int): MutableList<*> {
        // Any i other than 0 yields the shared empty list.
        return if (i == 0) {
            (text as WidgetSettings).getEnabledElementIds(context, position)
        } else {
            Collections.EMPTY_LIST
        }
    }

    override fun getFixedLinesCount(): Int {
        return 0
    }

    override fun getFixedSampleSize(): Int {
        return count
    }

    override fun getMaxElementsPerLine(): Int {
        return count
    }

    override fun getMaxLinesCount(context: Context): Int {
        return 1
    }

    override fun getSampleCount(): Int {
        return position
    }

    fun hasNext(): Boolean {
        return position < count
    }

    override fun insertBottomUp(index: Int, decoration: Any?) {
        (text as Applier<Any?>).insertBottomUp(index + (if (position == 0) count else 0), decoration)
    }

    override fun insertTopDown(i: Int, decoration: Any?) {
        (text as Applier<Any?>).insertTopDown(i + if (position == 0) count else 0, decoration)
    }

    fun isRoot(): Boolean {
        val childFragmentManager = (text as SovetnikFlexDocumentFragment).childFragmentManager
        return childFragmentManager.mFragmentStore.getFragments().size == 1
    }

    fun isRootCreated(): Boolean {
        return (text as SovetnikFlexDocumentFragment).childFragmentManager.mFragmentStore.getFragments().isNotEmpty()
    }

    fun look(): Char {
        return (text as CharArray)[position]
    }

    override fun move(from: Int, to: Int, count: Int) {
        // The same depth-0 offset as the insert methods, added to both ends of the move.
        val offset: Int = if (position == 0) this.count else 0
        (text as Applier<*>).move(from + offset, to + offset, count)
    }

    fun move() {
        position++
    }

    fun next(): Char {
        return (text as CharArray)[position++]
    }

    fun test(c: Char): Boolean {
        // Bounds-checked, unlike look and next, which throw past the end.
        if (position < count && (text as CharArray)[position] == c) {
            position += 1
            return true
        }
        return false
    }

    fun back() {
        position--
    }

    fun test(s: String): Boolean {
        val length = s.length
        // The match must end before count. position moves only on a full match.
        if (position + length >= count) {
            return false
        }
        var startPos = position
        for (i in 0 until length) {
            val cc = (text as CharArray)[startPos]
            if (cc != s[i]) return false
            startPos += 1
        }
        position += length
        return true
    }

    override fun onData(data: Any?) {
        val bitmap = data as Bitmap?
        val remoteViews = text as RemoteViews
        val i = count
        val id = position
        // count is the view id, and position is the fallback resource shown when no bitmap
        // arrives.
        remoteViews.setViewVisibility(i, View.VISIBLE)
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(i, bitmap)
        } else {
            remoteViews.setViewVisibility(i, View.VISIBLE)
            remoteViews.setImageViewResource(i, id)
        }
    }

    override fun onError() {
        val remoteViews = text as RemoteViews
        val i = count
        val id = position
        remoteViews.setViewVisibility(i, View.VISIBLE)
        remoteViews.setImageViewResource(i, id)
    }

    override fun onInfoBarDismissed(infoBar: InfoBar) {
        val result = text as `PopupWindow$$ExternalSyntheticLambda0`
        val i = count
        val option = position
        val controller = result.`f$0` as PowerSavingModeInfoBarController

        // The listener is taken and then cleared, so any later dismissal returns early.
        val listener: BooleanPreferenceChangeListener = controller.mResultListener ?: return
        val modeController = listener.`this$0` as PowerSavingModeController
        controller.mResultListener = null

        // count picks the branch. The lambda constructor sets count to 2 and position to 0.
        when (i) {
            0, 2 -> {
                if (option == 0) {
                    modeController.updateInfoBarType(1)
                } else if (option == 1) {
                    modeController.updateInfoBarType(2)
                }
            }
            1 -> {
                // Only runs when isEnabledByConstraints returns null. Otherwise this dismissal
                // changes nothing.
                if (modeController.isEnabledByConstraints() == null) {
                    modeController.mDisabledForSession = true
                    modeController.setEnabled(false)
                    if (option == 0) {
                        modeController.updateInfoBarType(1)
                    } else if (option == 1) {
                        modeController.updateInfoBarType(2)
                        // Option 1 also resets the stored threshold to 0.
                        modeController.mThresholdPreference.store(0)
                    }
                }
            }
        }
    }


    override fun originalToTransformed(offset: Int): Int {
        val r = (text as OffsetMapping).originalToTransformed(offset)
        // Only offsets within 0..count, the original length, are validated against position, the
        // transformed length.
        if (offset >= 0 && offset <= count) {
            validateOriginalToTransformed(r, position, offset)
        }
        return r
    }

    override fun readNextSampleSize(): Int {
        // The cast must match the constructor used, or it throws ClassCastException.
        return when (classId) {
            5 -> if (count == -1) {
                (text as androidx.media3.common.util.ParsableByteArray).readUnsignedIntToInt()
            } else {
                count
            }
            else -> if (count == -1) {
                (text as ParsableByteArray).readUnsignedIntToInt()
            } else {
                count
            }
        }
    }

    override fun remove(index: Int, count: Int) {
        (text as Applier<*>).remove(index + (if (position == 0) this.count else 0), count)
    }

    override fun reuse() {
        (text as Applier<*>).reuse()
    }

    /**
     * Indexed [y][x], so y must be below the row count and x below the column count. The value is
     * truncated to a byte.
     */
    operator fun set(x: Int, y: Int, value: Int) {
        (text as Array<ByteArray>)[y][x] = value.toByte()
    }

    override fun toString(): String {
        return when (classId) {
            12 -> (text as StringBuilder).toString()
            7 -> {
                // Two chars per cell plus room to spare. Cells holding anything other than 0 or 1
                // print as blanks.
                val sb = StringBuilder(count * 2 * position + 2)
                for (y in 0 until position) {
                    val line = (text as Array<ByteArray>)[y]
                    for (x in 0 until count) {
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

    override fun transformedToOriginal(offset: Int): Int {
        val r = (text as OffsetMapping).transformedToOriginal(offset)
        // The reverse check: offsets within 0..position are validated against count.
        if (offset >= 0 && offset <= position) {
            validateTransformedToOriginal(r, count, offset)
        }
        return r
    }

    fun tryGoRoot() {
        val fragment: Fragment = text as SovetnikFlexDocumentFragment
        // Only runs when more than one child fragment exists. It pops back to one, then shows the
        // last fragment left.
        if (!isRoot() && isRootCreated()) {
            while (!isRoot()) {
                fragment.childFragmentManager.popBackStackImmediate()
            }
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val transaction = BackStackRecord(childFragmentManager)
            transaction.show(fragment.childFragmentManager.mFragmentStore.getFragments().last())
            transaction.commitInternal(true, true)
        }
    }

    override fun up() {
        if (position <= 0) {
            // An up without a matching down reports an error instead of letting the depth go
            // negative.
            composeImmediateRuntimeError("OffsetApplier up called with no corresponding down")
        } else {
            --position
            (text as Applier<*>).up()
        }
    }

    fun get(x: Int, y: Int): Byte {
        val line = (text as Array<ByteArray>)[y]
        return line[x]
    }

    companion object {
        @JvmStatic
        fun getActivity(context: Context, i: Int, intent: Intent, i1: Int, isMutable: Boolean): Cursor {
            // The mutability flag is OR'd into the caller's flags. The combined flags end up in
            // count and the request code in position.
            val d = i1 or org.chromium.base.Log.getPendingIntentMutabilityFlag(isMutable)
            return Cursor(PendingIntent.getActivity(context, i, intent, d), d, i, 17)
        }

        @JvmStatic
        fun getBroadcast(context: Context, intent: Intent, i: Int): Cursor {
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            return Cursor(PendingIntent.getBroadcast(context, i, intent, 201326592), 201326592, i, 17)
        }

        /**
         * Sets custom animations on [record] only when [transit] is true.
         */
        @JvmStatic
        fun setFragmentAnimationsIfNeeded(cursor: Cursor, record: BackStackRecord, transit: Boolean, enter: Int = R.anim.static_animation, popEnter: Int = 0, exit: Int = cursor.count, popExit: Int = 0) {
            if (transit) {
                // Nothing happens when transit is false. The default exit comes from cursor.count
                // and goes in the first argument slot.
                record.setCustomAnimations(exit, enter, popExit, popEnter)
            }
        }
    }
}

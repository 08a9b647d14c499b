/*
 * Packs several unrelated jobs into one class: the constructor sets classId, which picks how text,
 * count and position are read. A cursor built on a CharArray scans characters, advancing position
 * toward count. Other variants hold a byte grid, a length-limited key=value string, a RemoteViews
 * image target, a power-saving infobar callback, a fragment container or a PendingIntent with its
 * flags and request code. Each method casts text to the type its variant needs, so calling a
 * method on a cursor of another kind throws ClassCastException.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import coil.util._Lifecycles
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.CoralAliceDecoration
import com.yandex.alice.quark.api.oknyx.OknyxDecoration
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFlexDocumentFragment
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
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
class Cursor private constructor(@JvmField val classId: Int, @JvmField var text: Any?, @JvmField var count: Int, @JvmField var position: Int) : `InfoBarListeners$Dismiss`, RTMEncodedVarsStringBuilder, BlobLoader.Consumer, WidgetLayoutSettings {
    // Cut (no file creates these branches): copies of library internals, namely Compose's offset
    // applier and validating offset mapping, media3's HTTP data source factory and the mp4 sample
    // size boxes of exoplayer and media3.

    constructor(o: Any?, i: Int, i1: Int, i2: Int) : this(i2, o, i, i1)
    constructor(i: Int, i1: Int, o: Any?, i2: Int) : this(i2, o, i, i1)
    constructor(result: CharArray) : this(0, result, result.size, 0)
    /**
     * Stores the primary and secondary spirit colours in count and position; a decoration colour
     * of 0 falls back to the oknyx_spirit_color resource.
     */
    constructor(context: Context, decoration: CoralAliceDecoration) : this(8, ArgbEvaluator(), 0, 0) {
        val oknyxFlags: OknyxDecoration = Alice2Flags.toOknyxDecoration(context, decoration)
        count = if (oknyxFlags.primaryColor != 0) oknyxFlags.spiritPrimaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
        position = if (oknyxFlags.secondaryColor != 0) oknyxFlags.spiritSecondaryColor else ContextCompat.getColor(context, R.color.oknyx_spirit_color)
    }

    /**
     * Kind 16 keeps only the low three bits of position, with 0 mapped to 8: 13 gives 5 and 16
     * gives 8. Any other kind allocates position rows of count bytes for get, set and toString.
     */
    constructor(count: Int, position: Int, i: Int) : this(i, null, count, position) {
        when (i) {
            16 -> {
                this.text = null
                this.count = count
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
     * Position starts as the budget less key length + 1 + value length for each existing entry: a
     * budget of 100 with "a" to "bc" leaves 96. Non-String keys or values throw
     * ClassCastException.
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

    /**
     * The cast fails for any Function0 that is not a Lambda.
     */
    constructor(function: Function0<*>, count: Int, position: Int) : this(1, function as Lambda<*>, count, position)

    constructor(i: Int) : this(i, null, 0, 0) {
        when (i) {
            16 -> {
                // Kind 16 starts with 256 empty Cursor slots; every other kind keeps a null text.
                this.text = arrayOfNulls<Cursor>(256)
                this.count = 0
                this.position = 0
            }
            21 -> Unit
        }
    }

    /**
     * Position is the remaining budget and count caps each value's length; an entry is dropped
     * when its separator, name and '=' use up the budget.
     */
    override fun addEntry(s: String, s1: String) {
        var chars = s1
        val length = position
        val sb = text as StringBuilder
        var available = length - if (sb.length > 0) 1 else 0
        available -= s.length + 1
        if (available <= 0) {
            return
        }
        // Example: budget 20, a non-empty builder and name "id" leave 16, capped to a count of 10.
        // An encoded value "abcdefgh%2Fxyz" has '%' at index 8, so it is cut to "abcdefgh" and the
        // budget becomes 8.
        var detector = _Lifecycles.encode(chars)
        var count = available
        if (count > this.count) {
            count = this.count
        }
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
        position = available - chars.length
        if (sb.length > 0) {
            sb.append(",")
        }
        sb.append(s).append("=").append(chars)
    }

    override fun getDefaultLinesCount(): Int {
        return 1
    }

    override fun getEnabledElementIds(context: Context, i: Int): List<String> {
        return if (i == 0) {
            (text as WidgetSettings).getEnabledElementIds(context, position) as List<String>
        } else {
            Collections.emptyList()
        }
    }

    override fun getFixedLinesCount(): Int {
        return 0
    }

    override fun getMaxElementsPerLine(): Int {
        return count
    }

    override fun getMaxLinesCount(context: Context): Int {
        return 1
    }

    /**
     * Scanner variant: position indexes text as a CharArray and count is its usable length.
     */
    fun hasNext(): Boolean {
        return position < count
    }

    fun isRoot(): Boolean {
        val childFragmentManager = (text as SovetnikFlexDocumentFragment).childFragmentManager
        return childFragmentManager.fragments.size == 1
    }

    fun isRootCreated(): Boolean {
        return (text as SovetnikFlexDocumentFragment).childFragmentManager.fragments.isNotEmpty()
    }

    /**
     * Reads without advancing and without a bounds check, so it throws once position reaches the
     * array size.
     */
    fun look(): Char {
        return (text as CharArray)[position]
    }

    fun move() {
        position++
    }

    fun next(): Char {
        return (text as CharArray)[position++]
    }

    /**
     * Consumes one character only on a match; on a miss position stays put.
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
     * The match must end before count: with count 5 and position 2, a three-character string is
     * rejected. Position moves only when every character matches.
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
        position += length
        return true
    }

    /**
     * Count is the image view id and position the fallback drawable; a null bitmap shows the
     * drawable.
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
     * Shows the same fallback drawable as a null bitmap.
     */
    override fun onError() {
        val remoteViews = text as RemoteViews
        val i = count
        val id = position
        remoteViews.setViewVisibility(i, View.VISIBLE)
        remoteViews.setImageViewResource(i, id)
    }

    /**
     * Count is the infobar kind and position the chosen option; clearing mResultListener makes any
     * later dismissal return early.
     */
    override fun onInfoBarDismissed(infoBar: InfoBar) {
        val result = text as `PopupWindow$$ExternalSyntheticLambda0`
        val i = count
        val option = position
        val controller = result.`f$0` as PowerSavingModeInfoBarController

        val listener: `PipVideoOverlayHolderImpl$1` = controller.mResultListener ?: return
        val modeController = listener.`this$0` as PowerSavingModeController
        controller.mResultListener = null

        when (i) {
            // Option 0 sets infobar type 1 and option 1 sets type 2; other options change nothing.
            0, 2 -> {
                if (option == 0) {
                    modeController.updateInfoBarType(1)
                } else if (option == 1) {
                    modeController.updateInfoBarType(2)
                }
            }
            1 -> {
                // Only a null from isEnabledByConstraints lets the mode be switched off for the
                // session; option 1 also stores a threshold of 0.
                if (modeController.isEnabledByConstraints() == null) {
                    modeController.mDisabledForSession = true
                    modeController.setEnabled(false)
                    if (option == 0) {
                        modeController.updateInfoBarType(1)
                    } else if (option == 1) {
                        modeController.updateInfoBarType(2)
                        modeController.mThresholdPreference.store(0)
                    }
                }
            }
        }
    }


    /**
     * Rows come first: y picks the row and x the column; value keeps only its low byte.
     */
    operator fun set(x: Int, y: Int, value: Int) {
        (text as Array<ByteArray>)[y][x] = value.toByte()
    }

    override fun toString(): String {
        return when (classId) {
            12 -> (text as StringBuilder).toString()
            7 -> {
                // Each cell takes two characters and each row a newline, so a 3-by-2 grid needs
                // 14, the capacity reserved here.
                val sb = StringBuilder(count * 2 * position + 2)
                for (y in 0 until position) {
                    val line = (text as Array<ByteArray>)[y]
                    for (x in 0 until count) {
                        // Cells other than 0 or 1 print as two spaces, keeping the columns
                        // aligned.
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

    fun tryGoRoot() {
        val fragment: Fragment = text as SovetnikFlexDocumentFragment
        // Acts only when the child manager holds more than one fragment; popping runs immediately
        // until one remains, and that fragment is then shown.
        if (!isRoot() && isRootCreated()) {
            while (!isRoot()) {
                fragment.childFragmentManager.popBackStackImmediate()
            }
            val transaction = fragment.childFragmentManager.beginTransaction()
            transaction.show(fragment.childFragmentManager.fragments.last())
            // Allows the commit even after the fragment's state has been saved.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Same row-then-column order as set, with no bounds check.
     */
    fun get(x: Int, y: Int): Byte {
        val line = (text as Array<ByteArray>)[y]
        return line[x]
    }

    companion object {
        @JvmStatic
        fun getActivity(context: Context, i: Int, intent: Intent, i1: Int, isMutable: Boolean): Cursor {
            // The caller's flags are combined with the mutability flag; the cursor then keeps
            // these flags in count and the request code in position, tagged as kind 17.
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
        fun setFragmentAnimationsIfNeeded(cursor: Cursor, record: FragmentTransaction, transit: Boolean, enter: Int = R.anim.static_animation, popEnter: Int = 0, exit: Int = cursor.count, popExit: Int = 0) {
            // When transit is false the transaction is left untouched.
            if (transit) {
                // The values go in by position: exit, enter, popExit and popEnter fill
                // setCustomAnimations' four slots in that order, with exit defaulting to the
                // cursor's count.
                record.setCustomAnimations(exit, enter, popExit, popEnter)
            }
        }
    }
}

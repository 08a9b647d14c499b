/*
 * Collects static helpers, callable from Java, for Android views, byte decoding, immutable lists
 * and Ktor byte channels. The view helpers act only on the view passed in. They inflate a layout,
 * set padding or margins by a bit mask, find a view by id, and hide or detect the soft keyboard.
 * The keyboard check uses a private window-inset calculation inside a trace scope. fromByteArray
 * reads the first four bytes as a big-endian Int, so 01 02 03 04 gives 0x01020304. The list
 * helpers turn varargs or any iterable into persistent lists, and the channel extensions forward
 * to their full-argument overloads.
 */
package ru.yandex.common.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import org.chromium.base.TraceEvent
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounRomanianUiLambda
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Noun`
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`

/**
 * Holds no state, so every member is a plain function of its arguments.
 */
object Views {

    // The bottom navigation's dependencies slot moved to BottomNavigationDependencies.dependencies.

    @JvmStatic
    fun fromByteArray(bytes: ByteArray): Int =
        bytes[0].toInt() shl 24 or
                (bytes[1].toInt() and 0xFF shl 16) or
                (bytes[2].toInt() and 0xFF shl 8) or
                (bytes[3].toInt() and 0xFF)

    /**
     * Wraps the Romanian noun inflection content in the app theme so it draws with theme values;
     * clicked dictionary text is passed to onDictClick.
     */
    @Composable
    @JvmStatic
    fun WordInflectionNounRomanianUi(
        data: `WordInflectionRomanian$Noun`,
        onDictClick: (clickableText: String) -> Unit,
    ) {
        YandexTheme {
            // The lambda object is built from the data and callback and invoked at once, inside
            // the theme's content scope.
            WordInflectionNounRomanianUiLambda(data, onDictClick)()
        }
    }

    /**
     * The parent supplies only layout params: attachToRoot is false, so the returned view is not
     * yet added and the caller must add it.
     */
    @JvmStatic
    public fun inflate(parent: ViewGroup, layout: Int): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * Bit 2 of mask sets the left padding, bit 8 the top and bit 1 the bottom. Unselected sides
     * and the right side keep their current padding. Example: mask 9 with value 16 sets top and
     * bottom to 16 px.
     */
    @JvmStatic
    public fun setPaddingPixelSize(view: View, value: Int, mask: Int) {
        view.setPadding(
            if (mask and 2 != 0) value else view.paddingLeft,
            if (mask and 8 != 0) value else view.paddingTop,
            view.paddingRight,
            if (mask and 1 != 0) value else view.paddingBottom,
        )
    }

    /**
     * Only top (bit 8) and bottom (bit 1) margins are handled. If the layout params are not
     * MarginLayoutParams, nothing changes.
     */
    @JvmStatic
    public fun setMarginPixelSize(view: View, value: Int, mask: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is MarginLayoutParams) {
            if (mask and 8 != 0) {
                layoutParams.topMargin = value
            }
            if (mask and 1 != 0) {
                layoutParams.bottomMargin = value
            }
            // Reassigning the params makes the view request a new layout, so the margin change
            // takes effect.
            view.layoutParams = layoutParams
        }
    }

    /**
     * Returns the found view, or passes a message naming the id to m$1 and returns null.
     */
    @JvmStatic
    public fun findViewAndCast(@IdRes id: Int, rootView: View): View? {
        return rootView.findViewById<View>(id)
            ?: run {
                `FileRepositoryImpl$$ExternalSyntheticLambda0`.`m$1`("View with id [${id}] doesn't exist")
                null
            }
    }

    @JvmStatic
    fun hideAndroidSoftKeyboard(view: View): Boolean {
        // A detached view has no window token to hide input from, so false is returned without
        // asking the input method manager.
        if (!view.isAttachedToWindow) {
            return false
        }

        // The result is whether the input method manager accepted the hide request for this view's
        // window.
        val inputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager?
        return inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isAndroidSoftKeyboardShowing(view: View): Boolean {
        val rootView = view.rootView
        // The trace scope is closed by use even if the calculation throws. The keyboard counts as
        // showing when the computed height is positive.
        return rootView != null &&
                TraceEvent.scoped("KeyboardVisibilityDelegate.calculateKeyboardHeight", null).use { ignore ->
                    getRootWindowVisibleDisplayFrameBottom(rootView) > 0
                }
    }

    /**
     * Keyboard height is the IME bottom inset minus the bottom of a second inset type mask. It is
     * 0 when the root has no insets or the IME inset is 0. Example: IME 900 and other 120 give
     * 780.
     */
    private fun getRootWindowVisibleDisplayFrameBottom(rootView: View): Int {
        val rootWindowInsets = rootView.rootWindowInsets
        return if (rootWindowInsets != null) {
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, rootView)

            val imeBottom = insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeBottom != 0) imeBottom - insetsCompat.getInsets(519).bottom else 0
        } else 0
    }

    /**
     * Copies the arguments in order into a new persistent list; no arguments give an empty list.
     */
    @JvmStatic
    public fun persistentListOf(vararg elements: Any?): PersistentList<Any?> =
        kotlinx.collections.immutable.persistentListOf<Any?>().addAll(elements.asList())

    @JvmStatic
    public fun <T> toImmutableList(items: Iterable<T>): ImmutableList<T> {
        // Immutable lists and builders are returned or built without copying element by element;
        // other collections are added in one call, and plain iterables go through a builder. Order
        // is kept. (A plain parameter: the Kotlin callers call it as Views.toImmutableList(list).)
        if (items is ImmutableList<T>) {
            return items
        }
        if (items is PersistentList<T>) {
            return items
        }
        if (items is PersistentList.Builder<T>) {
            return items.build()
        }
        if (items is Collection<T>) {
            return kotlinx.collections.immutable.persistentListOf<T>().addAll(items)
        }
        // A plain iterable has no size, so elements are appended through a mutable builder and
        // frozen once.
        val builder = kotlinx.collections.immutable.persistentListOf<T>().builder()
        builder.addAll(items)
        return builder.build()
    }

    @JvmStatic
    suspend fun ByteWriteChannel.writeFully(bytes: ByteArray) {
        // Writes the whole array, from offset 0 through its length, suspending until the channel
        // accepts it.
        return writeFully(bytes, 0, bytes.size)
    }

    @JvmStatic
    fun ByteWriteChannel.close() {
        // A null cause closes the channel normally rather than as a failure.
        close(null)
    }
}

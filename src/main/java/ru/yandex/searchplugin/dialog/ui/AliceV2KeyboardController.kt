package ru.yandex.searchplugin.dialog.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.widget.EditText
import androidx.core.provider.`CallbackWrapper$2`
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent`
import flex.engine.event.tracker.Event
import yads.`bl0$$ExternalSyntheticLambda0`
import java.io.Closeable
import java.util.ArrayList

/**
 * The Alice dialog's keyboard: shows and hides it and tells the input controllers its height.
 * Moved here unchanged from the keyboard-controller layout of the merged org.chromium
 * ShareParams; the fields keep that class's names. Its observers are the input controllers'
 * KeyboardListener objects.
 */
class AliceV2KeyboardController(activity: BroAliceActivity, provider: `Yatagan$YazekaFlexNtpComponent`.ProviderImpl) {
    @JvmField val mWindow: Any?
    @JvmField var mTitle: Any? = null
    @JvmField val mText: Any?
    @JvmField val mUrl: Any?
    @JvmField var mFileContentType: Any? = null
    @JvmField val mFileUris: ObserverList<Any>
    // Nothing in this controller sets it; the toolbar closes and drops whatever it holds.
    @JvmField var mSingleImageUri: Closeable? = null
    @JvmField var mSource: Int = 0
    @JvmField val mCallback: Any?
    @JvmField var mWebContents: Any? = null

    init {
        mWindow = activity
        mText = provider
        mUrl = activity.getSystemService("input_method") as InputMethodManager
        mFileUris = ObserverList<Any>()
        // -1 means no keyboard height has been reported yet, so updateKeyboardHeight skips
        // observers when the first report is 0.
        mSource = -1
        mCallback = Handler(Looper.getMainLooper())
        mWebContents = `CallbackWrapper$2`(this)
    }

    fun hideKeyboard() {
        // Focus is cleared before the insets controller hides the keyboard.
        val input: View? = this.mFileContentType as EditText?
        input?.clearFocus()
        val currentInput: View? = this.mFileContentType as EditText?
        if (currentInput != null) {
            val window: Window = Event.getActivity(currentInput).window
            val rootView = currentInput.rootView
            // The compat controller picks the insets implementation by API level.
            WindowInsetsControllerCompat(window, rootView).hide(WindowInsetsCompat.Type.ime())
            // A height of 0 is reported right away. updateKeyboardHeight casts mUrl to
            // InputMethodManager, so this needs the first constructor's layout.
            updateKeyboardHeight(0)
        }
    }

    fun showKeyboardInternal() {
        val input: View? = this.mFileContentType as EditText?
        input?.requestFocus()
        val currentInput: View? = this.mFileContentType as EditText?
        if (currentInput != null) {
            val window: Window = Event.getActivity(currentInput).window
            val rootView = currentInput.rootView
            WindowInsetsControllerCompat(window, rootView).show(WindowInsetsCompat.Type.ime())
        }
    }

    fun updateKeyboardHeight(height: Int) {
        val previousHeight = this.mSource
        this.mSource = height
        val keyboardShown = height > 0
        // Repeating the same height does nothing, and the locale is not re-read either.
        if (height != previousHeight) {
            val inputMethodManager = this.mUrl as InputMethodManager
            val currentInputMethodSubtype: InputMethodSubtype? = inputMethodManager.currentInputMethodSubtype
            var newLocale: String? = null
            if (currentInputMethodSubtype != null) {
                val locale = currentInputMethodSubtype.locale
                // An empty locale is kept as null, so it never counts as a language switch.
                if (locale.length != 0) {
                    newLocale = locale
                }
            }
            val previousLocale = this.mTitle as String?
            this.mTitle = newLocale
            // A keyboard closing because the input language was switched is not reported to the observers.
            val localeChanged = !keyboardShown && inputMethodManager.isAcceptingText &&
                inputMethodManager.lastInputMethodSubtype != null && newLocale != null &&
                previousLocale != null && newLocale != previousLocale
            // Going from the initial -1 straight to 0 notifies nobody. Any later change, or any
            // positive height, does notify.
            if (previousHeight != -1 || keyboardShown) {
                val observerList = this.mFileUris as ObserverList<*>
                val observers: ArrayList<*> = observerList.mObservers
                // Raising the iteration depth lets observers be removed during the walk. Removed
                // entries become null and are compacted afterwards.
                observerList.mIterationDepth++
                val size = observers.size
                // size is taken once, so observers added during the walk are not visited this
                // time.
                var index = 0
                var compacted = false
                // Walks the observers, skipping removed (null) entries.
                while (true) {
                    var next = index
                    while (next < size && observers[next] == null) {
                        next++
                    }
                    val hasNext: Boolean
                    if (next < size) {
                        hasNext = true
                    } else {
                        // The depth is lowered exactly once. This happens either here when the
                        // list runs out, or after the loop on break.
                        if (!compacted) {
                            ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observerList)
                            compacted = true
                        }
                        hasNext = false
                    }
                    if (!hasNext) {
                        return
                    }
                    while (index < size && observers[index] == null) {
                        index++
                    }
                    if (index >= size) {
                        break
                    }
                    // Every observer must be an input controller's KeyboardListener, otherwise the
                    // cast throws.
                    val controller: AliceDialogInputController =
                        (observers[index] as KeyboardListener).controller
                    index++
                    if (!localeChanged) {
                        val alicePreferences: DefaultAlicePreferences = controller.alicePreferences
                        val textInput: View = controller.textInput
                        // Stores whether the keyboard was open, so it can be restored later.
                        alicePreferences.mPreferencesProvider.setValue("should_restore_keyboard", keyboardShown)
                        if (keyboardShown) {
                            textInput.requestFocus()
                            com.yandex.alicekit.core.accessibility.AccessibilityUtils.gainAccessibilityFocus(textInput)
                        } else {
                            textInput.clearFocus()
                        }
                    }
                }
                // Covers the break path, where the depth has not been lowered yet.
                if (!compacted) {
                    ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observerList)
                }
                `bl0$$ExternalSyntheticLambda0`.`m$5`()
                return
            }
        }
    }
}

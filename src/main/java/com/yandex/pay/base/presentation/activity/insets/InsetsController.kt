/*
 * Tracks window insets for a view, records whether the keyboard is showing, and can hide the
 * keyboard before running an action. onCreate, called through the lifecycle observer, turns off
 * decor fitting, registers this object as the view's insets listener and installs the keyboard
 * animation callback. From then on, each inset pass updates bottom and keyboardState and rewrites
 * the system-bar insets passed on. Subclasses supply the view and window and may replace the inset
 * handling.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galraro.time.setDecorFitsSystemWindows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 [BottomSheetInsetsController] - это специально для BottomSheet.
 */
public abstract class InsetsController(view: View) : OnApplyWindowInsetsListener,
    DefaultLifecycleObserver {

    public abstract val view: View

    public abstract val window: Window

    /**
     * These are inset values in pixels. Here only bottom is computed; left, top and right stay 0
     * unless a subclass writes them.
     */
    public var bottom = 0
    public var left = 0
    public var top = 0
    public var right = 0

    /**
     * Read by onApplyWindowInsets and the bottom-sheet subclass to choose how bottom and the
     * margins change.
     */
    public var animationComplete = true

    /**
     * Public so subclasses can write it. Readers use keyboardState.
     */
    public val _keyboardState = MutableStateFlow<KeyboardState>(`KeyboardState$Idle`.INSTANCE)

    public val keyboardState: StateFlow<KeyboardState> = _keyboardState

    public open suspend fun executeWithHideKeyboard(function: () -> Unit) {
        // When the keyboard is not shown, the function runs at once with no delay.
        if (keyboardState.value is `KeyboardState$KeyboardShowed`) {
            view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE)
                .let { it as InputMethodManager }
                .hideSoftInputFromWindow(view.windowToken, 0)
            // Ждём, пока клавиатура скроется.
            delay(200L)
        }
        // Runs after the fixed wait whether or not the keyboard has finished hiding.
        function()
    }

    public open fun animateKeyboardDisplay() {
        val callbacks = InsetsAnimationCallback(this, WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP)
        ViewCompat.setWindowInsetsAnimationCallback(view, callbacks)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMask = WindowInsetsCompat.Type.systemBars()

        val insetsIme = WindowInsetsCompat.Type.ime()

        val insetsSystem = WindowInsetsCompat.Type.systemBars()

        val lastKeyboardBottom = insets.getInsets(insetsIme).bottom
        val navBottom = insets.getInsets(insetsSystem).bottom

        // Прежний нижний отступ сохраняется, если он совпадает с клавиатурой или навигацией.
        val lastKeyboardIsSame = bottom == lastKeyboardBottom || bottom == navBottom

        // True when bottom still equals the navigation height although the keyboard was shown on
        // the previous pass.
        val fastKeyboardShow = bottom == navBottom && animationComplete &&
                keyboardState.value is `KeyboardState$KeyboardShowed`

        // Example: bottom 120, nav 120 and keyboard 800 make lastKeyboardIsSame true, so bottom
        // stays 120 here. Only a value matching neither is reset to the larger of the two.
        if (!lastKeyboardIsSame) {
            bottom = maxOf(navBottom, lastKeyboardBottom)
        }

        // Covers the first pass (bottom 0) and fastKeyboardShow. The keyboard height is taken when
        // it is nonzero, otherwise the nav height, so bottom 0, keyboard 0 and nav 120 give 120.
        if (bottom == 0 || fastKeyboardShow) {
            bottom = if (lastKeyboardBottom != 0) lastKeyboardBottom else navBottom
        }

        // Updated after bottom, so fastKeyboardShow above used the state from the previous pass.
        _keyboardState.value = if (insets.isVisible(insetsIme)) {
            `KeyboardState$KeyboardShowed`.INSTANCE
        } else {
            `KeyboardState$Idle`.OTHER_INSTANCE
        }

        val builder = WindowInsetsCompat.Builder(insets)

        // Only the system-bar insets are replaced with the stored values; other inset types pass
        // through unchanged.
        builder.setInsets(typeMask, Insets.of(left, top, right, bottom))

        return builder.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // With decor fitting off, the window delivers the insets for this controller to handle.
        setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        // Clears any earlier callback before animateKeyboardDisplay installs the current one.
        ViewCompat.setWindowInsetsAnimationCallback(view, null)

        animateKeyboardDisplay()
    }

}

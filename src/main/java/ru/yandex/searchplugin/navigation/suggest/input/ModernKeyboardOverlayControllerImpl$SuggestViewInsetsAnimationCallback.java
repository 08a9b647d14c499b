/*
 * Keeps the suggest view's bottom padding in step with the on-screen keyboard and reports the
 * space taken below the suggestions to the suggest view height controller. It remembers the last
 * view and insets it saw. When an IME animation finishes, it re-dispatches them so the final
 * padding is applied once.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase;

public final class ModernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback extends WindowInsetsAnimation.Callback implements View.OnApplyWindowInsetsListener {
    public boolean deferredInsets;
    public View lastView;
    public WindowInsets lastWindowInsets;
    public final ModernKeyboardOverlayControllerImpl outer;

    public ModernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback(ModernKeyboardOverlayControllerImpl modernKeyboardOverlayControllerImpl) {
        // 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so animation events also reach the suggest
        // view's children.
        super(1);
        this.outer = modernKeyboardOverlayControllerImpl;
        this.lastView = this.outer.suggestView;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        this.lastView = view;
        this.lastWindowInsets = windowInsets;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int bottomInset = 0;
        // While an IME animation is running the insets are applied once it ends
        if (!this.deferredInsets) {
            int imeBottom = windowInsets.getInsets(WindowInsets.Type.ime()).bottom;
            // The IME inset includes the system bar area, so that part is subtracted. For example,
            // an IME bottom of 900 px with a 48 px bar gives 852 px of padding; with no keyboard
            // the padding is 0.
            bottomInset = imeBottom != 0 ? imeBottom - windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom : 0;
        }
        view.setPadding(paddingLeft, paddingTop, paddingRight, bottomInset);
        ModernKeyboardOverlayControllerImpl modernKeyboardOverlayControllerImpl = this.outer;
        // The reported value can exceed the padding. When the keyboard is visible, the orientation
        // allows elements and hideOverlayOnNonUserInput is false, the overlay height is added, for
        // example 852 + 120 = 972.
        if (modernKeyboardOverlayControllerImpl.isKeyboardVisible() && modernKeyboardOverlayControllerImpl.shouldShowElementsForOrientation()) {
            ModernKeyboardOverlayControllerImpl modernKeyboardOverlayControllerImpl2 = this.outer;
            if (!modernKeyboardOverlayControllerImpl2.hideOverlayOnNonUserInput) {
                View keyboardOverlayView = modernKeyboardOverlayControllerImpl2.getKeyboardOverlayView();
                bottomInset += keyboardOverlayView != null ? keyboardOverlayView.getHeight() : 0;
            }
        }
        ((SuggestViewControllerBase) this.outer.mCallbacks.statefulProvider).mSuggestViewHeightController.onSuggestViewInsetsChanged(bottomInset);
        // Consuming the insets stops them from reaching child views.
        return WindowInsets.CONSUMED;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // Only an IME animation clears the deferral. Re-dispatching the stored insets runs
        // onApplyWindowInsets again with deferredInsets false, which sets the final padding.
        if (this.deferredInsets && ((windowInsetsAnimation.getTypeMask() & WindowInsets.Type.ime()) != 0)) {
            this.deferredInsets = false;
            WindowInsets windowInsets = this.lastWindowInsets;
            if (windowInsets != null) {
                View view = this.lastView;
                if (view == null) {
                    return;
                }
                view.dispatchApplyWindowInsets(windowInsets);
            }
        }
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.deferredInsets = (windowInsetsAnimation.getTypeMask() & WindowInsets.Type.ime()) != 0;
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        return windowInsets;
    }
}

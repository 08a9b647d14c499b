/*
 * Root view of the tablet active omnibox; it filters the input that reaches its children and
 * tracks window insets. A back key release is caught before the IME and handed to the registered
 * back key listener. Other key events go through a BackKeyEventConsumer, which can reach the
 * default dispatch via dispatchKeyEventToSuper. setTouchEnabled switches touch dispatch on and
 * off. Applied insets are cached for getSystemTopInset, and each new set of insets also records
 * whether a context action mode bar beside the window content is showing.
 */
package com.yandex.browser.omnibox.active.tablet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.yandex.browser.base.utils.OnBackKeyPressListener;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.singletab.BackKeyEventConsumer;
import com.yandex.browser.tabs.header.view.TabView$1;

import flex.engine.event.tracker.Event;

@SuppressLint({"Instantiatable"})
public class ActiveOmniboxRootLayout extends FrameLayout {
    // Decides for each key event whether to consume it or fall back to the default dispatch.
    public final BackKeyEventConsumer mBackKeyEventConsumer;
    public OnBackKeyPressListener mBackKeyPressListener;
    // Set when a non-content sibling of the window content view was visible during inset handling.
    // Cleared once that sibling is gone and the layout's y is no longer 0.
    public boolean mContextActionModeWasShown;
    public boolean mTouchEnabled;
    // Last insets handled; stays null until insets are first applied.
    public WindowInsets mWindowInsets;

    public ActiveOmniboxRootLayout(Context context) {
        super(context);
        this.mBackKeyEventConsumer = new BackKeyEventConsumer(this, 2);
        this.mTouchEnabled = true;
    }

    public ActiveOmniboxRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mBackKeyEventConsumer = new BackKeyEventConsumer(this, 2);
        this.mTouchEnabled = true;
    }

    public ActiveOmniboxRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mBackKeyEventConsumer = new BackKeyEventConsumer(this, 2);
        this.mTouchEnabled = true;
    }

    // Runs the default key dispatch of the given layout.
    public static boolean dispatchKeyEventToSuper(ActiveOmniboxRootLayout layout, KeyEvent event) {
        // Lets code outside the class reach FrameLayout's own key dispatch, which the overridden
        // dispatchKeyEvent would otherwise route through the consumer.
        return layout.superDispatchKeyEvent(event);
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(new TabView$1(1));
    }

    @Override // android.view.View
    public final boolean performClick() {
        // Every click is reported as handled, with no further work done here.
        return true;
    }

    @Override // android.view.View
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Identical insets are ignored, so the sibling scan runs only when the insets change.
        if (!insets.equals(this.mWindowInsets)) {
            this.mWindowInsets = insets;
            Window window = Event.getActivity(getContext()).getWindow();
            Rect tempRect = ViewUtils.sTempRect;
            // The context action mode bar is the first sibling of the content view.
            ViewGroup parent = (ViewGroup) window.getDecorView().findViewById(android.R.id.content).getParent();
            View findContextActionModeView = null;
            if (parent != null) {
                // Takes the first child of the content view's parent whose id is not the content
                // id; if there is no such child, the bar counts as absent.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (child != null && child.getId() != android.R.id.content) {
                        findContextActionModeView = child;
                        break;
                    }
                }
            }
            // Both branches return the insets unconsumed; only the flag differs.
            if (findContextActionModeView != null && findContextActionModeView.isShown()) {
                this.mContextActionModeWasShown = true;
                return insets;
            } else if (this.mContextActionModeWasShown && getY() != 0.0f) {
                this.mContextActionModeWasShown = false;
            }
        }
        return insets;
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // When the window regains focus while this layout is hidden, the layout drops focus so it
        // does not keep focus while invisible.
        if (hasWindowFocus && !isShown()) {
            clearFocus();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.mBackKeyEventConsumer.consumeOrCallSuper(this, event);
    }

    @Override // android.view.View
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Intercepts only the first release of the back key (KEYCODE_BACK is 4, ACTION_UP is 1, no
        // repeats). Presses, repeats and other keys go to the default pre-IME dispatch.
        if (event.getKeyCode() != 4 || event.getAction() != 1 || event.getRepeatCount() != 0) {
            return super.dispatchKeyEventPreIme(event);
        }
        // A listener must have been set through setOnBackKeyPressListener. Returning true consumes
        // the release before the IME sees it.
        this.mBackKeyPressListener.onBackKeyPressed();
        return true;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // With touch disabled, the event is reported as handled without reaching any child, so the
        // whole subtree ignores touches.
        return !this.mTouchEnabled || super.dispatchTouchEvent(ev);
    }

    public int getSystemTopInset() {
        WindowInsets windowInsets = this.mWindowInsets;
        // Falls back to 0 before any insets have been applied.
        if (windowInsets != null) {
            return windowInsets.getSystemWindowInsetTop();
        }
        return 0;
    }

    public void setDelegate(ActiveOmniboxRootLayout$Delegate activeOmniboxRootLayoutDelegate) {
    }

    public void setOnBackKeyPressListener(OnBackKeyPressListener listener) {
        this.mBackKeyPressListener = listener;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.mTouchEnabled = touchEnabled;
    }

    @Override // android.view.View
    public void setTranslationY(float translationY) {
        getTranslationY();
        super.setTranslationY(translationY);
    }

    public void setTranslationYListener(ActiveOmniboxRootLayout$TranslationYListener activeOmniboxRootLayoutTranslationYListener) {
    }

    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}

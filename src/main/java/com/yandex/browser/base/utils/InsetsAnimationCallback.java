package com.yandex.browser.base.utils;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keeps a view clear of the keyboard and the system bars in a window that does not fit system
 * windows. One instance serves as both the insets listener and the insets animation callback:
 * applied insets set the view's bottom padding at once, except while a keyboard animation runs,
 * when the padding follows each frame of it.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {
    private final View mView;
    private boolean mImeAnimating;

    public InsetsAnimationCallback(View view) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        mView = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (!mImeAnimating) {
            applyBottomInset(insets);
        }
        return insets;
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            mImeAnimating = true;
        }
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        applyBottomInset(insets);
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            mImeAnimating = false;
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(mView);
            if (insets != null) {
                applyBottomInset(insets);
            }
        }
    }

    private void applyBottomInset(WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.systemBars()).bottom;
        mView.setPadding(mView.getPaddingLeft(), mView.getPaddingTop(), mView.getPaddingRight(), bottom);
    }
}

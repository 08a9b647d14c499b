/*
 * Applies the stored fullscreen mode to the root layout's system UI flags and to the window's
 * fullscreen flag. FullscreenController writes mLastSystemUiVisibility and then calls
 * applyLastSystemUiVisibility. When the system reports a visibility change, the mode is re-applied
 * through a runnable posted on a Handler.
 */
package com.yandex.browser.fullscreen;

import android.os.Handler;
import android.view.View;

import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yatagan.Optional;

public final class SystemUiVisibilityHelper implements View.OnSystemUiVisibilityChangeListener {
    public final Optional mDelegate;
    public final Handler mHandler;
    public int mLastSystemUiVisibility;
    public final RootLayoutHolder mRootLayoutHolder;
    public final WindowHelper mWindowHelper;

    public SystemUiVisibilityHelper(PhoneRootLayout phoneRootLayout, WindowHelper windowHelper, Optional optional) {
        this.mRootLayoutHolder = phoneRootLayout;
        this.mWindowHelper = windowHelper;
        this.mDelegate = optional;
        this.mLastSystemUiVisibility = 0;
        // The no-argument Handler binds to the looper of the thread that constructs this helper.
        this.mHandler = new Handler();
        phoneRootLayout.getViewGroup().setOnSystemUiVisibilityChangeListener(this);
    }

    // Mode bits: 1 hides the navigation bar, 2 hides the status bar.
    public final void applyLastSystemUiVisibility() {
        int i;
        int i2 = this.mLastSystemUiVisibility;
        View viewGroup = this.mRootLayoutHolder.getViewGroup();
        Optional optional = this.mDelegate;
        if (optional.isPresent()) {
            ((SystemUiVisibilityDelegateImpl) optional.get()).getClass();
            // The managed bits are immersive sticky (4096) plus hide navigation (2). Without a
            // delegate, layout hide navigation (512) is added, giving 4610.
            i = 4098;
        } else {
            i = 4610;
        }
        // Only the managed bits are cleared from the current flags; all other flags the view
        // already has are kept.
        int systemUiVisibility = viewGroup.getSystemUiVisibility() & (~i);
        if (i2 == 0) {
            i = 0;
        } else if ((i2 & 1) == 0) {
            int i3;
            if (optional.isPresent()) {
                ((SystemUiVisibilityDelegateImpl) optional.get()).getClass();
                i3 = 2;
            } else {
                i3 = 514;
            }
            i &= ~i3;
        }
        viewGroup.setSystemUiVisibility(systemUiVisibility | i);
        WindowHelper windowHelper = this.mWindowHelper;
        // The status bar is controlled through the window flag 1024 (fullscreen) rather than
        // through view flags.
        if ((i2 & 2) == 0) {
            windowHelper.mActivity.getWindow().clearFlags(1024);
        } else {
            windowHelper.mActivity.getWindow().setFlags(1024, 1024);
        }
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        Handler handler = this.mHandler;
        // Pending re-apply posts are dropped first, so a burst of visibility changes causes only
        // one re-apply.
        handler.removeCallbacksAndMessages(null);
        handler.post(new SystemUiVisibilityHelper$ApplyVisibilityRunnable(this));
    }
}

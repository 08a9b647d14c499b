/*
 * Attached by animateSwitchToState; once the animator finishes it clears the toolbar's
 * mCurrentAnimator whatever the canceled flag says, so expand and settle stop seeing a running
 * target.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import com.yandex.browser.base.utils.SimpleAnimatorListener$FinishListener;

public final class BottomNavigationToolbar$1 extends SimpleAnimatorListener$FinishListener {
    public final BottomNavigationToolbar toolbar;

    public BottomNavigationToolbar$1(BottomNavigationToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    @Override
    public final void onAnimationFinished(boolean canceled) {
        toolbar.mCurrentAnimator = null;
    }
}

/*
 * Configures the autohide manager for one controls holder: controls shown by default, not managed
 * by scroll, scroll mechanics switched at the bottom, and lock 8 taken at attach. That lock keeps
 * the constraint at 1 until it is released.
 */
package com.yandex.browser.autohide;

import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;

public final class WowAutohideManager extends AutohideManager
{
    public final BrowserControlsHolder holder;

    public WowAutohideManager(BrowserControlsHolder holder, ChromiumTab tab, AutohideLockController controller)
    {
        super(tab, controller);
        this.holder = holder;
    }

    @Override
    public final boolean shouldSwitchScrollMechanicsOnBottom()
    {
        return true;
    }

    @Override
    public final boolean shouldManageControlsByScroll()
    {
        return false;
    }

    @Override
    public final boolean showByDefault()
    {
        return true;
    }

    @Override
    public final void initDefaultLocks()
    {
        setLockHideStatus(8, true);
    }

    @Override
    public final int collapsedOffset()
    {
        BrowserControl bottomControl = holder.mBottomControl;
        // Negated size of the bottom control's base part, so a part of size 56 gives -56.
        return -bottomControl.getSizeByPart(bottomControl.mBasePart);
    }
}

/*
 * Gives no-op implementations of several interfaces used by custom tabs: boot and both logging
 * methods do nothing, and every activator criterion it hands out is never satisfied. Its only real
 * behavior is the tray icon filter, which keeps at most one icon. The same class also serves as
 * the video view observer in CustomTabMenuCloser and as the shared NO_OP instance.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.ActivatorCriteriaManager;
import com.yandex.browser.activator.ActivatorReport;
import com.yandex.browser.base.utils.Criterion;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPicker;
import com.yandex.browser.protect.icons.DispatchedProtectIcon;
import com.yandex.browser.tabs.VideoViewStateObservable$VideoViewStateObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomTabMarker implements ActivatorCriteriaManager, VideoViewStateObservable$VideoViewStateObserver, CustomTabSlowVideoDeterminerBootsrapper, TrayIconPicker, ActivatorReport {
    /**
     * One instance shared by all markers, returned by getCriterion for any index, so every
     * criterion check made through this manager fails.
     */
    public static final FailActivatorCriteriaManager$1 FALSE_CRITERION = new FailActivatorCriteriaManager$1();

    @Override
    public void boot() {
    }

    @Override
    public void logActivation(ActivationEntry activationEntry, ActivationInfo activationInfo) {
    }

    @Override
    public void logUpdate(ActivationEntry activationEntry, ActivationInfo activationInfo) {
    }

    @Override
    public Criterion getCriterion(int i) {
        return FALSE_CRITERION;
    }

    // Only the first protect icon is shown in a custom tab.
    @Override
    public List getIcons(ArrayList list) {
        // Scans in list order and returns an immutable one-element list holding the first
        // DispatchedProtectIcon, so [a, protect1, protect2] yields [protect1]. An empty input, or
        // one with no such icon, gives the shared immutable empty list.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TrayIcon icon = (TrayIcon) list.get(i);
            if (icon instanceof DispatchedProtectIcon) {
                return Collections.singletonList(icon);
            }
        }
        return Collections.EMPTY_LIST;
    }
}

/*
 * Blocks onboarding while the tab list is visible, but only when the feature parameter is on. When
 * a TabListVisibilityMonitor exists, the constructor wraps it and a listener built around this
 * restriction in an AppearanceLifecycleObserver with classId 4, so the listener is added on create
 * and removed on destroy.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.yatagan.Optional;

public final class TabManagerRestriction extends ShowRestriction {

    public final Optional<TabListVisibilityMonitor> tabListMonitor;

    public TabManagerRestriction(YandexBrowserMainActivity activity, Optional<TabListVisibilityMonitor> tabListMonitorOptional) {
        super("TabManagerRestriction");
        this.tabListMonitor = tabListMonitorOptional;
        Object value = tabListMonitorOptional.value;
        // Without a monitor nothing is registered, and isActive returns false.
        if (value != null) {
            TabListVisibilityMonitor listMonitor = (TabListVisibilityMonitor) value;
            TurboAppActivatorTabListListener listener = new TurboAppActivatorTabListListener(this, 4);
            activity.getLifecycle().addObserver(new AppearanceLifecycleObserver(4, listMonitor, listener));
        }
    }

    @Override
    public boolean isActive() {
        // All three must hold; the parameter defaults to false, so with no configured value the
        // tab list never blocks onboarding.
        return ConfigCore.getParam_gJ3kvFI(Features.FEATURES_ONBOARDING, "additional_show_conditions", false)
            && tabListMonitor.isPresent()
            && ((TabListVisibilityMonitor) tabListMonitor.get()).mIsVisible;
    }
}

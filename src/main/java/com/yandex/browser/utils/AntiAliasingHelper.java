package com.yandex.browser.utils;

/**
 * Views that can be drawn through a software layer to avoid anti-aliasing artefacts of hardware
 * rendering. Each fix is off until something enables it.
 */
public final class AntiAliasingHelper {
    public enum ViewToApplyFix {
        TAB_FABS;

        public boolean featureEnabled;
    }
}

package com.yandex.browser.ytp.ui;

import com.yandex.browser.ytp.YtpController$Tracker;

/**
 * One tracker row of the domains list, with the UI policy that ranks and labels it. Every row of one
 * update shares the same policy.
 */
public final class DomainsList$Domain {
    public final YtpController$Tracker tracker;
    public final Object policy;

    public DomainsList$Domain(YtpController$Tracker tracker, Object policy) {
        this.tracker = tracker;
        this.policy = policy;
    }
}

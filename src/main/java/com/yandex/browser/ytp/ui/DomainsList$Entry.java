/*
 * Wraps either a tracker summary or a domain as one list entry, and orders domain entries by
 * tracker status priority, then by domain name.
 */
package com.yandex.browser.ytp.ui;

import com.yandex.browser.ytp.YtpController$Tracker;

import yads.TrackerSummary;

public final class DomainsList$Entry {
    public final TrackerSummary mSummary;
    public final DomainsList$Domain mDomain;

    public DomainsList$Entry(DomainsList$Domain domain) {
        this.mSummary = null;
        this.mDomain = domain;
    }

    public DomainsList$Entry(TrackerSummary summary) {
        this.mSummary = summary;
        this.mDomain = null;
    }

    /**
     * Both entries need a domain, and a's policy ranks both statuses. Priorities 1 and 3 give a
     * negative result, so a sorts first; ties fall back to the string order of the domains.
     */
    public static int compare(DomainsList$Entry a, DomainsList$Entry b) {
        var uiPolicy = (TrackerUiPolicy) a.mDomain.policy;
        YtpController$Tracker aTracker = (YtpController$Tracker) a.mDomain.tracker;
        int aPriority = uiPolicy.getPriority(aTracker.status);
        int bPriority = uiPolicy.getPriority(((YtpController$Tracker) b.mDomain.tracker).status);
        if (aPriority != bPriority) {
            return Integer.compare(aPriority, bPriority);
        }
        return aTracker.domain.compareTo(((YtpController$Tracker) b.mDomain.tracker).domain);
    }
}

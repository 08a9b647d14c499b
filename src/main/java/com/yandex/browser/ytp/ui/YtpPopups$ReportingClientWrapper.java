/*
 * Adds statistics to each action of the trackers popup, logging an event before or instead of
 * handing the action to the inherited implementation. disableProtection only logs and sets the
 * inherited flag, so the inherited finish shows the confirmation popup instead of finishing. That
 * popup gets a ReportingClientWrapper$1 around the wrapped client, so confirming there reaches the
 * wrapped client directly and the outcome is logged when it closes. The constructor starts
 * observing the trackers state: the first non-empty state logs one "show" event and stops the
 * observation, and finish stops it as well.
 */
package com.yandex.browser.ytp.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.yandex.browser.base.lazy.StandaloneLazyProvider;

import java.util.function.Supplier;
import com.yandex.browser.report.reporter.YtpReporter;
import com.yandex.browser.report.reporter.YtpReporter$DomainsListPopupReporter;
import com.yandex.browser.ytp.YtpController$Tracker;
import com.yandex.browser.ytp.YtpController$TrackersState;

import java.util.HashMap;

// Reports statistics.
// Passes finish on to the next wrapper,
// DisabledProtectionConfirmationClientWrapper.
public final class YtpPopups$ReportingClientWrapper
            extends YtpPopups$DisabledProtectionConfirmationClientWrapper implements Observer {
        public final YtpPopups mPopups;
        public final StandaloneLazyProvider mPopupReporter;
        public final LiveData mDomains;
        public final String mPageUrl;

        public YtpPopups$ReportingClientWrapper(
                YtpPopups ytpPopups,
                String host,
                String pageUrl,
                MutableLiveData domains,
                YtpPopups$Client oneShotInvoker
        ) {
            super(ytpPopups, oneShotInvoker);
            mPopups = ytpPopups;
            // Every "ytp bubble" event goes through this provider, whose reporter is made from the
            // host and page URL captured here.
            mPopupReporter = new StandaloneLazyProvider((Supplier<Object>)
                    // Created on first use.
                    () -> ((YtpReporter) mPopups.mReporter.get())
                            .createDomainsListPopupReporter(host, pageUrl), 0
            );
            mDomains = domains;
            mPageUrl = pageUrl;
            // The activity is the lifecycle owner, so state changes arrive only while it is
            // started, a value already set is delivered once it becomes active, and LiveData drops
            // this observer when the activity is destroyed.
            domains.observe((AppCompatActivity) ytpPopups.mActivity, this);
        }

        @Override
        public final void enableProtection() {
            YtpReporter$DomainsListPopupReporter reporter =
                    (YtpReporter$DomainsListPopupReporter) mPopupReporter.get();
            HashMap params = reporter.makeParams("enable");
            reporter.ytpReporter.mReporter.logEvent("ytp bubble", params);
            super.enableProtection();
        }

        /**
         * Replaces the inherited dialog so the popup's client is a ReportingClientWrapper$1 around
         * the wrapped client: confirming goes to the wrapped client without passing through this
         * wrapper's deferring disableProtection, and closing the popup logs the outcome.
         */
        @Override
        public final void showDisableProtectionDialog() {
            YtpPopups$ReportingClientWrapper$1
                    popupClient = new YtpPopups$ReportingClientWrapper$1(this, mClient);
            mPopups.showDisableProtectionPopup(popupClient);
        }

        /**
         * Logs the "dontwork" tap and only sets the flag, without calling super; the flag makes
         * the inherited finish show the confirmation popup, so protection is disabled only if the
         * user confirms there.
         */
        @Override
        public final void disableProtection() {
            YtpReporter$DomainsListPopupReporter reporter =
                    (YtpReporter$DomainsListPopupReporter) mPopupReporter.get();
            HashMap params = reporter.makeParams("dontwork");
            reporter.ytpReporter.mReporter.logEvent("ytp bubble", params);

            mDisableProtectionCalled = true;
        }

        /**
         * Each tracker action logs a "ytp block" event with its own verb and the domain before
         * delegating: blacklist logs "block", whitelist logs "allow" and block logs "revoke".
         */
        @Override
        public final void blacklistTracker(String domain) {
            ((YtpReporter) mPopups.mReporter.get()).mReporter.logEvent("ytp block", "block", domain);
            super.blacklistTracker(domain);
        }

        @Override
        public final void whitelistTracker(String domain) {
            ((YtpReporter) mPopups.mReporter.get()).mReporter.logEvent("ytp block", "allow", domain);
            super.whitelistTracker(domain);
        }

        @Override
        public final void blockTracker(String domain) {
            ((YtpReporter) mPopups.mReporter.get()).mReporter.logEvent("ytp block", "revoke", domain);
            super.blockTracker(domain);
        }

        @Override
        public final void showHelp() {
            YtpReporter$DomainsListPopupReporter reporter =
                    (YtpReporter$DomainsListPopupReporter) mPopupReporter.get();
            HashMap params = reporter.makeParams("help");
            reporter.ytpReporter.mReporter.logEvent("ytp bubble", params);
            super.showHelp();
        }

        /**
         * Stops observing first, so a state arriving after the popup ends logs no "show" event;
         * the inherited finish then either shows the confirmation popup or finishes.
         */
        @Override
        public final void finish() {
            mDomains.removeObserver(this);
            super.finish();
        }

        @Override
        public final void onChanged(Object trackersState1) {
            YtpController$TrackersState trackersState =
                    (YtpController$TrackersState) trackersState1;
            // Null or empty states are skipped and the observer stays registered, so the "show"
            // event waits for the first state that has trackers.
            if (trackersState != null && !trackersState.trackers.isEmpty()) {
                int blockedTrackers = 0;
                int blackListedTrackers = 0;
                int allowedTrackers = 0;

                // With protection on, status 3 counts as blacklisted, status 2 as allowed, and any
                // other status as blocked or allowed by isBlocked; statuses 3, 2 and two others,
                // one of them blocked, give 1 blacklisted, 2 allowed and 1 blocked.
                if (trackersState.isProtectionEnabled) {
                    for (Object item : trackersState.trackers) {
                        YtpController$Tracker tracker = (YtpController$Tracker) item;
                        if (tracker.status == 3) {
                            blackListedTrackers++;
                        } else if (tracker.status == 2) {
                            allowedTrackers++;
                        } else {
                            if (trackersState.isBlocked(tracker)) {
                                blockedTrackers++;
                            } else {
                                allowedTrackers++;
                            }
                        }
                    }
                } else {
                    // With protection off every tracker counts as allowed, so blocked, blacklisted
                    // and counter all stay 0.
                    allowedTrackers = trackersState.trackers.size();
                }

                // The counter adds blacklisted to blocked trackers, so the example above gives 2.
                int counter = blockedTrackers + blackListedTrackers;
                YtpReporter$DomainsListPopupReporter reporter =
                        (YtpReporter$DomainsListPopupReporter) mPopupReporter.get();
                HashMap params = reporter.makeParams("show");
                params.put("blocked_trackers", String.valueOf(blockedTrackers));
                params.put("blacklisted_trackers", String.valueOf(blackListedTrackers));
                params.put("allowed_trackers", String.valueOf(allowedTrackers));
                params.put("counter", String.valueOf(counter));
                reporter.ytpReporter.mReporter.logEvent("ytp bubble", params);
                // Removing itself here means "show" is logged at most once per wrapper.
                mDomains.removeObserver(this);
            }
        }
    }

/*
 * Wraps the client of the disable-protection confirmation popup so that, after the inherited
 * finish runs, one "ytp dontwork" event is logged. The event records whether the user confirmed or
 * closed the popup, along with the page URL taken from the owning reporting wrapper.
 */
package com.yandex.browser.ytp.ui;

import com.yandex.browser.report.reporter.YtpReporter;

import java.util.HashMap;

public final class YtpPopups$ReportingClientWrapper$1 extends YtpPopups$ClientWrapper {
            public YtpPopups$ReportingClientWrapper$1(
                    YtpPopups$ReportingClientWrapper wrapper,
                    YtpPopups$Client invoker
            ) {
                super(invoker);
                mWrapper = wrapper;
            }

            /**
             * Stays "clk_close" unless disableProtection runs before finish, so a popup dismissed
             * without confirming is logged as a close.
             */
            public String mEvent = "clk_close";
            public final YtpPopups$ReportingClientWrapper mWrapper;

            @Override
            public final void disableProtection() {
                mEvent = "clk_enable";
                mClient.disableProtection();
            }

            @Override
            public final void finish() {
                super.finish();
                YtpReporter reporter = (YtpReporter) mWrapper.mPopups.mReporter.get();
                HashMap params = new HashMap<>();
                params.put("show", "1");
                params.put(mEvent, "1");
                params.put("url", mWrapper.mPageUrl);
                reporter.mReporter.logEvent("ytp dontwork", params);
            }
        }

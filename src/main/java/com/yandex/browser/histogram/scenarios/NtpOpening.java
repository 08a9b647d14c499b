/*
 * Measures how long a new tab page takes to open, using activation events from the Activator it
 * subscribes to in the constructor. mCurrent holds the name of the histogram being measured and
 * mTimestamp holds its start uptime. onActivationStart keeps them only if the activation entry
 * fits that name, and onActivationFinish records the elapsed time and clears them. A cancel or an
 * update clears them without recording.
 */
package com.yandex.browser.histogram.scenarios;

import android.os.SystemClock;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class NtpOpening extends SimpleActivationListener {
    public final Activator mActivator;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    /**
     * Null together with an mTimestamp of -1 means no measurement is in progress, and every path
     * that ends a measurement resets both.
     */
    public String mCurrent;
    public long mTimestamp = -1;

    public NtpOpening(Activator activator, RecordHistogramProxyImpl recordHistogramProxy) {
        mActivator = activator;
        mRecordHistogramProxy = recordHistogramProxy;
        mActivator.addActivationListener(this);
    }

    @Override
    public final void onActivationCancel() {
        this.mCurrent = null;
        this.mTimestamp = -1;
    }

    @Override
    public final void onActivationFinish() {
        String str = this.mCurrent;
        if (this.mTimestamp != -1 && str != null) {
            // Despite the local name, this is the uptime elapsed since the stored start; for
            // example, a start at 10000 and a finish at 10450 gives 450 ms.
            long currentTimeMillis = SystemClock.uptimeMillis() - this.mTimestamp;
            long j;
            // Picks the per-histogram constant passed to the recorder: 5500 for NewTabOmnibox, 700
            // for ReturnToZen, 6000 for TabHeaderNewTabButton and 4000 for any other name.
            switch (str) {
                case "ABRO.NTP.TimeUntilOpened.NewTabOmnibox":
                    j = 5500;
                    break;
                case "ABRO.NTP.TimeUntilOpened.ReturnToZen":
                    j = 700;
                    break;
                case "ABRO.NTP.TimeUntilOpened.TabHeaderNewTabButton":
                    j = 6000;
                    break;
                default:
                    j = 4000;
                    break;
            }
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            mRecordHistogramProxy.recordCustomTimesHistogram(100, currentTimeMillis, 1, j,
                    str, timeUnit);
            this.mCurrent = null;
            this.mTimestamp = -1;
        }
    }

    @Override
    public final void onActivationStart(ActivationInfo activationInfo) {
        boolean z;
        String str = this.mCurrent;
        // With no pending measurement there is nothing to check, so the activation is ignored.
        if (this.mTimestamp == -1) {
            return;
        }
        if (str == null) {
            return;
        }
        // Entry ordinals that are expected for the histogram being measured
        switch (activationInfo.mEntry.ordinal()) {
            case 0:
                z = "ABRO.NTP.TimeUntilOpened.BackTab".equals(str) ||
                        "ABRO.NTP.TimeUntilOpened.TabSwitcherLastTabClosed".equals(str);
                break;
            case 9:
            case 10:
                z = "ABRO.NTP.TimeUntilOpened.MenuNewTab".equals(str);
                break;
            case 25:
            case 27:
                z = "ABRO.NTP.TimeUntilOpened.NewTabButton".equals(str) ||
                        "ABRO.NTP.TimeUntilOpened.TabHeaderNewTabButton".equals(str);
                break;
            case 40:
            case 42:
            case 53:
            case 54:
                z = "ABRO.NTP.TimeUntilOpened.BackTab".equals(str);
                break;
            case 81:
            case 82:
                z = "ABRO.NTP.TimeUntilOpened.NewTabOmnibox".equals(str);
                break;
            default:
                z = false;
                break;
        }
        // A mismatched entry, such as ordinal 0 while measuring MenuNewTab, drops the measurement,
        // so the finish of an unrelated activation does not record it.
        if (!z) {
            this.mCurrent = null;
            this.mTimestamp = -1;
            return;
        }
        this.mCurrent = this.mCurrent;
    }

    @Override
    public final void onActivationUpdate(ActivationInfo activationInfo, ActivationInfo activationInfo2) {
        // Any update abandons the pending measurement, the same as a cancel does.
        this.mCurrent = null;
        this.mTimestamp = -1;
    }
}

/*
 * Runs the startup delay experiment by turning configured block counts into calls on a Delay built
 * from the package file and a cache temp file. The setStartType methods install a
 * start-type-specific set of values. Every apply method except applyAppInitDelay reads its count
 * from that set, and does nothing until a start type has been set. applyAppInitDelay reads its
 * count directly from the feature parameter instead.
 */
package com.yandex.browser.perf.startupdelayexp;

import android.app.Application;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.perf.Delay;

import java.io.File;

public final class StartupTimeDelayImpl implements StartupTimeDelay {

    /**
     * Volatile so that a start type set on one thread is seen by apply calls on another thread.
     * Each apply method copies this field to a local once, so its null check and its read use the
     * same object.
     */
    public volatile StartupTimeDelayImpl$StartTypeDependentDelayValues mDelays;
    public final TabletFeature mFeature = Features.STARTUP_TIME_DELAY;
    public final Delay mDelay;

    public StartupTimeDelayImpl(Application application) {
        // The Delay gets the installed package file and a file named temp_file in the cache
        // directory.
        this.mDelay = new Delay(
                new File(application.getPackageResourcePath()),
                new File(application.getCacheDir(), "temp_file")
        );
    }

    private void applyDelay(int consumeCount) {
        this.mDelay.applyDelay(consumeCount);
    }

    @Override
    public final void applyAppInitDelay() {
        applyDelay(this.mFeature.getDelayParam("app_init_fg_delay_blocks"));
    }

    @Override
    public final void applyBrowserProcessBackgroundDelay() {
        StartupTimeDelayImpl$StartTypeDependentDelayValues delays = this.mDelays;
        if (delays != null) {
            applyDelay(delays.getBrowserProcessBgDelayBlockCount());
        }
    }

    @Override
    public final void applyBrowserProcessForegroundDelay() {
        StartupTimeDelayImpl$StartTypeDependentDelayValues delays = this.mDelays;
        if (delays != null) {
            applyDelay(delays.getBrowserProcessFgDelayBlockCount());
        }
    }

    @Override
    public final void applySessionRestoreBackgroundDelay() {
        StartupTimeDelayImpl$StartTypeDependentDelayValues delays = this.mDelays;
        if (delays != null) {
            applyDelay(delays.getSessionRestoreBgDelayBlockCount());
        }
    }

    @Override
    public final void applyUiVisibleDelay() {
        StartupTimeDelayImpl$StartTypeDependentDelayValues delays = this.mDelays;
        if (delays != null) {
            applyDelay(delays.getUiVisibleFgDelayBlockCount());
        }
    }

    @Override
    public final void applyWarmStartDelay() {
        StartupTimeDelayImpl$StartTypeDependentDelayValues delays = this.mDelays;
        if (delays != null) {
            applyDelay(delays.getWarmStartFgDelayBlockCount());
        }
    }

    @Override
    public final void setStartTypeInactiveOmnibox() {
        // Replaces any previous values, so the most recent setStartType call decides which counts
        // later apply calls use.
        this.mDelays = new InsideView2(this, 27);
    }

    @Override
    public final void setStartTypeSentry() {
        this.mDelays = new SplitInstallReporter(this, 28);
    }
}

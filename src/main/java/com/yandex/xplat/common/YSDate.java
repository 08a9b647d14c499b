/*
 * Wraps one mutable long whose meaning depends on the method that reads it. elapsedNow_UwyO8pc
 * treats it as a wall-clock time in milliseconds. availableTimeNanos treats it as a
 * System.nanoTime deadline. getNextIntervalMs treats it as a per-step interval in milliseconds.
 * apply treats it as bits ORed into ActivationParams.flags. The int constructor chooses the
 * starting value by code, and the no-argument constructor leaves it at 0.
 */
package com.yandex.xplat.common;

import J.N;

import android.os.SystemClock;

import androidx.media3.common.MediaItem;

import com.yandex.browser.activator.ActivationEntry$ActionWrapper;
import com.yandex.browser.activator.ActivationParams;
import com.yandex.browser.activator.ActivatorCriteriaManager;

import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class YSDate implements ActivationEntry$ActionWrapper, PollingNextIntervalStrategy {
    public long value;

    public YSDate(long value) {
        this.value = value;
    }

    public final MediaItem.ClippingProperties buildClippingProperties() {
        // Holds no clipping fields of its own: the properties are the builder's defaults.
        return new MediaItem.ClippingConfiguration.Builder().buildClippingProperties();
    }

    public final long elapsedNow_UwyO8pc() {
        // Time elapsed since value, as a millisecond Duration. A value 1500 ms in the past gives
        // 1500 ms; a value in the future gives a negative duration.
        return DurationKt.toDuration(System.currentTimeMillis() - this.value, DurationUnit.MILLISECONDS);
    }

    @Override // com.yandex.browser.activator.ActivationEntry.ActionWrapper
    public void apply(ActivationParams state, ActivatorCriteriaManager activatorCriteriaManager) {
        // ORs the bits in, so bits already set in state.flags are kept.
        state.flags = this.value | state.flags;
    }

    @Override // com.yandex.xplat.common.PollingNextIntervalStrategy
    public long getNextIntervalMs(int i) {
        // The delay grows linearly with the argument. With value 500, i = 3 gives 1500 ms and i =
        // 0 gives 0.
        return TypeSupport.int64(i) * this.value;
    }

    public final long availableTimeNanos() {
        // Time left until the deadline, floored at 0. A deadline 5000 ns ahead gives 5000; once
        // the deadline has passed, the result is 0.
        return Math.max(0L, this.value - System.nanoTime());
    }

    public YSDate() {
    }

    public YSDate(int i) {
        // Any code without a case, including 0, falls to the default and stores the current
        // wall-clock time in milliseconds. Code 22 uses SystemClock.uptimeMillis, which does not
        // advance during deep sleep. Code 2 stores Long.MIN_VALUE.
        switch (i) {
            case 2:
                this.value = Long.MIN_VALUE;
                return;
            case 12:
                this.value = N.MStRGiac(this);
                return;
            case 13:
                this.value = N.M6oWAsH0(this, ProfileManager.getLastUsedRegularProfile());
                return;
            case 17:
                this.value = N.MKnZ5SLe(this);
                return;
            case 19:
                this.value = N.MuecBve9(this, ProfileManager.getLastUsedRegularProfile());
                return;
            case 22:
                this.value = SystemClock.uptimeMillis();
                return;
            case 25:
                this.value = N.MUcnJuRZ();
                return;
            default:
                this.value = System.currentTimeMillis();
                return;
        }
    }
}

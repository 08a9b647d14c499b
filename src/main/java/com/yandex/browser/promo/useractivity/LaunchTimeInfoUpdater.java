/*
 * Each sessionness callback and each activity creation adds one event to the same injected
 * windowed counter. The intent and saved state passed to onActivityCreate are ignored.
 */
package com.yandex.browser.promo.useractivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.sessionness.SessionnessObserver;

public final class LaunchTimeInfoUpdater implements ActivityCreate, SessionnessObserver {

    @NonNull
    public final LaunchTimeWindowedCounter windowedCounter;

    public LaunchTimeInfoUpdater(@NonNull LaunchTimeWindowedCounter windowedCounter) {
        this.windowedCounter = windowedCounter;
    }

    @Override
    public final void onSessionness() {
        windowedCounter.increment();
    }

    @Override
    public final void onActivityCreate(final Intent of, final Bundle state) {
        windowedCounter.increment();
    }
}

/*
 * Runnable whose kind chooses between two unrelated jobs on target. Kind 0 calls
 * maybeDoUrgentConfigUpdate with attempt+1 and a doubled delay. Any other kind treats target as an
 * MtUiFontHelper, works on the maps and object held in its delegate fields, and uses ageLimit,
 * attempt and delay as plain values.
 */
package com.yandex.browser.experiments.updater;

import android.os.SystemClock;

import java.util.HashMap;

import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl;

import ru.rustore.sdk.pushclient.app.f;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.searchplugin.config.SearchAppConfigUrgentUpdateInvoker;

public final class ConfigUrgentUpdateRunnable implements Runnable {

    private final Object target;
    private final int ageLimit;
    private final int attempt;
    private final long delay;
    private final int kind;

    public ConfigUrgentUpdateRunnable(Object target, int ageLimit, int attempt, long delay, int kind) {
        this.kind = kind;
        this.target = target;
        this.ageLimit = ageLimit;
        this.attempt = attempt;
        this.delay = delay;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((SearchAppConfigUrgentUpdateInvoker) target).maybeDoUrgentConfigUpdate(
                        ageLimit, attempt + 1, delay * 2);
                return;
            default:
                HashMap hashMap = (HashMap) ((MtUiFontHelper) target).tengwarTypeface$delegate;
                f delegatingAdapter = (f) ((MtUiFontHelper) target).transcriptionTypeface$delegate;
                // When dispatchEvent on the transcriptionTypeface$delegate object returns true,
                // the current elapsedRealtime is recorded under the delay key in the
                // regularTypeface$delegate map.
                if (delegatingAdapter.dispatchEvent(ageLimit, attempt)) {
                    ((HashMap) ((MtUiFontHelper) target).regularTypeface$delegate).put(delay, SystemClock.elapsedRealtime());
                }
                ((WebContentsAccessibilityImpl) delegatingAdapter.b).mView.removeCallbacks((Runnable) hashMap.get(delay));
                // The long delay is boxed to a Long key, so both maps must be keyed by Long for
                // get and remove to match.
                hashMap.remove(delay);
                return;
        }
    }
}

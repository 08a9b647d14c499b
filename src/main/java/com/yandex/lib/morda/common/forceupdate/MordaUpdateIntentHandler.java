/*
 * Turns a deep-link intent into a forced Morda update. handle reads the delay, haptic,
 * scroll_to_initial and cause query parameters and may vibrate. It then either calls updateMorda
 * at once or posts a delayed task on a main-looper Handler with the same arguments. updateMorda
 * forces the update directly, or first brings the page to its initial scroll position when that is
 * requested and a scroll controller is present, running an action built with the cause once the
 * position is reached.
 */
package com.yandex.lib.morda.common.forceupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import coil.util._Lifecycles;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.compat.Vibe;
import com.yandex.browser.base.utils.Vibrator;
import com.yandex.browser.flexntp.InitialPositionObserver;
import com.yandex.clid.BrandIdHolder$$ExternalSyntheticLambda0;
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.impl.hd$$ExternalSyntheticLambda1;

import kotlin.text.StringsKt;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class MordaUpdateIntentHandler {
    /**
     * Bound to the main looper, so delayed tasks run on the main thread whatever thread calls
     * handle.
     */
    public final Handler handler;
    public final Lazy mordaDataController;
    public final Optional initialScrollPositionController;
    public final Vibrator vibrator;

    public MordaUpdateIntentHandler(
            Lazy mordaDataController,
            Vibrator vibrator,
            Optional initialScrollPositionController) {
        this.mordaDataController = mordaDataController;
        this.vibrator = vibrator;
        this.initialScrollPositionController = initialScrollPositionController;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses the same check that handle applies, so callers can test an intent before passing it.
     */
    public static final boolean canHandleIntent(Intent intent) {
        return _Lifecycles.canHandleIntent(intent);
    }

    public final void handle(Intent intent) {
        MordaUpdateCause mordaUpdateCause;
        if (intent == null) {
            return;
        }
        // Null intents, intents rejected by this check and intents without data are all ignored
        // silently.
        if (!_Lifecycles.canHandleIntent(intent)) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // getQueryParameter throws on opaque URIs such as mailto:x, so each parameter is read only
        // from hierarchical URIs. A missing or non-numeric delay, for example delay=abc, becomes
        // 0.
        String queryParameter = data.isOpaque() ? null : data.getQueryParameter("delay");
        Long longOrNull = queryParameter != null ? StringsKt.toLongOrNull(queryParameter, 10)
                : null;
        long delay = longOrNull != null ? longOrNull.longValue() : 0L;
        String queryParameter2 = data.isOpaque() ? null : data.getQueryParameter("haptic");
        // Boolean.parseBoolean is true only for "true" in any case, so haptic=1 or haptic=yes
        // counts as false.
        boolean haptic =
                queryParameter2 != null ? Boolean.parseBoolean(queryParameter2) : false;
        String queryParameter3 = data.isOpaque() ? null : data.getQueryParameter("scroll_to_initial");
        boolean scrollToInitial = queryParameter3 != null ? Boolean.parseBoolean(queryParameter3) : false;
        String queryParameter4 = data.isOpaque() ? null : data.getQueryParameter("cause");
        // A cause parameter replaces the default description text, and the first argument stays
        // "intent" in both branches.
        if (queryParameter4 != null) {
            mordaUpdateCause = new MordaUpdateCause(
                    "intent",
                    queryParameter4,
                    null,
                    null);
        } else {
            mordaUpdateCause = new MordaUpdateCause(
                    "intent",
                    "update morda by deeplink",
                    null,
                    null);
        }
        // Vibration happens immediately, before any delay has passed.
        if (haptic) {
            vibrator.vibrate(Vibe.DEFAULT);
        }
        // Zero or negative delays, for example delay=-5, update synchronously on the caller's
        // thread. A positive delay is posted, so delay=1500 runs after 1500 ms.
        if (delay <= 0) {
            updateMorda(scrollToInitial, mordaUpdateCause);
        } else {
            handler.postDelayed(new hd$$ExternalSyntheticLambda1(this, scrollToInitial, mordaUpdateCause, 6), delay);
        }
    }

    public final void updateMorda(boolean scrollToInitial, MordaUpdateCause mordaUpdateCause) {
        Optional optional;
        // Without scroll_to_initial=true, or when the optional controller is absent, the update is
        // forced at once with no scroll handling.
        if (!scrollToInitial || !(optional = this.initialScrollPositionController).isPresent()) {
            ((MordaDataController) mordaDataController.get()).forceUpdate(mordaUpdateCause);
            return;
        }
        SearchappFlexNtpScrollPositionController controller =
                (SearchappFlexNtpScrollPositionController) optional.get();
        ObserverList observerList = controller.initialPositionObserverList;
        BrandIdHolder$$ExternalSyntheticLambda0 updateMordaAction = new BrandIdHolder$$ExternalSyntheticLambda0(8, this, mordaUpdateCause);
        // Already at the initial position, so the action runs without observing or scrolling.
        if (controller.isInInitialPosition()) {
            updateMordaAction.invoke();
            return;
        }
        final SearchappFlexNtpScrollPositionController controller2 = controller;
        final BrandIdHolder$$ExternalSyntheticLambda0 updateMordaAction2 = updateMordaAction;
        InitialPositionObserver initialScrollingPositionListener =
                new InitialPositionObserver() {
                    @Override
                    public final void onInitialPositionChanged(boolean inInitialPosition) {
                        // Changes away from the initial position are ignored. On the first arrival
                        // the observer removes itself so it triggers the action only once.
                        if (inInitialPosition) {
                            controller2.initialPositionObserverList.removeObserver(this);
                            updateMordaAction2.invoke();
                        }
                    }
                };
        // The observer is added before scrolling starts, so an arrival reported during
        // scrollToInitialPosition is not missed.
        observerList.addObserver(initialScrollingPositionListener);
        // Update right away if scrolling to the initial position could not start.
        if (!controller2.scrollToInitialPosition(true)) {
            // The observer is removed first so it cannot fire the action a second time later.
            observerList.removeObserver(initialScrollingPositionListener);
            updateMordaAction2.invoke();
        }
    }
}

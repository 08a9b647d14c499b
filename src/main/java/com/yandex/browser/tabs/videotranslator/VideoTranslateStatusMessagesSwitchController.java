/*
 * Forwards every status message call to one of two backends, the optional aliceCloud controller or
 * the infobar controller, chosen from the current Alice availability value. The choice is made at
 * construction and made again each time the distinct availability LiveData emits, so calls reach
 * the backend for the latest value. The observer is registered forever and removed when the web
 * searcher reports destruction.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SafeImmutableLiveData;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.yatagan.Optional;

public final class VideoTranslateStatusMessagesSwitchController implements VideoTranslateStatusMessagesController {
    @NonNull public final VideoTranslateInfoBarController infoBar;
    @NonNull public final Optional<VideoTranslateStatusMessagesController> aliceCloud;
    @NonNull public final SearchAppVideoTranslateAliceAvailability aliceAvailability;
    @NonNull public final Observer<Boolean> aliceAvailabilityObserver;

    @NonNull
    public VideoTranslateStatusMessagesController currentController;

    public VideoTranslateStatusMessagesSwitchController(
            @NonNull VideoTranslateInfoBarController infoBar,
            @NonNull Optional<VideoTranslateStatusMessagesController> aliceCloud,
            @NonNull SearchAppVideoTranslateAliceAvailability availability,
            @NonNull WebSearcher webSearcher
    ) {
        this.infoBar = infoBar;
        this.aliceCloud = aliceCloud;
        this.aliceAvailability = availability;
        // Ignores the emitted value and recomputes from the LiveData's current value, read through
        // the same lazy delegate.
        this.aliceAvailabilityObserver = (Observer<Boolean>) isAvailable -> currentController = determineCurrentController();

        // Computed before observing, so currentController is set before any emission arrives.
        this.currentController = determineCurrentController();

        // distinctUntilChanged drops repeated equal values, so the observer runs only on changes;
        // for example, true, true, false triggers two runs.
        LiveData<Boolean> distinctAvailableBase = FlowExtAppKt.distinctUntilChanged(
                (SafeImmutableLiveData) aliceAvailability.availabilityState$delegate.getValue());
        distinctAvailableBase.observeForever(aliceAvailabilityObserver);

        // Detaches on destroy; otherwise the forever observer would keep this controller reachable
        // from the LiveData.
        webSearcher.addDestroyListener(() -> distinctAvailableBase.removeObserver(aliceAvailabilityObserver));
    }

    @NonNull
    public final VideoTranslateStatusMessagesController determineCurrentController() {
        // Picks aliceCloud only when it is present and the value is true; the Boolean cast is
        // unboxed, so a null value throws NullPointerException.
        boolean isAliceAvailable = aliceCloud.isPresent()
                && (Boolean) ((SafeImmutableLiveData) aliceAvailability.availabilityState$delegate.getValue()).getValue();

        return isAliceAvailable ? aliceCloud.get() : infoBar;
    }

    @Override
    public final void showNoTranslation(@NonNull String messageText) {
        // Each call goes to whichever backend was chosen at the most recent availability change.
        currentController.showNoTranslation(messageText);
    }

    @Override
    public final void showPlaybackError() {
        currentController.showPlaybackError();
    }

    @Override
    public final void hide() {
        currentController.hide();
    }

    @Override
    public final void showTranslationInQueue(int position, boolean hasActiveItems) {
        currentController.showTranslationInQueue(position, hasActiveItems);
    }

    @Override
    public final void showTranslateError(String messageText) {
        currentController.showTranslateError(messageText);
    }

    @Override
    public final void showStreamTranslationIsActive() {
        currentController.showStreamTranslationIsActive();
    }

    @Override
    public final void showStreamTranslationIsDisable() {
        currentController.showStreamTranslationIsDisable();
    }
}

package com.yandex.browser.sentry.panels;

import com.yandex.browser.speech.SpeechControllerDelegate;
import com.yandex.browser.speech.SpeechControllerParamsProvider;

/**
 * The phone voice search's default result handler: the recognized query goes back through the
 * activation result controller, as the voice search button's handler does while an activation
 * runs.
 */
public final class PhoneVoiceSearchResultHandler implements SpeechControllerDelegate {
    public final PhoneVoiceSearchController controller;

    public PhoneVoiceSearchResultHandler(PhoneVoiceSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(SpeechControllerParamsProvider result) {
        controller.mResultController.closeWithResult(result, 4);
    }
}

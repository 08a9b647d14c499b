/*
 * Declares the video and stream translation status messages that a display backend must show or
 * hide, such as queue position, errors and stream state.
 */
package com.yandex.browser.tabs.videotranslator;

public interface VideoTranslateStatusMessagesController {
    void showNoTranslation(String text);

    void showPlaybackError();

    void hide();

    void showTranslationInQueue(int queuePosition, boolean hasActiveTranslations);

    void showTranslateError(String text);

    void showStreamTranslationIsActive();

    void showStreamTranslationIsDisable();
}

/*
 * Callbacks for the stages of saving a card: authorization result, decision, abandonment and
 * completion.
 */
package com.yandex.browser.passman.cardman;

public interface SaveCardCallback {
    void onAuthorizationResult(int result);

    void onSaveCardAbandoned();

    void onSaveCardDecided(boolean accepted);

    void onSaveCardFinished();
}

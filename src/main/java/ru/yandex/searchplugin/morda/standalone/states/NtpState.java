/*
 * Defines the contract for a new-tab-page state: implementers must supply activate and deactivate,
 * while every other hook defaults to doing nothing or returning false.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import android.content.Intent;
import android.content.res.Configuration;

import ru.yandex.searchplugin.morda.standalone.ActivationParams;


public interface NtpState {
    void activate(ActivationParams activationParams);

    void deactivate(NtpDeactivationParams params);

    default void handleIntent(Intent intent) {
    }

    default boolean isMordaShown() {
        return false;
    }

    default boolean isSuggestShown() {
        return false;
    }

    default void onActivityDestroy() {
    }

    /**
     * Returning false by default reports the back press as not handled.
     */
    default boolean onBackPressed() {
        return false;
    }

    default void onConfigurationChanged(Configuration configuration) {
    }

    default void prepare() {
    }

    default void setSuggestVisible(boolean visible) {
    }
}

/*
 * Declares three callbacks: one for a welcome screen starting, one for it finishing with the next
 * fragment, a background controller and a move-to-back reason code, and one for readiness to
 * prepare the next screen.
 */
package ru.yandex.searchplugin.welcome;

import androidx.fragment.app.Fragment;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public interface OnWelcomeScreenListener {
    void onWelcomeScreenStarted();

    void onWelcomeScreenFinished(final Fragment next, final MordaConfigModule$$ExternalSyntheticLambda3 background, final int moveTaskToBackReason);

    void onReadyToPrepareNext();
}

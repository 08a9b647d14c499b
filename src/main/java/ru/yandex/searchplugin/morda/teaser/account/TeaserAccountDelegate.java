/*
 * Lets teaser code check sign-in state and start sign-in without knowing the account backend.
 */
package ru.yandex.searchplugin.morda.teaser.account;

import android.content.Context;

public interface TeaserAccountDelegate {
    boolean isLoggedIn();

    void launchAuthFlow(Context context);
}

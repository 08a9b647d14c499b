/*
 * Holds one shared composable lambda, which the account-view branch of
 * DivProfileLoginBalloonContent passes to ProfileLoginAccountView.
 */
package com.yandex.browser.profile.login.impl.div;

import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DivProfileLoginBalloonComposables {

    public static final ComposableLambdaImpl accountViewLambda = new ComposableLambdaImpl(-1476007964, false, new Updater$$ExternalSyntheticLambda0(19));

}

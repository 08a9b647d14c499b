/*
 * Holds a back-reference to its ShowWelcomeOnReturnToMorda so that the same instance can be added
 * and later removed as an application lifecycle observer.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

public final class ShowWelcomeOnReturnToMorda$onBackgroundListener$1 {
    public final /* synthetic */ ShowWelcomeOnReturnToMorda this$0;

    public ShowWelcomeOnReturnToMorda$onBackgroundListener$1(ShowWelcomeOnReturnToMorda showWelcomeOnReturnToMorda) {
        this.this$0 = showWelcomeOnReturnToMorda;
    }
}

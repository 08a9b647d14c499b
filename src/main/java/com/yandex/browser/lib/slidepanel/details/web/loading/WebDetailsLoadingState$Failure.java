/*
 * Loading state for a failed load that carries a callback to retry it. Equality is by identity.
 */
package com.yandex.browser.lib.slidepanel.details.web.loading;

import kotlin.jvm.functions.Function0;

public final class WebDetailsLoadingState$Failure implements WebDetailsLoadingState {

    public final Function0 reload;

    public WebDetailsLoadingState$Failure(Function0 reload) {
        this.reload = reload;
    }
}

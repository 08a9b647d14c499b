/*
 * Stores three collaborators given to the constructor: two ActivityModel references, which may be
 * the same object, and an AliceUriHandler. It has no behavior of its own.
 */
package com.yandex.alice.promo.paywall;

import com.yandex.alice.ActivityModel;
import com.yandex.alice.AliceUriHandler;

public final class DivPaywallActionHandler {
    public final ActivityModel navigationHandler;
    public final AliceUriHandler externalUriHandler;
    public final ActivityModel activityModel;

    public DivPaywallActionHandler(ActivityModel navigationHandler, AliceUriHandler externalUriHandler, ActivityModel activityModel) {
        this.navigationHandler = navigationHandler;
        this.externalUriHandler = externalUriHandler;
        this.activityModel = activityModel;
    }
}

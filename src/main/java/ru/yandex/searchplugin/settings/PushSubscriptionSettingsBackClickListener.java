package ru.yandex.searchplugin.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The header's back button of the push subscription settings screen: a click goes back, as the
 * about screen's header does. The clicked view is ignored.
 */
public final class PushSubscriptionSettingsBackClickListener implements Function1 {
    public final PushSubscriptionSettingsActivity activity;

    public PushSubscriptionSettingsBackClickListener(PushSubscriptionSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}

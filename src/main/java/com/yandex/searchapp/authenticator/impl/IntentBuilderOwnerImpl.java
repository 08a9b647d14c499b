/*
 * Supplies the authenticator library with a single IntentBuilder that turns a pictures-login
 * notification action into a PendingIntent opening the app through its own scheme.
 */
package com.yandex.searchapp.authenticator.impl;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner;
import com.yandex.auth.authenticator.library.notifications.IntentBuilder;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.utils.DaggerKt;

import kotlin.LazyKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class IntentBuilderOwnerImpl implements IntentBuilderOwner {
    /**
     * One builder instance is made per owner and every getIntentBuilder call returns it.
     */
    public final IntentBuilder intentBuilder = new IntentBuilder() {
        @Override // com.yandex.auth.authenticator.library.notifications.IntentBuilder
        public final PendingIntent buildIntent(IntentBuilder.Reason reason) {
            // Only the pictures notification action yields an intent; every other reason returns
            // null.
            if (!(reason instanceof IntentBuilder.Reason.PicturesNotificationAction)) {
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            }
            Uri data = ((IntentBuilder.Reason.PicturesNotificationAction) reason).getData();
            Uri.Builder builder = new Uri.Builder();
            Uri uri = builder.scheme("authenticator").authority("launch").appendQueryParameter("from", "picture_login").appendQueryParameter("start_from_notification_param", data.toString()).build();
            // The inner URI is wrapped in the app's scheme and then parsed back into an Intent.
            Intent parseIntent = DaggerKt.parseIntent(DaggerKt.internalWrapToSearchAppScheme(uri.toString()).build());
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            parseIntent.setFlags(603979776);
            try {
                // A new lazy with no synchronization is created on each call, so nothing is cached
                // across calls.
                YazekaAppMainApplicationComponent value = (YazekaAppMainApplicationComponent) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeviceLambda0(19)).getValue();
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                return PendingIntent.getActivity(((Yatagan$YazekaAppMainApplicationComponent) value).mApplication, 0, parseIntent, 201326592);
            } catch (Exception e) {
                // Any failure in getting the component or building the PendingIntent gives null,
                // the same result as an unsupported reason.
                return null;
            }
        }
    };

    @Override // com.yandex.auth.authenticator.library.deps.IntentBuilderOwner
    public final IntentBuilder getIntentBuilder() {
        return intentBuilder;
    }
}

/*
 * Handles shortcut-created broadcasts. For the two known actions it stores the owner package under
 * a per-shortcut preference key and reports an ALICE_ICON_ADDED event tagged with that key. It
 * then re-sends the same action to this app's own package. Null intents, null actions and actions
 * ending in INSTALL_SHORTCUT are ignored, and any other action is logged as an error.
 */
package com.yandex.alice.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.alice.icon.AliceIconComponent;
import com.yandex.alice.icon.Logger;
import com.yandex.browser.ComponentsUsage;

import io.appmetrica.analytics.impl.Ak;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public class AlicengerShortcutsResultReceiver extends BroadcastReceiver {
    /**
     * The argument str is the preference key, which is also the event's shortcut value, and str2
     * is the action that gets re-broadcast.
     */
    public static void saveIconOwner(
            Context context, AliceIconComponent builder, String str, String str2) {
        builder.preferences.saveIconOwnerPackage(str, builder.ownerPackage);
        Logger logger = builder.logger;
        // Calling getClass throws NullPointerException when the logger is null, so nothing is
        // reported in that case.
        logger.getClass();
        Map mapOf = MapsKt.mapOf(new Pair("shortcut", str));
        Ak reporter = (Ak) logger.metricaReporter;
        reporter.reportEvent("ALICE_ICON_ADDED", mapOf);
        Intent intent = new Intent(str2);
        // Setting the package keeps the re-sent broadcast inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // This runs before the intent is checked, so usage is recorded even for null or ignored
        // intents.
        ComponentsUsage.setComponentsUsed();
        if (intent != null) {
            String action = intent.getAction();
            // Install-shortcut actions are dropped before the component instance is fetched.
            if (action != null && !action.endsWith("INSTALL_SHORTCUT")) {
                AliceIconComponent builder = AliceIconComponent.getInstance(context);
                if (action.equals("messenger/chatlist/shortcut_created_action")) {
                    saveIconOwner(
                            context,
                            builder,
                            "MESSENGER_CHATLIST_ICON_OWNER_PACKAGE_KEY",
                            action);
                } else if (action.equals("alice/shortcut_created_action")) {
                    saveIconOwner(
                            context,
                            builder,
                            "ALICE_ICON_OWNER_PACKAGE_KEY",
                            action);
                } else {
                    // The action is appended to the message, so for example "foo" is logged as "on
                    // created unknown shortcut foo".
                    builder.logger
                            .error("on created unknown shortcut ".concat(action), null, null);
                }
            }
        }
    }
}

/*
 * Decides whether and how the removal of a user's push subscriptions is enqueued.
 * scheduleInvalidateSubscriptions does nothing when no push token providers are configured.
 * Otherwise it takes an enqueue type from getEnqueueType and hands a RemoveSubscription request to
 * SubscriptionEnqueuePerformer.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.properties.Properties;

public final class PushSubscriptionScheduler {
    public final Context context;
    public final FlagRepository flagRepository;
    public final PermissionManager permissionManager;
    public final Properties properties;
    public final SubscriptionEnqueuePerformer subscriptionEnqueuePerformer;

    public PushSubscriptionScheduler(Context context, Properties properties, PermissionManager permissionManager, FlagRepository flagRepository, SubscriptionEnqueuePerformer subscriptionEnqueuePerformer) {
        this.context = context;
        this.properties = properties;
        this.permissionManager = permissionManager;
        this.flagRepository = flagRepository;
        this.subscriptionEnqueuePerformer = subscriptionEnqueuePerformer;
    }

    /**
     * Returns 2 whenever MODERN_PUSH_SUBSCRIBER is on. Otherwise it returns 1 if the permission is
     * granted (checkSelfPermission returns 0) and 2 if not, so a disabled flag with a denied
     * permission gives 2.
     */
    public final int getEnqueueType() {
        if ((Boolean) this.flagRepository.get(PassportFlags.MODERN_PUSH_SUBSCRIBER)) {
            return 2;
        }
        // The permission is checked against the permission manager's context, not the context this
        // scheduler holds.
        return ContextCompat.checkSelfPermission(this.permissionManager.context, QrValueType$EnumUnboxingLocalUtility.getPermissionString(13)) == 0 ? 1 : 2;
    }

    /**
     * With an empty pushTokenProviders list this returns without scheduling anything. The type is
     * recomputed on each call, so flag or permission changes apply to the next schedule.
     */
    public final void scheduleInvalidateSubscriptions(Uid uid) {
        if (!this.properties.pushTokenProviders.isEmpty()) {
            this.subscriptionEnqueuePerformer.scheduleWork(getEnqueueType(), new SubscriptionEnqueueData$RemoveSubscription(this.context, uid, 1));
        }
    }
}

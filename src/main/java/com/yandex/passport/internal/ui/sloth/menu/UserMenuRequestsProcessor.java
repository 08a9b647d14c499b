/*
 * Binds the app's context to UserIdCommunicationService. The UserMenuMessageMapper is handed to
 * the superclass.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.review.internal.zzr;
import com.yandex.div.DivBaseBlock;
import com.yandex.passport.internal.ui.sloth.menu.host.UserIdCommunicationService;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class UserMenuRequestsProcessor extends DivBaseBlock {
    public final Context context;

    public UserMenuRequestsProcessor(Context context, UserMenuMessageMapper userMenuMessageMapper) {
        super(userMenuMessageMapper);
        this.context = context;
    }

    /**
     * Creates the inherited deferred only when it is missing, with no parent job, so a repeated
     * bind keeps the existing one. Flag 1 is Context.BIND_AUTO_CREATE. The method returns true
     * whatever bindService reports.
     */
    public final boolean bind() {
        if (this.action == null) {
            this.action = CompletableDeferredKt.CompletableDeferred((Job) null);
        }
        // Makes sure the service class is initialized before binding.
        int i = UserIdCommunicationService.$r8$clinit;
        this.context.bindService(new Intent(this.context, UserIdCommunicationService.class), (zzr) this.paddingModifier, 1);
        return true;
    }
}

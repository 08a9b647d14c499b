/*
 * Holds the collaborators and mutable state used to postpone the single-component flex NTP, with
 * no behaviour of its own. The idle scheduler, view delegate, critical sections and load
 * controller are fixed at construction. The pending arguments, the pending task and the postponed
 * flag are public and start as null, null and false, so whatever code drives the postponement
 * reads and writes them directly.
 */
package com.yandex.searchapp.flexntp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl;
import com.yandex.browser.flexntp.SingleComponentFlexNtpLoadController;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda1;

import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;

public final class SingleComponentFlexNtpPostponeController {

    /**
     * Pending arguments; null until a caller stores them.
     */
    @Nullable
    public Bundle arguments;

    @Nullable
    public UtilsKt$$ExternalSyntheticLambda1 task;

    /**
     * Starts false; it is only changed by code that writes the field directly.
     */
    public boolean uiWasPostponed;

    /**
     * Declared as the general IdleTaskScheduler, although the constructor accepts only the
     * MordaAwareIdleTaskScheduler subtype.
     */
    @NonNull
    public final IdleTaskScheduler idleTaskScheduler;

    @NonNull
    public final FlexNtpViewDelegateImpl flexNtpViewDelegate;

    @NonNull
    public final FlexNtpCriticalSections criticalSections;

    @NonNull
    public final SingleComponentFlexNtpLoadController loadController;

    public SingleComponentFlexNtpPostponeController(
        @NonNull final MordaAwareIdleTaskScheduler idleTaskScheduler,
        @NonNull final FlexNtpViewDelegateImpl flexNtpViewDelegate,
        @NonNull final FlexNtpCriticalSections criticalSections,
        @NonNull final SingleComponentFlexNtpLoadController loadController
    ) {
        this.idleTaskScheduler = idleTaskScheduler;
        this.flexNtpViewDelegate = flexNtpViewDelegate;
        this.criticalSections = criticalSections;
        this.loadController = loadController;
    }

}

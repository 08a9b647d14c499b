/*
 * Holds the injected context, three yatagan Lazy dependencies and the wakeup manager. The Lazy
 * dependencies are resolved only when first requested, and the Kotlin lazy delegate defers its
 * preferences until first access.
 */
package ru.yandex.searchplugin.dialog.huawei;

import android.content.Context;

import com.yandex.alice.huawei.AtomicWakeupManager;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AliceHuaweiStartupController {
    public final Context context;
    public final Lazy preferences$delegate;
    public final com.yandex.yatagan.Lazy preferencesManager;
    public final com.yandex.yatagan.Lazy uriHandler;
    public final com.yandex.yatagan.Lazy userPreferencesManager;
    public final AtomicWakeupManager wakeupManager;

    /**
     * Only stores its arguments, so nothing is resolved or read during construction.
     */
    public AliceHuaweiStartupController(Context context, com.yandex.yatagan.Lazy preferencesManager, com.yandex.yatagan.Lazy uriHandler, com.yandex.yatagan.Lazy userPreferencesManager, AtomicWakeupManager wakeupManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.uriHandler = uriHandler;
        this.userPreferencesManager = userPreferencesManager;
        this.wakeupManager = wakeupManager;
        // Lazily opens the "AliceHuawei" shared preferences.
        this.preferences$delegate = LazyKt.lazy(new AliceHuaweiStartupController$$ExternalSyntheticLambda0(this, 0));
    }
}

/*
 * Exposes a reminders capability. The constructor builds a reminders component and sets an initial
 * CapabilityState from the handlers' directive names. It then fetches or lazily creates the
 * component's RemindersDeviceStateProvider and starts collecting that provider's elementProvider
 * flow in the activity lifecycle's coroutine scope. currentState is mutable, and getState encodes
 * whatever it holds when called. Directives go to Event.handleDirective with the component's
 * handler list.
 */
package com.yandex.alice.quark.capability;

import androidx.datastore.core.DataStoreImplApp$data$1$3;
import androidx.lifecycle.FlowExtAppKt;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.alice.vins.state.RemindersDeviceStateProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import flex.engine.event.tracker.Event;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$RemindersWebComponentImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock;

public final class ReminderCapability extends QuarkCapabilityJniBridge implements ActivityDestroy {
    /**
     * Not final, unlike the component field, and getState reads it without any locking.
     */
    public CapabilityState currentState;
    public final Yatagan$AliceApplicationComponent$RemindersWebComponentImpl remindersComponent;

    public ReminderCapability(YandexBrowserMainActivity yandexBrowserMainActivity, ActivityCallbackDispatcher activityCallbackDispatcher) {
        Yatagan$AliceApplicationComponent applicationComponent = AliceLib.getInstance(yandexBrowserMainActivity).getApplicationComponent();
        WebDirectivePerformer webDirectivePerformer = new WebDirectivePerformer(new SlabSlot$attachToWrapper$2(3, this, ReminderCapability.class, "sendDirective", "sendDirective(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 5));
        this.remindersComponent = new Yatagan$AliceApplicationComponent$RemindersWebComponentImpl(applicationComponent, webDirectivePerformer);
        // Relies on remindersComponent being assigned on the line above, because
        // getSupportedDirectives reads it.
        this.currentState = new CapabilityState("type.googleapis.com/NAlice.TRemindersCapability", new CapabilityStateMeta(ArraysKt.toList(getSupportedDirectives())), null, null);
        activityCallbackDispatcher.addListener(this);
        // Lazily create the reminders device state provider (double-checked locking)
        Object obj = this.remindersComponent.mRemindersDeviceStateProviderInstance;
        if (obj instanceof Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock) {
            synchronized (obj) {
                // Re-reads the field under the lock, so a provider that another thread created in
                // the meantime is reused rather than replaced.
                Object obj2 = this.remindersComponent.mRemindersDeviceStateProviderInstance;
                if (obj2 instanceof Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock) {
                    AliceLibConfiguration configuration = applicationComponent.mAliceLib.mConfiguration;
                    // The provider is built from the application component's reminders facade plus
                    // the preferences and experiment config from the library configuration, cast
                    // to their concrete types. Any other implementation would fail the cast with
                    // ClassCastException.
                    obj2 = new RemindersDeviceStateProvider(applicationComponent.cacheRemindersFacade(), (DefaultAlicePreferences) configuration.mPreferences, (ExperimentConfig) configuration.mExperimentConfig);
                    this.remindersComponent.mRemindersDeviceStateProviderInstance = obj2;
                }
                // Both paths leave obj holding the provider, which the cast below requires.
                obj = obj2;
            }
        }
        // Each element of the provider's flow is passed to a callback that holds this instance.
        // Collection runs in the lifecycle's coroutine scope, so it is cancelled when that
        // lifecycle is destroyed.
        FlowKt.launchIn(FlowKt.onEach(((RemindersDeviceStateProvider) obj).elementProvider, new DataStoreImplApp$data$1$3(this, null, 15)), FlowExtAppKt.getCoroutineScope(yandexBrowserMainActivity.getLifecycle()));
    }

    @Override
    public final void callDirective(String str, String str2, String str3) {
        Event.handleDirective(str, str2, str3, this.remindersComponent.getDirectives());
    }

    @Override
    public final String getId() {
        return "RemindersCapability";
    }

    @Override
    public final String getState() {
        Json json = Json.Default;
        CapabilityState.Companion.serializer();
        // Encodes the current value of currentState, which can differ between calls if the field
        // is reassigned.
        return json.encodeToString(CapabilityState.Companion.serializer(), this.currentState);
    }

    @Override
    public final String[] getSupportedDirectives() {
        // Maps each reminder handler to its directive kind's name, in list order.
        ArrayList directives = this.remindersComponent.getDirectives();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(directives, 10));
        int size = directives.size();
        int i = 0;
        while (i < size) {
            Object obj = directives.get(i);
            i++;
            arrayList.add(((VinsDirectiveHandler) obj).directiveKind.mName);
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // A single fixed feature that does not depend on the handlers.
        return new String[]{"supports_device_local_reminders"};
    }

    @Override
    public final boolean isLocal() {
        return false;
    }
}

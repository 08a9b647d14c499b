/*
 * Exposes an alarm-and-timer capability through the QuarkCapabilityJniBridge base. The constructor
 * builds a component around a WebDirectivePerformer, and incoming directives go to
 * Event.handleDirective together with the component's handler list. The reported state is a fixed
 * CapabilityState built once from the handlers' directive names. The instance registers itself as
 * an ActivityDestroy listener with the activity callback dispatcher.
 */
package com.yandex.alice.quark.capability;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.yandex.alice.vins.VinsDirectiveHandler;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import flex.engine.event.tracker.Event;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AlarmWebComponentImpl;

public final class AlarmCapability extends QuarkCapabilityJniBridge implements ActivityDestroy {
    public final Yatagan$AliceApplicationComponent$AlarmWebComponentImpl alarmComponent;
    public final CapabilityState currentState;

    public AlarmCapability(YandexBrowserMainActivity yandexBrowserMainActivity, ActivityCallbackDispatcher activityCallbackDispatcher) {
        Yatagan$AliceApplicationComponent applicationComponent = AliceLib.getInstance(yandexBrowserMainActivity).getApplicationComponent();
        // The performer gets a callback object naming this instance's sendDirective method with
        // three String parameters, which wires the component back to this capability.
        WebDirectivePerformer webDirectivePerformer = new WebDirectivePerformer(new SlabSlot$attachToWrapper$2(3, this, AlarmCapability.class, "sendDirective", "sendDirective(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 3));
        this.alarmComponent = new Yatagan$AliceApplicationComponent$AlarmWebComponentImpl(applicationComponent, yandexBrowserMainActivity, webDirectivePerformer);
        // Must run after alarmComponent is assigned, because getSupportedDirectives reads that
        // field. The state is built once and never rebuilt, so it lists only the directives
        // present at construction.
        this.currentState = new CapabilityState("type.googleapis.com/NAlice.TAlarmCapability", new CapabilityStateMeta(ArraysKt.toList(getSupportedDirectives())), null, null);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void callDirective(String str, String str2, String str3) {
        Event.handleDirective(str, str2, str3, this.alarmComponent.getDirectives());
    }

    @Override
    public final String getId() {
        return "AlarmCapability";
    }

    @Override
    public final String getState() {
        Json json = Json.Default;
        CapabilityState.Companion.serializer();
        // Encoding happens on every call, but it always encodes the same final currentState
        // object.
        return json.encodeToString(CapabilityState.Companion.serializer(), this.currentState);
    }

    @Override
    public final String[] getSupportedDirectives() {
        // Maps each handler to the name of its directive kind and keeps list order, so two
        // handlers of the same kind would produce duplicate names.
        ArrayList directives = this.alarmComponent.getDirectives();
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
        // A fixed list that does not depend on the component's handlers.
        return new String[]{"set_alarm", "set_timer", "show_timer"};
    }

    @Override
    public final boolean isLocal() {
        return false;
    }
}

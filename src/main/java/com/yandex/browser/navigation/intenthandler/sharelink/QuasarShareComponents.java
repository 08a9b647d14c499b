/*
 * Applies the Quasar share feature flag to a set of package components when the browser's deferred
 * start runs. onDeferredBrowserStart reads a lazily built map from component name to its own
 * enabled value. Each entry goes to the PayloadRetriever as enabled only when both the global flag
 * and the entry's value are true, so turning the flag off disables every listed component.
 */
package com.yandex.browser.navigation.intenthandler.sharelink;

import android.content.Context;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.alice.ExperimentConfigImpl;
import com.yandex.browser.net.LazyValueProvider;
import com.yandex.quasar.share.QuasarShareDependencies$Holder;
import com.yandex.quasar.share.QuasarShareDependencies;
import com.yandex.quasar.share.QuasarShareFlags;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class QuasarShareComponents implements DeferredActivityStart {
    public final Object componentsState$delegate;
    public final PayloadRetriever packageComponentController;

    public QuasarShareComponents(Context context, PayloadRetriever packageComponentController) {
        PayloadRetriever payloadRetriever = packageComponentController;
        this.packageComponentController = payloadRetriever;
        // NONE mode adds no locking, so the map is built on first access without synchronization.
        this.componentsState$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyValueProvider(19));
    }

    @Override
    public final void onDeferredBrowserStart() {
        boolean enabled = ((ExperimentConfigImpl) ((QuasarShareDependencies$Holder) new QuasarShareDependencies().cause).supportedControllers).getBooleanValue(QuasarShareFlags.ENABLED);
        Iterator it = ((Map) ((Lazy) this.componentsState$delegate).getValue()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            boolean componentEnabled = (Boolean) entry.getValue();
            // Example: flag true and entry false gives false; flag false gives false whatever the
            // entry holds.
            this.packageComponentController.setComponentEnabledSetting(key, enabled && componentEnabled);
        }
    }
}

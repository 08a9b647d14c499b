/*
 * Implements ActivityDestroy to run one of four cleanups on destroy, chosen by the int passed to
 * the constructor. The Object argument must match that choice, since onActivityDestroy casts it to
 * the type its case expects.
 */
package com.yandex.ioc;

import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl;
import com.yandex.div.data.Variable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxyInitializer;
import ru.yandex.searchplugin.popup.div.DivTooltipShowPopup;

public final class ActivityCallbackDispatcherExtKt$$ExternalSyntheticLambda0 implements ActivityDestroy {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * Mismatched arguments, such as 0 with a LinkedHashMap, fail with ClassCastException only when
     * onActivityDestroy runs, not when the object is constructed.
     */
    public ActivityCallbackDispatcherExtKt$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onActivityDestroy() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                CoroutineScopeKt.cancel((CoroutineScope) obj, null);
                return;
            case 1:
                // Unregisters each Function1 value from its Variable key, in the map's insertion
                // order.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) obj).entrySet()) {
                    ((Variable) entry.getKey()).removeObserver((Function1) entry.getValue());
                }
                return;
            case 2:
                BottomNavigationProxyInitializer bottomNavigationProxyInitializer = (BottomNavigationProxyInitializer) obj;
                bottomNavigationProxyInitializer.essentialMordaViewsWatcher.drawFinishCallbacks.removeObserver(bottomNavigationProxyInitializer.initializer);
                bottomNavigationProxyInitializer.bottomNavigationProxy.destroy();
                return;
            default:
                // Any id other than 0, 1 or 2 reaches this branch; the facade is fetched from its
                // provider at destroy time, not when the object is constructed.
                DivTooltipShowPopup divTooltipShowPopup = (DivTooltipShowPopup) obj;
                ((DivTooltipsFacadeImpl) divTooltipShowPopup.divTooltipsFacadeProvider.get()).dispatcher.observers.removeObserver(divTooltipShowPopup.tooltipShowObserver);
                return;
        }
    }
}

/*
 * Provides one Function0 class whose invoke() runs the body chosen by the integer classId. The
 * bodies are unrelated: Unit-returning no-ops, a push sender id lookup, a Handler on a new
 * background thread, kotlinx.serialization serializers for promo types and flex actions, and a
 * millisecond clock. A caller picks a body by passing its id to the constructor, and the id never
 * changes afterwards. Every invoke() call runs the body again, so cases that construct objects,
 * such as the thread and handler or the list, map and contextual serializers, return a fresh
 * instance each time.
 */
package com.yandex.browser.lib.messenger.websdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.lib.promo.features.limiter.model.PromoShowEvent$$serializer;
import com.yandex.browser.lib.promo.features.limiter.model.PromoType;
import com.yandex.browser.lib.slidepanel.details.flex.actions.CloseDetailsAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.DropCacheOnHideAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.EcomLogAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.EcomPreloadTabAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.ExpandSlidePanelAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.LocalDocumentForwardAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.LogInUserAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.NetworkRequestAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.OpenSiteReviewsAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SlidePanelPreloadTabAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikActiveTabDeepLinkNavigationAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikDeeplinkNavigationAction;

import flex.core.model.Action;
import flex.feature.timed.action.DebounceAction;
import flex.feature.timed.action.DelayedAction;
import flex.feature.timed.action.ThrottleAction;
import flex.feature.timed.action.ThrottleActionHandler;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Shared Function0 implementation; classId selects which body runs.
public final class DarkThemeWrapperLambda implements Function0 {
    /**
     * Ids 0 to 28 have their own case. Any other value, including negatives, reaches the default
     * branch, which returns what case 28 returns.
     */
    public final int classId;

    public DarkThemeWrapperLambda(int classId) {
        this.classId = classId;
    }

    /**
     * This constructor always selects case 2, whatever provider is passed.
     */
    public DarkThemeWrapperLambda(MessengerWebSdkPushTokenProvider provider) {
        this.classId = 2;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // Cases 0 and 1 both just return Unit. DarkThemeWrapper uses id 1 as its initial
            // onThemeChanged and id 0 after the activity is destroyed.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // This call's return value is discarded. The case then returns the static
                // metricaPushSenderId as it reads after the call.
                zzfApp.getApplicationInfo();
                return SearchAppApplicationInfo.metricaPushSenderId;
            case 3: {
                // Each invoke() creates and starts another thread, which keeps running after this
                // method returns because nothing here quits its looper.
                HandlerThread thread = new HandlerThread("PaletteDebounceThread", 1);
                // start() must come before getLooper(), which returns null for a thread that is
                // not alive and otherwise waits until the looper is prepared.
                thread.start();
                return new Handler(thread.getLooper());
            }
            case 4:
                return PromoType.Companion.serializer();
            case 5:
                // Serializer for a list whose elements are PromoShowEvent values.
                return new ArrayListSerializer(PromoShowEvent$$serializer.INSTANCE);
            case 6:
                // The enum constants from PromoType.values() map by position to the three serial
                // names, so the first constant is written as "tooltip" and the third as
                // "welcome_screen". The names array and the per-entry annotation array must each
                // have one slot per constant.
                return EnumsKt.createAnnotatedEnumSerializer("com.yandex.browser.lib.promo.features.limiter.model.PromoType",
                        PromoType.values(), new String[]{"tooltip", "popup", "welcome_screen"},
                        new Annotation[][]{null, null, null}, null);
            case 7:
                // Cases 7 to 23 that call serializer() twice return only the second result.
                NetworkRequestAction.Companion.serializer();
                return NetworkRequestAction.Companion.serializer();
            case 8:
                LogInUserAction.Companion.serializer();
                return LogInUserAction.Companion.serializer();
            case 9:
                EcomPreloadTabAction.Companion.serializer();
                return EcomPreloadTabAction.Companion.serializer();
            case 10:
                SlidePanelPreloadTabAction.Companion.serializer();
                return SlidePanelPreloadTabAction.Companion.serializer();
            case 11:
                DropCacheOnHideAction.Companion.serializer();
                return DropCacheOnHideAction.Companion.serializer();
            case 12:
                DelayedAction.Companion.serializer();
                return DelayedAction.Companion.serializer();
            case 13:
                DebounceAction.Companion.serializer();
                return DebounceAction.Companion.serializer();
            case 14:
                ThrottleAction.Companion.serializer();
                return ThrottleAction.Companion.serializer();
            case 15:
                // The ThrottleAction handler (SovetnikDetailsFlexComponentProvider's descriptor), with
                // the case 20 function, which returns System.currentTimeMillis(), as its clock.
                return new ThrottleActionHandler(new DarkThemeWrapperLambda(20));
            case 16:
                SovetnikDeeplinkNavigationAction.Companion.serializer();
                return SovetnikDeeplinkNavigationAction.Companion.serializer();
            case 17:
                SovetnikActiveTabDeepLinkNavigationAction.Companion.serializer();
                return SovetnikActiveTabDeepLinkNavigationAction.Companion.serializer();
            case 18:
                CloseDetailsAction.Companion.serializer();
                return CloseDetailsAction.Companion.serializer();
            case 19:
                ExpandSlidePanelAction.Companion.serializer();
                return ExpandSlidePanelAction.Companion.serializer();
            case 20:
                // The long is boxed to Long because invoke() returns Object.
                return System.currentTimeMillis();
            case 21:
                EcomLogAction.Companion.serializer();
                return EcomLogAction.Companion.serializer();
            case 22:
                OpenSiteReviewsAction.Companion.serializer();
                return OpenSiteReviewsAction.Companion.serializer();
            case 23:
                LocalDocumentForwardAction.Companion.serializer();
                return LocalDocumentForwardAction.Companion.serializer();
            case 24: {
                EcomLogAction.Companion companion = EcomLogAction.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                // Serializer for a map with String keys and String values. Case 25 builds an
                // identical one.
                return new LinkedHashMapSerializer(serializer, serializer);
            }
            case 25: {
                EcomPreloadTabAction.Companion companion = EcomPreloadTabAction.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(serializer, serializer);
            }
            case 26: {
                LogInUserAction.Companion companion = LogInUserAction.Companion;
                // Having no fallback serializer and no type-argument serializers, this serializer
                // resolves the concrete Action serializer from the serializers module at encode or
                // decode time. It fails if no serializer is registered there for the runtime type.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Action.class), null, new KSerializer[0]);
            }
            case 27: {
                LogInUserAction.Companion companion = LogInUserAction.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Action.class), null, new KSerializer[0]);
            }
            case 28: {
                NetworkRequestAction.Companion companion = NetworkRequestAction.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Action.class), null, new KSerializer[0]);
            }
            // This gives the same contextual Action serializer as cases 26 to 28.
            default: {
                NetworkRequestAction.Companion companion = NetworkRequestAction.Companion;
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Action.class), null, new KSerializer[0]);
            }
        }
    }
}

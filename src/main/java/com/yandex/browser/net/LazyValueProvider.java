/*
 * Supplies lazily computed values to many unrelated call sites through one Function0, choosing the
 * value by the integer given at construction. Many branches build a new serializer or Gson
 * instance on every invoke, so any caching is left to the caller. Others return shared constants
 * such as Unit or Uri.EMPTY. A few branches read preferences, feature flags or sign-in state, and
 * one writes a preference each time it runs.
 */
package com.yandex.browser.net;

import android.net.Uri;

import com.google.gson.Gson;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.iot.IotFragmentVisibilityImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SlidePanelPreloadTabAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikActiveTabDeepLinkNavigationAction;
import com.yandex.browser.lib.slidepanel.details.flex.actions.SovetnikDeeplinkNavigationAction;
import com.yandex.browser.lib.slidepanel.details.web.js.slidepanel.SlidePanelSetupScriptProvider;
import com.yandex.browser.lib.slidepanel.reviews.network.ContentResponseData;
import com.yandex.browser.lib.slidepanel.tab.elements.raw.AutofillCoupon;
import com.yandex.browser.lib.slidepanel.tab.elements.raw.DivVariables;
import com.yandex.browser.lib.slidepanel.tab.elements.raw.TooltipMetadata$$serializer;
import com.yandex.browser.lib.slidepanel.tab.elements.raw.TrayDivButton;
import com.yandex.browser.morda.markdown.DivMarkdownExtensionHandler;
import com.yandex.browser.utils.YandexTldRestrictions;
import com.yandex.quasar.share.QuasarShareActivity;
import com.yandex.quasar.share.QuasarShareProxyActivity;
import com.yandex.report.ReportManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.chromium.components.signin.ChromeSigninController;

public final class LazyValueProvider implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have cases, and any other value returns Unit.
     */
    public final int classId;

    public LazyValueProvider(Object obj, int i) {
        this.classId = i;
    }

    public LazyValueProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        int id = classId;
        boolean z = false;
        switch (id) {
            case 0:
                boolean isEnabled = YandexTldRestrictions.isEnabled;
                // Builds "yandex.<tld>" for every supported Yandex TLD
                ArrayList supportedTlds = new ArrayList();
                // Walks the first six entries of ALL_YANDEX_TLDS and keeps, in array order, those
                // that isTldSupported accepts.
                for (int i = 0; i < 6; i++) {
                    String tld = CookieConstants.ALL_YANDEX_TLDS[i];
                    if (YandexTldRestrictions.isTldSupported(tld)) {
                        supportedTlds.add(tld);
                    }
                }
                String[] tlds = (String[]) supportedTlds.toArray(new String[0]);
                ArrayList domains = new ArrayList(tlds.length);
                for (String tld : tlds) {
                    // Example: if only ru and com pass, the result is {yandex.ru, yandex.com}.
                    domains.add("yandex." + tld);
                }
                // If no TLD is supported, the result is an empty array, not null.
                return (String[]) domains.toArray(new String[0]);
            case 1:
                // Serializer for a map from string keys to string values; cases 2 to 4 and 11
                // return the same shape.
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 2:
                // The companion is only read, which makes the JVM initialize that class before the
                // serializer is built; cases 3 and 4 do the same.
                SlidePanelPreloadTabAction.Companion preloadTabCompanion = SlidePanelPreloadTabAction.Companion;
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 3:
                SovetnikActiveTabDeepLinkNavigationAction.Companion activeTabCompanion = SovetnikActiveTabDeepLinkNavigationAction.Companion;
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 4:
                SovetnikDeeplinkNavigationAction.Companion deeplinkCompanion = SovetnikDeeplinkNavigationAction.Companion;
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 5:
                // A new Gson is created on each call; case 10 does the same.
                return new Gson();
            case 6:
                return Uri.EMPTY;
            case 7:
                // Reading the delegate field only triggers class initialization. The returned
                // script is built from literals and defines a close function that calls
                // yandexSlidePanel.onClose().
                kotlin.Lazy setupScriptDelegate = SlidePanelSetupScriptProvider.SETUP_SCRIPT$delegate;
                return "yandex.slidePanel = {\n    close: function() {\n        " + "yandexSlidePanel.onClose()" + "\n    },\n};";
            case 8:
                return Uri.EMPTY;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return new Gson();
            case 11:
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(ContentResponseData.Companion.serializer());
            case 13:
                IotFragmentVisibilityImpl$$ExternalSyntheticLambda0 iotFragmentVisibilityImpl$$ExternalSyntheticLambda0 = new IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(20);
                // Builds a Json instance from Json.Default, with its builder set up by the lambda
                // created with 20.
                return JsonKt.Json(Json.Default, iotFragmentVisibilityImpl$$ExternalSyntheticLambda0);
            case 14:
                return new ArrayListSerializer(AutofillCoupon.$serializer.INSTANCE);
            case 15:
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TrayDivButton.Companion.serializer());
            case 16:
                // Contextual serializer for DivVariables with no fallback and no type-argument
                // serializers, so a serializer for it must be found in the SerializersModule at
                // runtime.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(DivVariables.class), null, new KSerializer[0]);
            case 17:
                return new LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TooltipMetadata$$serializer.INSTANCE);
            case 18:
                return new DivMarkdownExtensionHandler.NoScrollMovementMethod();
            case 19:
                String shareQualifiedName = Reflection.getOrCreateKotlinClass(QuasarShareActivity.class).getQualifiedName();
                // getQualifiedName returns null for local or anonymous classes; the empty string
                // keeps the map key non-null.
                String shareActivityName = shareQualifiedName == null ? "" : shareQualifiedName;
                Feature feature = Features.QUASAR_SHARE_PROXY;
                // Maps each activity name to a flag. The plain share activity gets the feature's
                // isDisabled value, while the proxy and the two named activities get its isEnabled
                // value.
                Pair pair = new Pair(shareActivityName, Boolean.valueOf(feature.isDisabled()));
                String proxyQualifiedName = Reflection.getOrCreateKotlinClass(QuasarShareProxyActivity.class).getQualifiedName();
                String proxyActivityName = proxyQualifiedName != null ? proxyQualifiedName : "";
                // mapOf keeps insertion order. If both qualified names were null, both keys would
                // be the empty string and the proxy entry would replace the first.
                return MapsKt.mapOf(pair, new Pair(proxyActivityName, Boolean.valueOf(feature.isEnabled())), new Pair("com.yandex.quasar.QuasarOpenLinkActivity", Boolean.valueOf(feature.isEnabled())), new Pair("com.yandex.quasar.QuasarSendToDeviceActivity", Boolean.valueOf(feature.isEnabled())));
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                // The instance from get() is discarded; the check below uses the static
                // getSignedInUser.
                ChromeSigninController.get().getClass();
                // True when a user is signed in or the sync tutorial flag is set; the flag
                // defaults to false when it was never written.
                if (ChromeSigninController.getSignedInUser() != null || CommonPreferences.getBoolean("sync_tutorial_was_shown", false)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Unlike the other branches, this one writes state: every invoke marks the
                // drag-and-drop promo as shown.
                CommonPreferences.setBoolean("tab_list_drag_and_drop_promo_shown", true);
                return Unit.INSTANCE;
            case 28:
                // Looks up the reporter named main on each call, not once.
                return ReportManager.getReporter("main");
            default:
                // Any id below 0 or above 28 returns Unit, as the explicit Unit cases do.
                return Unit.INSTANCE;
        }
    }
}

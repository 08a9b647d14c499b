/*
 * Builds one of many unrelated values, chosen by an integer id fixed at construction, each time
 * invoke() is called. Instances are handed to Kotlin lazy delegates, so each value is produced
 * only when it is first requested. For example, BlePowerStatus wraps id 0 in LazyKt.lazy. The
 * values include kotlinx enum and action serializers, a runtime permission list, a Moshi adapter,
 * a URL regex, a prebuilt Message, feature-config lookups and DivKit variables. The class keeps no
 * state beyond the id, so any caching is left to the caller.
 */
package com.yandex.quasar.ble;

import android.os.Message;

import androidx.core.os.BundleKt;

import com.squareup.moshi.Moshi;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.flexntp.actions.AuthAction;
import com.yandex.browser.flexntp.actions.BottomNavigationSetVisibilityAction;
import com.yandex.browser.flexntp.actions.DeeplinkNavigationAction;
import com.yandex.browser.flexntp.actions.DivConditionalAction;
import com.yandex.browser.flexntp.actions.MakeFabInvisibleAction;
import com.yandex.browser.flexntp.actions.NetworkRequestAction;
import com.yandex.browser.flexntp.actions.OnPullToRefreshAction;
import com.yandex.browser.flexntp.actions.ReferenceReplaceSectionAction;
import com.yandex.browser.flexntp.actions.ResetScrollPositionIfNeededAction;
import com.yandex.browser.lib.morda.feed.ads.flex.actions.LoadMordaFeedAdsAction;
import com.yandex.div.data.Variable;
import com.yandex.lib.the.feed.flex.actionhandler.ListVideoPlayerAudioSessionAction;
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode;
import com.yandex.quasar.net.ApWifiListError;
import com.yandex.quasar.share.QuasarShareResponse;

import java.lang.annotation.Annotation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class BleLazyValues implements Function0 {
    /**
     * Positional selector for the switch below. Callers pass literal ids, so renumbering a case
     * silently changes what those callers receive.
     */
    public final int classId;

    public BleLazyValues(int classId) {
        this.classId = classId;
    }

    // Each id selects one of the lazily computed values shared through this class.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Serial names are listed in the same order as the BlePowerStatus constants, so
                // NOT_AVAILABLE encodes as "notAvailable". Both arrays need exactly one entry per
                // constant, and a null annotation row means that constant has no extra
                // annotations.
                return EnumsKt.createAnnotatedEnumSerializer("com.yandex.quasar.ble.BlePowerStatus", BlePowerStatus.values(), new String[]{"notAvailable", "poweredOn", "poweredOff", "restricted"}, new Annotation[][]{null, null, null, null}, null);
            case 1:
                // The two runtime permissions are returned only when BLUETOOTH_PERMISSIONS_API is
                // true. Otherwise the array is empty, so callers looping over it request nothing.
                return BleDiscoveryUtils.BLUETOOTH_PERMISSIONS_API ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[0];
            case 2:
                return Unit.INSTANCE;
            case 3:
                // The six serial names match the ReadBleCharacteristicErrorCode constants by
                // position, so adding a constant requires adding a name and a null row here.
                return EnumsKt.createAnnotatedEnumSerializer("com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicErrorCode", ReadBleCharacteristicErrorCode.values(), new String[]{"something_went_wrong", "no_such_devices", "device_was_not_initialized", "device_initialization_failed", "communication_error", "gatt_is_busy"}, new Annotation[][]{null, null, null, null, null, null}, null);
            case 4:
                // A plain EnumSerializer is used with no custom serial names, so the constant
                // names themselves appear in the encoded form.
                return new EnumSerializer("com.yandex.quasar.net.ApWifiListError", ApWifiListError.values());
            case 5:
                // The Moshi instance has no custom adapters registered, so the QuasarShareResponse
                // adapter relies only on Moshi's built-in handling.
                return new Moshi.Builder().build().adapter(QuasarShareResponse.class);
            case 6:
                return new Regex("(?<url>https://[\\da-z.-]+\\.[a-z.]{2,6}[/\\w.?=-]*/?)");
            case 7:
                // Takes a Message from the pool with no target handler and what set to 11. Its obj
                // field holds a Bundle whose "ERROR" key carries the error text.
                return Message.obtain(null, 11, BundleKt.bundleOf(new Pair("ERROR", "ERROR: key_disabled")));
            case 8:
                // Reads the feature flag once and boxes it, so later changes to the flag do not
                // affect the lazily cached value.
                return Boolean.valueOf(Features.FLEX_NTP_DIV_VIEW_CACHING.isEnabled());
            case 9:
                // Both cache limits fall back to 0 when the feature config does not supply the
                // parameter.
                return ConfigCore.getParam_kN8jCws(Features.FLEX_NTP_DIV_VIEW_CACHING, "max_type_count", 0);
            case 10:
                return ConfigCore.getParam_kN8jCws(Features.FLEX_NTP_DIV_VIEW_CACHING, "max_view_count_per_type", 0);
            case 11:
                // The initial value is taken from the bottom-bar condition at the moment this case
                // runs.
                return new Variable.BooleanVariable("is_bottom_bar_enabled", CompositeConditions.isFlexBottomBarEnabled());
            case 12:
                // Cases 12–18 reuse the same three variable names with different starting values.
                // Each call creates a new Variable instance, so callers pick the initial state by
                // choosing the id.
                return new Variable.StringVariable("morda_header_favs_button_state", "default");
            case 13:
                return new Variable.BooleanVariable("morda_header_favs_counter_trigger_update", false);
            case 14:
                return new Variable.BooleanVariable("morda_header_favs_counter_trigger_increment", false);
            case 15:
                return new Variable.BooleanVariable("morda_header_favs_counter_trigger_increment", true);
            case 16:
                return new Variable.BooleanVariable("morda_header_favs_counter_trigger_increment", false);
            case 17:
                return new Variable.StringVariable("morda_header_favs_button_state", "red");
            case 18:
                return new Variable.StringVariable("morda_header_favs_button_state", "default");
            case 19:
                ResetScrollPositionIfNeededAction.Companion.serializer();
                return ResetScrollPositionIfNeededAction.Companion.serializer();
            case 20:
                LoadMordaFeedAdsAction.Companion.serializer();
                return LoadMordaFeedAdsAction.Companion.serializer();
            case 21:
                DeeplinkNavigationAction.Companion.serializer();
                return DeeplinkNavigationAction.Companion.serializer();
            case 22:
                NetworkRequestAction.Companion.serializer();
                return NetworkRequestAction.Companion.serializer();
            case 23:
                MakeFabInvisibleAction.Companion.serializer();
                return MakeFabInvisibleAction.Companion.serializer();
            case 24:
                ListVideoPlayerAudioSessionAction.Companion.serializer();
                return ListVideoPlayerAudioSessionAction.Companion.serializer();
            case 25:
                OnPullToRefreshAction.Companion.serializer();
                return OnPullToRefreshAction.Companion.serializer();
            case 26:
                DivConditionalAction.Companion.serializer();
                return DivConditionalAction.Companion.serializer();
            case 27:
                ReferenceReplaceSectionAction.Companion.serializer();
                return ReferenceReplaceSectionAction.Companion.serializer();
            case 28:
                AuthAction.Companion.serializer();
                return AuthAction.Companion.serializer();
            // Any id that matches no case, including negatives and ids of 29 or more, lands here.
            default:
                BottomNavigationSetVisibilityAction.Companion.serializer();
                return BottomNavigationSetVisibilityAction.Companion.serializer();
        }
    }
}

/*
 * Produces one value, chosen by an integer fixed at construction, for a lazy delegate to cache:
 * mostly kotlinx serializers for enums, plus a few plain values. Each enum branch passes
 * createAnnotatedEnumSerializer the enum's fully qualified serial name and its constants in
 * declaration order. It also passes the wire names, matched to the constants by position, and one
 * null annotation slot per constant. DiscoveryError and DiscoveryStatus hand ids 0 and 15 to
 * LazyKt.lazy, so invoke runs on their first serializer() call rather than when the class loads.
 */
package com.yandex.iot.glagol.js;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.iot.cherry.js.dto.ota.cancel.CancelErrorStatus;
import com.yandex.iot.cherry.js.dto.ota.observe.ErrorType;
import com.yandex.iot.cherry.js.dto.ota.observe.OtaStatusType;
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaErrorType;
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaStatusType;
import com.yandex.iot.cherry.js.dto.state.DeviceConnectionState;
import com.yandex.iot.cherry.js.dto.state.ErrorStatus;
import com.yandex.iot.common.settings.SettingsPage;
import com.yandex.iot.common.ui.compose.theme.IotTheme;
import com.yandex.iot.common.ui.compose.theme.ThemeKt;
import com.yandex.iot.enrollment.js.VoiceprintError;
import com.yandex.iot.general.domain.js.dto.AccountType;
import com.yandex.iot.general.domain.js.dto.Authorization;
import com.yandex.iot.general.domain.js.dto.GetAllContactsErrorValue;
import com.yandex.iot.general.domain.js.dto.LocationErrorValue;
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerNetworkErrorValue;
import com.yandex.iot.media.control.music.data.MusicResultNoUpdates;
import com.yandex.iot.music.js.OpenMusicPlayerError;
import com.yandex.iot.music.js.SatelliteMusicStateError;
import com.yandex.iot.music.js.SatelliteMusicStateStatus;
import com.yandex.iot.permissions.domain.dto.PermissionType;
import com.yandex.iot.permissions.domain.js.dto.PermissionStatusValue;
import com.yandex.iot.permissions.domain.js.dto.RejectErrorValue;
import com.yandex.iot.qr.domain.js.dto.PresetName;
import com.yandex.iot.qr.domain.js.dto.QrError;
import com.yandex.iot.qr.domain.js.dto.QrErrorType;
import com.yandex.iot.qr.domain.js.dto.QrV3ValueType;
import com.yandex.iot.tuya.activation.js.data.TuyaPairingMode;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** Shared factory whose result is selected by {@code classId}; mostly lazily created serializers. */
public final class SerializerFactory implements Function0 {
    /**
     * Selects the branch in invoke. It is final and set once, so one instance always yields the
     * same kind of result. Ids 0 to 28 have their own branch; every other value, negative ones
     * included, falls through to the last return.
     */
    public final int classId;

    /**
     * No range check happens here; an out-of-range id is accepted and only reaches invoke's
     * fallback.
     */
    public SerializerFactory(int classId) {
        this.classId = classId;
    }

    /**
     * Tests classId against each id in turn and returns at the first match, so a call makes at
     * most 29 comparisons. Enum branches build a new serializer on every call. Caching is left to
     * the Lazy that holds the factory.
     */
    @Override
    public final Object invoke() {
        int i = this.classId;
        if (i == 0) {
            // DiscoveryError has the single constant Unknown, so the single name makes it encode
            // as "unknown", and decoding "unknown" gives DiscoveryError.Unknown.
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.glagol.js.DiscoveryError",
                    DiscoveryError.values(),
                    new String[]{"unknown"},
                    new Annotation[][]{null}, null);
        }
        // Ids 1 to 8 return whatever those enums' own companion serializer() methods give, instead
        // of building a serializer here.
        if (i == 1) {
            return CancelErrorStatus.Companion.serializer();
        }
        if (i == 2) {
            return ErrorType.Companion.serializer();
        }
        if (i == 3) {
            return OtaStatusType.Companion.serializer();
        }
        if (i == 4) {
            return StartOtaErrorType.Companion.serializer();
        }
        if (i == 5) {
            return StartOtaStatusType.Companion.serializer();
        }
        if (i == 6) {
            return DeviceConnectionState.Companion.serializer();
        }
        if (i == 7) {
            return ErrorStatus.Companion.serializer();
        }
        if (i == 8) {
            return SettingsPage.Companion.serializer();
        }
        // Id 9 returns the IotTheme.System value itself, not a serializer, so whoever uses this id
        // gets an IotTheme back.
        if (i == 9) {
            DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ThemeKt.LocalIotTheme;
            return IotTheme.System;
        }
        if (i == 10) {
            // These wire names are upper-case, and each of the eight constants is written exactly
            // as the string at its position; the first is written as "UNKNOWN_ERROR".
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.enrollment.js.VoiceprintError",
                    VoiceprintError.values(),
                    new String[]{
                        "UNKNOWN_ERROR",
                        "BACKEND_ERROR",
                        "LOCAL_SHARING_ERROR",
                        "STORAGE_ERROR",
                        "CANCEL",
                        "ALREADY_STARTED",
                        "ENROLLMENT_WITH_STATION",
                        "NOT_INITIATED"
                    },
                    new Annotation[][]{null, null, null, null, null, null, null, null}, null);
        }
        if (i == 11) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.general.domain.js.dto.AccountType",
                    AccountType.values(),
                    new String[]{"organization", "person", "unknown"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 12) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.general.domain.js.dto.Authorization",
                    Authorization.values(),
                    new String[]{"authorized", "denied", "unknown"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 13) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.general.domain.js.dto.GetAllContactsErrorValue",
                    GetAllContactsErrorValue.values(),
                    new String[]{"unauthorized", "parseError"},
                    new Annotation[][]{null, null}, null);
        }
        if (i == 14) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.general.domain.js.dto.LocationErrorValue",
                    LocationErrorValue.values(),
                    new String[]{"unauthorized", "unavailable"},
                    new Annotation[][]{null, null}, null);
        }
        // Worked case: DiscoveryStatus.values() is Discover, Stopped, Error, so position 1 pairs
        // Stopped with "stopped". Decoding "error" yields DiscoveryStatus.Error, while "Stopped"
        // matches no name because the lookup is case-sensitive.
        if (i == 15) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.glagol.js.DiscoveryStatus",
                    DiscoveryStatus.values(),
                    new String[]{"discover", "stopped", "error"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 16) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.glagolrequests.domain.js.dto.SpeakerNetworkErrorValue",
                    SpeakerNetworkErrorValue.values(),
                    new String[]{"browsingFailed", "permissionDenied", "unknown"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 17) {
            // An object serializer: MusicResultNoUpdates.INSTANCE is the only value.
            return new ObjectSerializer(
                    "com.yandex.iot.media.control.music.data.MusicResultNoUpdates",
                    MusicResultNoUpdates.INSTANCE,
                    new Annotation[0]);
        }
        // Id 18 returns Unit.INSTANCE, again a plain value rather than a serializer.
        if (i == 18) {
            return Unit.INSTANCE;
        }
        // Ids 19 and 20 give two different enums the same four wire names; the distinct serial
        // names keep their descriptors apart.
        if (i == 19) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.music.js.OpenMusicPlayerError",
                    OpenMusicPlayerError.values(),
                    new String[]{"UNKNOWN_ERROR", "BACKEND_ERROR", "NOT_SUPPORTED", "NOT_INITIATED"},
                    new Annotation[][]{null, null, null, null}, null);
        }
        if (i == 20) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.music.js.SatelliteMusicStateError",
                    SatelliteMusicStateError.values(),
                    new String[]{"UNKNOWN_ERROR", "BACKEND_ERROR", "NOT_SUPPORTED", "NOT_INITIATED"},
                    new Annotation[][]{null, null, null, null}, null);
        }
        if (i == 21) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.music.js.SatelliteMusicStateStatus",
                    SatelliteMusicStateStatus.values(),
                    new String[]{"PLAY", "PAUSE", "ERROR"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 22) {
            // The first name is null, so the first PermissionType constant gets no name here and
            // the library falls back to the constant's own name; the other fourteen get the
            // lower-case names below. The list has fifteen entries, matching the fifteen
            // annotation slots.
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.permissions.domain.dto.PermissionType",
                    PermissionType.values(),
                    new String[]{
                        null,
                        "camera",
                        "network",
                        "microphone",
                        "location",
                        "background_location",
                        "background_location_29",
                        "fine_location",
                        "ble",
                        "bluetooth_connect",
                        "read_contacts",
                        "exact_alarm",
                        "push",
                        "push_33",
                        "write_storage"
                    },
                    new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}, null);
        }
        // Uses the same three names as Authorization at id 12, but builds a separate serializer
        // under its own serial name.
        if (i == 23) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.permissions.domain.js.dto.PermissionStatusValue",
                    PermissionStatusValue.values(),
                    new String[]{"authorized", "denied", "unknown"},
                    new Annotation[][]{null, null, null}, null);
        }
        if (i == 24) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.permissions.domain.js.dto.RejectErrorValue",
                    RejectErrorValue.values(),
                    new String[]{"invalid"},
                    new Annotation[][]{null}, null);
        }
        if (i == 25) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.qr.domain.js.dto.PresetName",
                    PresetName.values(),
                    new String[]{"matter"},
                    new Annotation[][]{null}, null);
        }
        if (i == 26) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.qr.domain.js.dto.QrError",
                    QrError.values(),
                    new String[]{"noPermission", "canceled", "redirectButtonClicked"},
                    new Annotation[][]{null, null, null}, null);
        }
        // "canceled" also appears at id 26; the same wire name can be reused across enums because
        // each serializer looks names up only among its own constants.
        if (i == 27) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.qr.domain.js.dto.QrErrorType",
                    QrErrorType.values(),
                    new String[]{"canceled", "incorrectParameter"},
                    new Annotation[][]{null, null}, null);
        }
        if (i == 28) {
            return EnumsKt.createAnnotatedEnumSerializer(
                    "com.yandex.iot.qr.domain.js.dto.QrV3ValueType",
                    QrV3ValueType.values(),
                    new String[]{"qr", "manual"},
                    new Annotation[][]{null, null}, null);
        }
        // Any classId not matched above, such as 29 or -1, returns the TuyaPairingMode companion
        // serializer, so a mistyped id yields that serializer rather than an error.
        return TuyaPairingMode.Companion.serializer();
    }
}

/*
 * Answers JS promise requests with native data, with one behaviour per constructor. The behaviours
 * are the current config, two gifts-unavailable answers, device info, the notification status and
 * the status of a requested permission. Each constructor gives the base class its own request
 * parser and its success and error serializers. It also stores a kind code and one dependency in a
 * shared Object field. handle and mapParseError both switch on that code: every handle branch
 * completes the promise with Either$Left, and mapParseError turns a Throwable into that kind's
 * error value.
 */
package com.yandex.iot.storage.js;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import com.galraro.cookies.concept.Either$Left;
import com.yandex.browser.iot.IotSdkIdProvider;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.iot.js.Promise;
import com.yandex.iot.acquisition.gifts.js.domain.web.dto.AcquisitionSdkResultDto;
import com.yandex.iot.acquisition.gifts.js.domain.web.js.LaunchGiftsScreenJsHandler$special$$inlined$get$1;
import com.yandex.iot.acquisition.gifts.js.domain.web.mappers.GiftsMapper;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.general.domain.js.dto.Authorization;
import com.yandex.iot.general.domain.js.dto.DeviceInfo;
import com.yandex.iot.general.domain.js.dto.NotificationStatus;
import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandlerCodec;
import com.yandex.iot.interfaces.gifts.EmptyGiftsDependenciesProvider;
import com.yandex.iot.js.AbstractPromiseJsHandler;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.navigation.domain.Router;
import com.yandex.iot.permissions.domain.PermissionStatusManager;
import com.yandex.iot.permissions.domain.dto.PermissionType;
import com.yandex.iot.permissions.domain.js.dto.PermissionStatus;
import com.yandex.iot.permissions.domain.js.dto.PermissionStatusValue;
import com.yandex.iot.permissions.domain.js.dto.RejectError;
import com.yandex.iot.permissions.domain.js.handlers.PermissionStatusSerializer;
import com.yandex.iot.permissions.domain.js.handlers.PermissionTypeParser;
import com.yandex.iot.permissions.domain.js.handlers.RejectErrorSerializer;
import com.yandex.iot.storage.domain.config.ConfigRepository;
import com.yandex.iot.storage.dto.Config;
import com.yandex.iot.storage.dto.GetConfigurationError;

import dagger.Lazy;

import kotlin.Unit;

import kotlinx.serialization.json.Json;

// Several JS handlers share this class; "kind" selects the behaviour and the type of "configRepository".
public final class GetNativeConfigurationJsHandler extends AbstractPromiseJsHandler {
    /**
     * 0 holds a ConfigRepository, 1 an EmptyGiftsDependenciesProvider, 2 a Lazy yielding that
     * provider, 3 a DeviceInfoSources, 4 a Context and 5 a PermissionStatusManager; the
     * casts in handle rely on this pairing.
     */
    public final int kind;
    /**
     * The declared type is Object so one field can serve all six constructors, and each switch
     * branch casts it back to the type listed for its kind.
     */
    public final Object configRepository;

    /**
     * Kind 3, device info: the request goes through the shared unit parser and handle ignores it.
     */
    public GetNativeConfigurationJsHandler(DeviceInfoSources configRepository, IotJsParsers parsers,
            JsSerializers serializers) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) parsers.unitParser,
                SaveFileJsHandlerCodec.instanceDeviceInfo,
                serializers.empty);
        this.kind = 3;
        this.configRepository = configRepository;
    }

    /**
     * Kind 0, config: ConfigJsCoder supplies both the success and the error encoders.
     */
    public GetNativeConfigurationJsHandler(ConfigRepository configRepository, IotJsParsers parsers) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) parsers.unitParser, ConfigJsCoder.INSTANCE$1,
                ConfigJsCoder.INSTANCE);
        this.kind = 0;
        this.configRepository = configRepository;
    }

    /**
     * Kind 5, permission status: the parser turns the request into the PermissionType that the
     * default branch of handle casts to.
     */
    public GetNativeConfigurationJsHandler(PermissionStatusManager configRepository) {
        super(PermissionTypeParser.INSTANCE, PermissionStatusSerializer.INSTANCE, RejectErrorSerializer.INSTANCE);
        this.kind = 5;
        this.configRepository = configRepository;
    }

    /**
     * Kind 2: only the Lazy is stored, and it is resolved inside handle, not here.
     */
    public GetNativeConfigurationJsHandler(UiCoroutineScope scope, GiftsMapper mapper, Lazy configRepository) {
        super(LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE$3,
                LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE$4,
                LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE$5);
        this.kind = 2;
        this.configRepository = configRepository;
    }

    /**
     * Kind 1: only the provider is stored.
     */
    public GetNativeConfigurationJsHandler(UiCoroutineScope scope, SvgDecoder decoder,
            EmptyGiftsDependenciesProvider configRepository, Router router) {
        super(LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE,
                LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE$1,
                LaunchGiftsScreenJsHandler$special$$inlined$get$1.INSTANCE$2);
        this.kind = 1;
        this.configRepository = configRepository;
    }

    /**
     * Kind 4, notification status: the Context is stored directly as the dependency.
     */
    public GetNativeConfigurationJsHandler(Context configRepository, IotJsParsers parsers, JsSerializers serializers) {
        super((FeedSdkDependencies$$ExternalSyntheticLambda0) parsers.unitParser,
                SaveFileJsHandlerCodec.instanceNotificationStatus,
                serializers.empty);
        this.kind = 4;
        this.configRepository = configRepository;
    }

    @Override
    public final void handle(Object request, Promise callback) {
        switch (this.kind) {
            case 0:
                {
                    // A null state value is replaced with Config(null, null), the same empty
                    // config that ConfigStorage falls back to, so JS always receives an object.
                    Config value = (Config) ((ConfigRepository) this.configRepository)._relevantConfigState.getValue();
                    if (value == null) {
                        value = new Config(null, null);
                    }
                    callback.complete(new Either$Left(value));
                    return;
                }
            case 1:
                {
                    // The empty provider has no gifts launcher.
                    ((EmptyGiftsDependenciesProvider) this.configRepository).getClass();
                    Json json = Json.Default;
                    // The error is encoded to a JSON string and resolved as a success value, so JS
                    // reads the ERROR status from the payload rather than from a rejection.
                    AcquisitionSdkResultDto result = new AcquisitionSdkResultDto(AcquisitionSdkResultDto.Status.ERROR, "Gifts launcher was not provided");
                    String encoded = json.encodeToString(AcquisitionSdkResultDto.Companion.serializer(), result);
                    callback.complete(new Either$Left(encoded));
                    return;
                }
            case 2:
                {
                    ((EmptyGiftsDependenciesProvider) ((Lazy) this.configRepository).get()).getClass();
                    callback.complete(new Either$Left("GiftsRequestManager was not provided"));
                    return;
                }
            case 3:
                {
                    DeviceInfoSources sources = (DeviceInfoSources) this.configRepository;
                    Context context = (Context) sources.action;
                    // Screen density as a decimal string, for example "2.75".
                    String density = String.valueOf(context.getResources().getDisplayMetrics().density);
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Width and height are joined by "%2C", the percent-encoded comma; for
                    // example, 1080 by 2400 gives "1080%2C2400".
                    String resolution = displayMetrics.widthPixels + "%2C" + displayMetrics.heightPixels;
                    // Uses the language code of the first locale in the configuration's list, for
                    // example "en".
                    String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                    String osVersion = Build.VERSION.RELEASE;
                    String model = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // The id provider sits in the holder's text field; null ids become empty
                    // strings, so DeviceInfo never receives null for uuid or deviceId.
                    IotSdkIdProvider idProvider = (IotSdkIdProvider) sources.text;
                    String uuid = idProvider.uuidProvider.getUuid();
                    if (uuid == null) {
                        uuid = "";
                    }
                    String deviceId = idProvider.deviceIdProvider.getDeviceId();
                    if (deviceId == null) {
                        deviceId = "";
                    }
                    DeviceInfo info = new DeviceInfo(density, resolution, language, uuid, deviceId);
                    callback.complete(new Either$Left(info));
                    return;
                }
            case 4:
                {
                    Context context = (Context) this.configRepository;
                    // Reports AUTHORIZED only when the app's notifications are enabled, and DENIED
                    // in every other case.
                    Authorization authorization = NotificationManagerCompat.from(context).areNotificationsEnabled()
                            ? Authorization.AUTHORIZED : Authorization.DENIED;
                    NotificationStatus status = new NotificationStatus(authorization);
                    callback.complete(new Either$Left(status));
                    return;
                }
            default:
                {
                    // This branch serves kind 5 and any other unlisted kind; the request is the
                    // PermissionType produced by PermissionTypeParser.
                    PermissionType type = (PermissionType) request;
                    // The boolean from the manager maps directly onto AUTHORIZED or DENIED.
                    boolean granted = ((PermissionStatusManager) this.configRepository).getPermissionStatus(type);
                    PermissionStatusValue value = granted ? PermissionStatusValue.AUTHORIZED
                            : PermissionStatusValue.DENIED;
                    PermissionStatus status = new PermissionStatus(value);
                    callback.complete(new Either$Left(status));
                    return;
                }
        }
    }

    @Override
    public final Object mapParseError(Throwable error) {
        switch (this.kind) {
            case 0:
                {
                    // A Throwable without a message still yields a readable error, "parse error".
                    String message = error.getMessage();
                    if (message == null) {
                        message = "parse error";
                    }
                    return new GetConfigurationError(message);
                }
            case 1:
                {
                    Json json = Json.Default;
                    // The message may be null here and is passed unchanged into the ERROR result,
                    // which is encoded to a JSON string just as in handle.
                    AcquisitionSdkResultDto result = new AcquisitionSdkResultDto(AcquisitionSdkResultDto.Status.ERROR, error.getMessage());
                    return json.encodeToString(AcquisitionSdkResultDto.Companion.serializer(), result);
                }
            case 2:
                // Kind 2 reports any parse failure with one fixed text.
                return "Parse error";
            case 3:
                // Kinds 3 and 4 return Unit, so their error carries no detail.
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                // Kind 5 rejects with a RejectError that carries no data from the Throwable.
                return new RejectError();
        }
    }
}

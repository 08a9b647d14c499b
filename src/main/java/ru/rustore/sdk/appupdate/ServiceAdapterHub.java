/*
 * Groups many small interface implementations in one class, and classId picks the branch in
 * fromJson, queryFrom and toString. The credential helpers first try a passkey-cache call when
 * reason is 1 and the GMS Core version and a feature flag allow it. They fall back to the FIDO2
 * API when that call fails or is not allowed. Result and duration histograms are recorded before
 * credentials reach the callback. parse reads an HTTP body into bytes and keeps them only if they
 * decode as an image. Most other methods return fixed values or only log.
 */
package ru.rustore.sdk.appupdate;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.vk.push.core.filedatastore.JsonDeserializer;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.Result;
import com.yandex.browser.notifications.NotificationReporter;
import com.yandex.browser.widget.promo.WidgetPromoterFacade;
import com.yandex.browser.widget.promo.di.Yatagan$WidgetPromoterComponent;
import com.yandex.images.HttpException;
import com.yandex.yatagan.Optional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;


import okio.BufferedSource;

import org.chromium.base.Log;
import org.chromium.components.browser_ui.notifications.NotificationWrapper;
import org.chromium.components.webauthn.AuthenticatorImpl;
import org.chromium.components.webauthn.Fido2ApiCall;
import org.chromium.components.webauthn.Fido2ApiCall$Fido2ApiCallParams;
import org.chromium.components.webauthn.Fido2ApiCall$PendingIntentResult;
import org.chromium.components.webauthn.GmsCoreGetCredentialsHelper$GetCredentialsCallback;
import org.chromium.components.webauthn.WebauthnFeatureMap;
import org.chromium.components.webauthn.WebauthnLogger;
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents$UserDataFactory;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

import ru.rustore.sdk.pushclient.app.NotificationIdStorage$NotificationIdState;
import ru.rustore.sdk.pushclient.storage.PushTokenStorage$TokenState;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.voice_recognizer.ComponentNameProvider;
import ru.yandex.searchlib.informers.BaseInformerDataFetcher;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerDataFetcher$WeatherInformerDataImpl;
import ru.yandex.searchlib.notification.DeviceMatcher;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchplugin.images.net.ImageResponse;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.WidgetConfig;
import ru.yandex.searchplugin.widgets.WidgetConfig$Retriever;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;

import melvirix.parser.exception.ParserState;

import yads.ChainFetchSettings;

public class ServiceAdapterHub implements WebContents$UserDataFactory, TemporalQuery, JsonDeserializer, ComponentNameProvider, BaseInformerDataFetcher.InformerDataFactory, DeviceMatcher, WidgetFeaturesConfig, WidgetConfig$Retriever, Parser {

    public static ServiceAdapterHub instance = null;
    /**
     * Created by getInstance with classId 1 on first need, then reused.
     */
    public static ServiceAdapterHub stubInstance = null;
    /**
     * When set, getInstance returns it ahead of the stub, so at run time it must be a
     * ServiceAdapterHub or the cast fails.
     */
    public static NotificationReporter reporterInstance;
    /**
     * Fixed at construction; 11 in fromJson, 8 in queryFrom and 22 in toString choose special
     * branches, and every other value takes the default branch.
     */
    public final int classId;

    /**
     * reporterInstance is checked first on every call, so it wins even after a stub has been
     * created.
     */
    public static ServiceAdapterHub getInstance() {
        if (reporterInstance != null) {
            return (ServiceAdapterHub) reporterInstance;
        }
        if (stubInstance == null) {
            stubInstance = new ServiceAdapterHub(1);
        }
        return stubInstance;
    }

    /**
     * Like the other report methods, this only writes a debug line; the arguments are not
     * inspected.
     */
    public void reportNotificationShownEvent(Notification notification) {
        Log.d("AbstractNotificationReporter", "Notification shown reported (with id and Notification)");
    }

    @Override
    public List getDisabledElements() {
        return null;
    }

    /**
     * Matches the widget name that retrieveConfig passes to ResultKt.retrieveConfig.
     */
    @Override
    public String getWidgetName() {
        return "4x1";
    }

    @Override
    public boolean isShowRegion() {
        return false;
    }

    @Override
    public boolean isShowUpdateTime() {
        return false;
    }

    /**
     * The result histogram, with 5 as its bound, is written on every call. Durations are added
     * only for reasons 1 and 2 with at least one credential: always under the base name, and also
     * under a suffixed name for results 0, 1 and 3. Example: reason 2, result 3, start 1000 ms and
     * now 1250 ms record 250 ms under the base name and under .Fido2; reason 3 records only the
     * result.
     */
    public static void recordSuccessMetrics(int reason, int result, long startTimeMs, List credentials) {
        WebauthnLogger.log("GmsCoreGetCredentialsHelper", "recordSuccessMetrics with result: " + result);
        Lists.recordExactLinearHistogram(result, 5, "WebAuthentication.Android.GmsCoreGetCredentialsResult");
        if (reason == 1 || reason == 2) {
            if (credentials.isEmpty()) {
                return;
            }
            long duration = SystemClock.elapsedRealtime() - startTimeMs;
            Lists.recordTimesHistogram(duration, "WebAuthentication.CredentialFetchDuration.GmsCore");
            String histogramName = "";
            String suffix = null;
            if (result == 0) {
                suffix = ".Cache";
            } else if (result == 1) {
                suffix = ".CacheFallback";
            } else if (result == 3) {
                suffix = ".Fido2";
            }
            // Results such as 2 or 4 leave histogramName empty, so the suffixed record below is
            // skipped.
            if (suffix != null) {
                histogramName = "WebAuthentication.CredentialFetchDuration.GmsCore".concat(suffix);
            }
            if (!histogramName.isEmpty()) {
                Lists.recordTimesHistogram(duration, histogramName);
            }
        }
    }

    /**
     * The holder's adapter is given the holder itself, so the two refer to each other before the
     * accessibility object receives the holder.
     */
    @Override // org.chromium.content_public.browser.WebContents$UserDataFactory
    public Object create(WebContentsImpl webContentsImpl) {
        SharedCallbackHolder sharedCallbackHolder = new SharedCallbackHolder();
        sharedCallbackHolder.primary = webContentsImpl;
        sharedCallbackHolder.secondary = new ru.rustore.sdk.pushclient.handler.PushClientAdapter(sharedCallbackHolder);
        return new WebContentsAccessibilityImpl(sharedCallbackHolder);
    }

    /**
     * The region comes from the same preferences object that is handed to the weather informer
     * data.
     */
    @Override
    public InformerData createInformerData(AliceIconPreferences aliceIconPreferences) {
        return new WeatherInformerDataFetcher$WeatherInformerDataImpl(aliceIconPreferences, BaseInformerDataFetcher.getRegion(aliceIconPreferences));
    }

    /**
     * classId 11 builds a push-token state: getString throws JSONException when
     * last_delivered_push_token is missing, while a missing push_token_delivered reads as false.
     * Every other id builds a notification-id state, where a missing key reads as 0.
     */
    @Override
    public Object fromJson(JSONObject jsonObject) throws JSONException {
        switch (this.classId) {
            case 11:
                return new PushTokenStorage$TokenState(jsonObject.getString("last_delivered_push_token"), jsonObject.optBoolean("push_token_delivered"));
            default:
                return new NotificationIdStorage$NotificationIdState(jsonObject.optInt("notification_id_key"));
        }
    }

    public void getCredentials(final AuthenticatorImpl authenticatorImpl, final String rpId, final int reason, final GmsCoreGetCredentialsHelper$GetCredentialsCallback callback, final OnFailureListener onFailureListener) {
        String reasonName;
        // The reason names only feed the log line; values outside 1 to 5 log as the text null but
        // still proceed.
        if (reason == 1) {
            reasonName = "GET_ASSERTION_NON_GOOGLE";
        } else if (reason == 2) {
            reasonName = "GET_ASSERTION_GOOGLE_RP";
        } else if (reason == 3) {
            reasonName = "PAYMENT";
        } else if (reason == 4) {
            reasonName = "GET_MATCHING_CREDENTIAL_IDS";
        } else if (reason == 5) {
            reasonName = "CHECK_FOR_MATCHING_CREDENTIALS";
        } else {
            reasonName = "null";
        }
        WebauthnLogger.log("GmsCoreGetCredentialsHelper", "getCredentials with reason: ".concat(reasonName));
        // Taken before either call, so a fallback duration also covers the time spent on the
        // failed cache attempt.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // The cache path needs all three: reason 1, a GMS Core version of at least 244400000, and
        // the migration feature enabled in native code. Any other case goes straight to the FIDO2
        // API.
        if (reason == 1 && SdkUtils.getGmsCoreVersion() >= 244400000 && WebauthnFeatureMap.sInstance.isEnabledInNative("WebAuthenticationAndroidPasskeyCacheMigration")) {
            SearchLibBridge.getFido2ApiCallHelper().getClass();
            WebauthnLogger.log("Fido2ApiCallHelper", "invokePasskeyCacheGetCredentials");
            Context context = authenticatorImpl.mContext;
            final Fido2ApiCall fido2ApiCall = new Fido2ApiCall(authenticatorImpl.mContext, Fido2ApiCall.PERSISTENT_API);
            Parcel parcel = fido2ApiCall.start();
            Fido2ApiCall$PendingIntentResult result = new Fido2ApiCall$PendingIntentResult();
            result.mCallbackDescriptor = "com.google.android.gms.auth.api.fido.IListPasskeysForRpCallback";
            parcel.writeStrongBinder(result);
            parcel.writeString(rpId);
            Task task = fido2ApiCall.run(0, 1, parcel, result);
            task.addOnSuccessListener(credentials -> {
                // Result 0 files the duration under the .Cache suffix.
                recordSuccessMetrics(reason, 0, elapsedRealtime, (List) credentials);
                callback.onCredentialFetchCompleted((List) credentials, 0);
            });
            // Falls back to the FIDO2 API when the passkey cache call fails.
            task.addOnFailureListener(exception -> getCredentialsFromFido2Api(authenticatorImpl, rpId, reason, callback, onFailureListener, 3, 4, elapsedRealtime));
            return;
        }
        // Both routes into the FIDO2 API pass result 3 and error 4, so a success is timed under
        // .Fido2 and a failure is counted as 4.
        getCredentialsFromFido2Api(authenticatorImpl, rpId, reason, callback, onFailureListener, 3, 4, elapsedRealtime);
    }

    /**
     * Looks up call parameters for the page's web contents and sends the relying party id. On
     * success it records metrics with resultCode, then notifies the callback with status 0
     * whatever resultCode is. On failure it counts errorCode in the result histogram and passes
     * the exception on.
     */
    public void getCredentialsFromFido2Api(AuthenticatorImpl authenticatorImpl, final String rpId, final int reason, final GmsCoreGetCredentialsHelper$GetCredentialsCallback callback, OnFailureListener onFailureListener, int resultCode, int errorCode, long startTimeMs) {
        WebauthnLogger.log("GmsCoreGetCredentialsHelper", "getCredentialsFromFido2Api");
        SearchLibBridge.getFido2ApiCallHelper().getClass();
        WebauthnLogger.log("Fido2ApiCallHelper", "invokeFido2GetCredentials");
        Fido2ApiCall$Fido2ApiCallParams fido2ApiCallParams = ChainFetchSettings.getInstance().getFido2ApiCallParams(authenticatorImpl.mWebContents);
        Fido2ApiCall fido2ApiCall = new Fido2ApiCall(authenticatorImpl.mContext, fido2ApiCallParams);
        Parcel parcel = fido2ApiCall.start();
        Fido2ApiCall$PendingIntentResult result = new Fido2ApiCall$PendingIntentResult();
        parcel.writeStrongBinder(result);
        parcel.writeString(rpId);
        Task task = fido2ApiCall.run(5430, 4, parcel, result);
        task.addOnSuccessListener(credentials -> {
            recordSuccessMetrics(reason, resultCode, startTimeMs, (List) credentials);
            callback.onCredentialFetchCompleted((List) credentials, 0);
        });
        task.addOnFailureListener(exception -> {
            // Recorded before the listener runs, so the count is kept even if the listener throws.
            Lists.recordExactLinearHistogram(errorCode, 5, "WebAuthentication.Android.GmsCoreGetCredentialsResult");
            onFailureListener.onFailure(exception);
        });
    }

    public void reportNotificationActionEvent(int notificationType, int actionType, int actionIndex, String tag) {
        Log.d("AbstractNotificationReporter", "Notification action reported");
    }

    public void reportNotificationDismissEvent(int notificationType, int dismissType, String tag) {
        Log.d("AbstractNotificationReporter", "Notification dismissed reported");
    }

    public void reportNotificationShownEvent(NotificationWrapper notificationWrapper) {
        Log.d("AbstractNotificationReporter", "Notification shown reported (with ChromeNotification)");
    }

    public void reportNotificationTapEvent(int notificationType, int tapType, String tag) {
        Log.d("AbstractNotificationReporter", "Notification tapped reported");
    }

    @Override
    public boolean useRoundedCornersDesign() {
        return false;
    }

    /**
     * No device ever matches, whatever context is given.
     */
    @Override
    public boolean match(Context context) {
        return false;
    }

    /**
     * classId 8 asks the accessor to answer this same query and casts the answer to ZoneId. Other
     * ids read NANO_OF_DAY when it is supported, so 3600000000000 nanoseconds becomes 01:00, and
     * return null otherwise.
     */
    @Override
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        switch (this.classId) {
            case 8:
                return (ZoneId) temporalAccessor.query(this);
            default:
                ChronoField chronoField = ChronoField.NANO_OF_DAY;
                if (temporalAccessor.isSupported(chronoField)) {
                    return LocalTime.ofNanoOfDay(temporalAccessor.getLong(chronoField));
                }
                return null;
        }
    }

    /**
     * clid stays null unless a promoter facade is present and its persisted been_promoted flag is
     * true. Only then is the stored clid read, and it can still be null if none was saved.
     */
    @Override
    public WidgetConfig retrieveConfig(UserPreferencesManagerImpl userPreferencesManagerImpl, WidgetOwnersController widgetOwnersController, int widgetId, Optional optional) {
        String clid = null;
        if (optional.isPresent()) {
            Lazy lazy = (Lazy) ((WidgetPromoterFacade) optional.get()).component$delegate;
            if (((Yatagan$WidgetPromoterComponent) lazy.getValue()).mApplication.getSharedPreferences("WidgetPromoterPersistence", 0).getBoolean("been_promoted", false)) {
                clid = ((Yatagan$WidgetPromoterComponent) lazy.getValue()).mApplication.getSharedPreferences("WidgetPromoterPersistence", 0).getString("clid", null);
            }
        }
        return ResultKt.retrieveConfig(userPreferencesManagerImpl, widgetOwnersController, widgetId, "4x1", clid);
    }

    /**
     * Walks the services that answer the speech recognition action and test-binds each one with
     * flag 1, BIND_AUTO_CREATE, unbinding at once after a success. A SecurityException is logged
     * and the next candidate is tried. An empty list, or no service that binds, gives null.
     */
    @Override
    public ComponentName provideComponentName(Context context) {
        String flattenedName;
        Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentServices(new Intent("android.speech.RecognitionService"), 0).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                flattenedName = null;
                break;
            }
            ServiceInfo serviceInfo = iterator.next().serviceInfo;
            // Built as package/class so unflattenFromString can turn it back into a ComponentName;
            // an entry it cannot parse is skipped.
            String candidate = serviceInfo.packageName + "/" + serviceInfo.name;
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            Intent intent = new Intent("android.speech.RecognitionService");
            ComponentName componentName = ComponentName.unflattenFromString(candidate);
            if (componentName == null) {
                continue;
            }
            intent.setComponent(componentName);
            // The first recognition service that can actually be bound wins.
            try {
                if (context.bindService(intent, connection, 1)) {
                    context.unbindService(connection);
                    flattenedName = candidate;
                    break;
                }
            } catch (SecurityException e) {
                android.util.Log.e("ComponentNameProvider", "can't bind service", e);
            }
        }
        if (flattenedName != null) {
            return ComponentName.unflattenFromString(flattenedName);
        }
        return null;
    }

    @Override
    public Result parse(BufferedSource bufferedSource, int statusCode, HttpHeaders$Mutable headers) throws IOException {
        int equalsIndex;
        // Any status other than 200 fails before the body is read.
        if (statusCode != 200) {
            throw new HttpException(statusCode);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the data is checked as an image without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        InputStream inputStream = bufferedSource.inputStream();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        while (true) {
            int read = inputStream.read(buffer);
            // read returns -1 at end of stream; a result of 0 also ends the loop.
            if (read <= 0) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        byte[] byteArray = outputStream.toByteArray();
        // Data that cannot be decoded as an image is dropped.
        if (byteArray != null) {
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // A width or height of -1 marks data BitmapFactory could not decode, so the response
            // carries null bytes instead of failing.
            if (options.outWidth == -1 || options.outHeight == -1) {
                byteArray = null;
            }
        }
        String first = headers.getFirst("Cache-Control");
        // 61 is '=' and 44 is ','. The text taken is what follows the last '=' and comes before
        // the last comma in it, so max-age=60, private gives 60. A header ending in '=' is
        // skipped.
        if (first != null && (equalsIndex = first.lastIndexOf(61)) >= 0 && equalsIndex < first.length() - 1) {
            String value = first.substring(equalsIndex + 1);
            int commaIndex = value.lastIndexOf(44);
            if (commaIndex < 0) {
                commaIndex = value.length();
            }
            try {
                Long.parseLong(value.substring(0, commaIndex).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return new ImageResponse(byteArray);
    }

    @Override
    public ParserState searchLineConfig() {
        return null;
    }

    /**
     * classId 22 returns a fixed label; every other id falls back to the Object default.
     */
    @Override
    public String toString() {
        switch (this.classId) {
            case 22:
                return "TCL 5042";
            default:
                return super.toString();
        }
    }

    public ServiceAdapterHub(int classId) {
        this.classId = classId;
    }
}

/*
 * Instances of one class, told apart by an integer classId, serve as callbacks for several
 * unrelated interfaces: JSON-to-state decoding, temporal queries, a web-contents user-data
 * factory, weather informer data, a device matcher, widget config lookup, speech recognizer
 * discovery and an HTTP image parser. classId picks the branch inside fromJson, queryFrom and
 * toString, and the other methods ignore it. getInstance hands out reporterInstance when that is
 * set, and otherwise a lazily made stub with classId 1. The notification report methods only write
 * debug log lines.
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

import kotlin.Lazy;
import kotlin.ResultKt;


import okio.BufferedSource;

import org.chromium.base.Log;
import org.chromium.components.browser_ui.notifications.NotificationWrapper;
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
import ru.yandex.mt.voice_recognizer.ComponentNameProvider;
import ru.yandex.searchlib.informers.BaseInformerDataFetcher;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerDataFetcher$WeatherInformerDataImpl;
import ru.yandex.searchlib.notification.DeviceMatcher;
import ru.yandex.searchplugin.images.net.ImageResponse;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.WidgetConfig;
import ru.yandex.searchplugin.widgets.WidgetConfig$Retriever;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;


public class ServiceAdapterHub implements WebContents$UserDataFactory, TemporalQuery, JsonDeserializer, ComponentNameProvider, BaseInformerDataFetcher.InformerDataFactory, DeviceMatcher, WidgetConfig$Retriever, Parser {

    public static ServiceAdapterHub instance = null;
    /**
     * Created on the first getInstance call that finds reporterInstance null, then reused on later
     * such calls.
     */
    public static ServiceAdapterHub stubInstance = null;
    /**
     * When non-null, getInstance returns this cast to ServiceAdapterHub instead of the stub.
     */
    public static NotificationReporter reporterInstance;
    /**
     * Fixed at construction and read by fromJson, queryFrom and toString; for example, 11 decodes
     * a token state, 8 queries a zone and 22 changes the string form.
     */
    public final int classId;

    /**
     * Prefers reporterInstance; only without it does it create or reuse the classId 1 stub.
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
     * Logs only; the notification argument is never read.
     */
    public void reportNotificationShownEvent(Notification notification) {
        Log.d("AbstractNotificationReporter", "Notification shown reported (with id and Notification)");
    }

    // The WidgetFeaturesConfig role (kind 23: getDisabledElements, searchLineConfig,
    // useRoundedCornersDesign, isShowRegion, isShowUpdateTime) moved to
    // ru.yandex.searchlib.widget.WidgetFeaturesConfig$None.

    @Override
    public String getWidgetName() {
        // The same "4x1" size is passed to ResultKt.retrieveConfig below.
        return "4x1";
    }


    @Override // org.chromium.content_public.browser.WebContents$UserDataFactory
    public Object create(WebContentsImpl webContentsImpl) {
        // The holder is shared both ways: the push-client adapter is given the holder itself as
        // its secondary, and the accessibility object wraps that same holder.
        SharedCallbackHolder sharedCallbackHolder = new SharedCallbackHolder();
        sharedCallbackHolder.primary = webContentsImpl;
        sharedCallbackHolder.secondary = new ru.rustore.sdk.pushclient.handler.PushClientAdapter(sharedCallbackHolder);
        return new WebContentsAccessibilityImpl(sharedCallbackHolder);
    }

    @Override
    public InformerData createInformerData(AliceIconPreferences aliceIconPreferences) {
        // The region is derived from the same preferences object and passed alongside it.
        return new WeatherInformerDataFetcher$WeatherInformerDataImpl(aliceIconPreferences, BaseInformerDataFetcher.getRegion(aliceIconPreferences));
    }

    @Override
    public Object fromJson(JSONObject jsonObject) throws JSONException {
        // For classId 11, getString throws JSONException if "last_delivered_push_token" is absent,
        // while a missing delivered flag defaults to false; any other id gives a notification id
        // state whose id defaults to 0 when its key is missing.
        switch (this.classId) {
            case 11:
                return new PushTokenStorage$TokenState(jsonObject.getString("last_delivered_push_token"), jsonObject.optBoolean("push_token_delivered"));
            default:
                return new NotificationIdStorage$NotificationIdState(jsonObject.optInt("notification_id_key"));
        }
    }

    // Cut: getCredentials, getCredentialsFromFido2Api and recordSuccessMetrics were a dead copy of
    // the browser engine's GMS Core credentials helper (no file calls them).

    public void reportNotificationActionEvent(int notificationType, int actionType, int actionIndex, String tag) {
        // Logs only; none of the arguments are used.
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
    public boolean match(Context context) {
        // Returns false for every context.
        return false;
    }

    @Override
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        // classId 8 hands the query back to the accessor with this same object and casts the
        // answer to ZoneId.
        switch (this.classId) {
            case 8:
                return (ZoneId) temporalAccessor.query(this);
            default:
                ChronoField chronoField = ChronoField.NANO_OF_DAY;
                // Without a nano-of-day field, as in a plain date, the result is null; otherwise
                // 3600000000000 nanoseconds, for example, gives 01:00.
                if (temporalAccessor.isSupported(chronoField)) {
                    return LocalTime.ofNanoOfDay(temporalAccessor.getLong(chronoField));
                }
                return null;
        }
    }

    @Override
    public WidgetConfig retrieveConfig(UserPreferencesManagerImpl userPreferencesManagerImpl, WidgetOwnersController widgetOwnersController, int widgetId, Optional optional) {
        // clid stays null unless a promoter is present and its stored "been_promoted" flag is
        // true.
        String clid = null;
        if (optional.isPresent()) {
            // The promoter component is resolved through its Lazy delegate; both reads use the
            // "WidgetPromoterPersistence" preferences opened in private mode 0.
            Lazy lazy = (Lazy) ((WidgetPromoterFacade) optional.get()).component$delegate;
            if (((Yatagan$WidgetPromoterComponent) lazy.getValue()).mApplication.getSharedPreferences("WidgetPromoterPersistence", 0).getBoolean("been_promoted", false)) {
                clid = ((Yatagan$WidgetPromoterComponent) lazy.getValue()).mApplication.getSharedPreferences("WidgetPromoterPersistence", 0).getString("clid", null);
            }
        }
        // Builds the config for widget size "4x1" with the clid found above, or null.
        return ResultKt.retrieveConfig(userPreferencesManagerImpl, widgetOwnersController, widgetId, "4x1", clid);
    }

    @Override
    public ComponentName provideComponentName(Context context) {
        String flattenedName;
        // Lists the installed services that answer the speech recognition action; an empty list
        // leads straight to a null result.
        Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentServices(new Intent("android.speech.RecognitionService"), 0).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                flattenedName = null;
                break;
            }
            ServiceInfo serviceInfo = iterator.next().serviceInfo;
            // Uses the "package/class" form, so ComponentName.unflattenFromString can rebuild it.
            String candidate = serviceInfo.packageName + "/" + serviceInfo.name;
            // A connection that does nothing, used only to test whether binding succeeds.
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
            // A candidate that cannot be parsed is skipped.
            if (componentName == null) {
                continue;
            }
            intent.setComponent(componentName);
            // The first recognition service that can actually be bound wins.
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind is undone at once, so the
                // probe keeps no connection, and the first service that binds ends the search.
                if (context.bindService(intent, connection, 1)) {
                    context.unbindService(connection);
                    flattenedName = candidate;
                    break;
                }
            } catch (SecurityException e) {
                // A refused bind is logged and the loop moves on to the next candidate.
                android.util.Log.e("ComponentNameProvider", "can't bind service", e);
            }
        }
        // Still null when no candidate could be bound.
        if (flattenedName != null) {
            return ComponentName.unflattenFromString(flattenedName);
        }
        return null;
    }

    @Override
    public Result parse(BufferedSource bufferedSource, int statusCode, HttpHeaders$Mutable headers) throws IOException {
        int equalsIndex;
        // Any status other than 200 raises HttpException carrying that code before the body is
        // read.
        if (statusCode != 200) {
            throw new HttpException(statusCode);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding reads only the image size and allocates no bitmap.
        options.inJustDecodeBounds = true;
        InputStream inputStream = bufferedSource.inputStream();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        // Copies the whole stream in 2048-byte chunks until read returns 0 or -1.
        while (true) {
            int read = inputStream.read(buffer);
            if (read <= 0) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        byte[] byteArray = outputStream.toByteArray();
        // Data that cannot be decoded as an image is dropped.
        if (byteArray != null) {
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // BitmapFactory leaves a size of -1 when the bytes are not a recognizable image, and
            // then the response carries null.
            if (options.outWidth == -1 || options.outHeight == -1) {
                byteArray = null;
            }
        }
        String first = headers.getFirst("Cache-Control");
        // Takes the text after the last '=' (char 61) if that is not the last character; "public,
        // max-age=3600", for example, yields "3600".
        if (first != null && (equalsIndex = first.lastIndexOf(61)) >= 0 && equalsIndex < first.length() - 1) {
            String value = first.substring(equalsIndex + 1);
            // Cuts at the last comma (char 44) when there is one; otherwise the whole value is
            // kept.
            int commaIndex = value.lastIndexOf(44);
            if (commaIndex < 0) {
                commaIndex = value.length();
            }
            try {
                // A non-numeric value throws NumberFormatException, which is ignored.
                Long.parseLong(value.substring(0, commaIndex).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // Wraps the downloaded bytes, or null for data that is not an image.
        return new ImageResponse(byteArray);
    }

    @Override
    public String toString() {
        // Only classId 22 returns the fixed label; every other id uses Object's default string.
        switch (this.classId) {
            case 22:
                return "TCL 5042";
            default:
                return super.toString();
        }
    }

    /**
     * The id chooses this object's role; getInstance uses 1.
     */
    public ServiceAdapterHub(int classId) {
        this.classId = classId;
    }
}

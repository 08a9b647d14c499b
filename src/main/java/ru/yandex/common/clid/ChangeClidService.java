/*
 * Runs a short-lived foreground service that verifies a signed clid URI and applies the clids it
 * carries. A START intent posts a minimal-importance ongoing notification and enters the
 * foreground. It then checks the URI fragment as a signature over the scheme-specific part. If the
 * check passes, it queues the clids on the clid manager's serial executor, turns the notification
 * bar on if needed and broadcasts the new clids inside the package. Tapping the notification sends
 * the finished broadcast to ChangeClidBroadcastReceiver, which returns a STOP intent that leaves
 * the foreground, disables the service component and stops the service.
 */
package ru.yandex.common.clid;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import java.io.UnsupportedEncodingException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Map;
import java.util.Set;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;

import yads.mx$$ExternalSyntheticLambda0;

public class ChangeClidService extends Service {

    private static final String NOTIFICATION_CHANNEL_ID = "searchlib_clidding_channel_id";
    private static final String NOTIFICATION_GROUP_ID = "searchlib_clidding_group_id";
    static final String ACTION_START = "ru.yandex.common.clid.ChangeClidService.action.START";
    static final String ACTION_STOP = "ru.yandex.common.clid.ChangeClidService.action.STOP";
    static final String EXTRA_STOP_FROM = "ru.yandex.common.clid.ChangeClidService.extra.STOP_FROM";
    static final String STOP_FROM_BROADCAST = "STOP_FROM_BROADCAST";
    private static final String STOP_FROM_NOTIFICATION = "STOP_FROM_NOTIFICATION";

    /**
     * Created in onCreate; only its application context is read, and it serves as the context for
     * verification and clid handling.
     */
    public ClidChanger mClidChanger;

    @Override
    public final IBinder onBind(final Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        mClidChanger = new ClidChanger(getApplicationContext());
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        SearchLibInternalCommon.logStart(intent,
                ChangeClidService.class.getSimpleName(),
                "onStartCommand");
        // A null intent or null action does nothing and yields START_NOT_STICKY.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_STOP: {
                    String stopFrom = intent.getStringExtra(EXTRA_STOP_FROM);
                    // Passing true also removes the ongoing notification.
                    stopForeground(true);
                    try
                    {
                        Context ctx = getApplicationContext();
                        // Disabling pairs with the receiver enabling the component before each
                        // start; a failure here is ignored so that stopSelf still runs.
                        ctx.getPackageManager().setComponentEnabledSetting(
                                new ComponentName(ctx, ChangeClidService.class),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP
                        );
                    } catch (RuntimeException ignored) {}
                    stopSelf();
                    break;
                }
                case ACTION_START: {
                    final Intent stopIntent = new Intent("com.yandex.clid.action.CHANGE_CLID_FINISHED")
                            .setComponent(new ComponentName(
                                    getApplicationContext(), ChangeClidBroadcastReceiver.class))
                            .putExtra(EXTRA_STOP_FROM, STOP_FROM_NOTIFICATION);
                    // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts reuse one
                    // PendingIntent and refresh its extras, while FLAG_IMMUTABLE stops the sender
                    // from filling in the explicit receiver intent.
                    final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            getApplicationContext(),
                            0 /* requestCode */,
                            stopIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            );
                    final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    // The channel and the notification are both set to minimal importance, with no
                    // lights, vibration or badge.
                    final NotificationChannel notificationChannel = new NotificationChannel(
                            NOTIFICATION_CHANNEL_ID,
                            getString(R.string.searchlib_retail_clidding_notification_title),
                            NotificationManager.IMPORTANCE_MIN
                            );
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setShowBadge(false);

                    notificationManager.createNotificationChannel(notificationChannel);

                    final Notification.Builder builder = new Notification.Builder(
                            getApplicationContext(),
                            NOTIFICATION_CHANNEL_ID
                            )
                            .setSmallIcon(R.drawable.searchlib_change_clid_notification_icon)
                            .setContentTitle(getString(R.string.searchlib_retail_clidding_notification_title))
                            .setContentText(getString(R.string.searchlib_retail_clidding_notification_text))
                            .setContentIntent(pendingIntent)
                            .setOngoing(true)
                            .setPriority(Notification.PRIORITY_MIN);

                    builder.setCategory(Notification.CATEGORY_STATUS);
                    builder.setGroup(NOTIFICATION_GROUP_ID);

                    // startForeground has to follow startForegroundService promptly, so it runs
                    // before the signature check and clid handling. Its fixed id makes a second
                    // START replace the same notification, and the return value of
                    // imitateSchemeHandling becomes this command's restart mode.
                    startForeground(18534791, builder.build());
                    return imitateSchemeHandling(intent, mClidChanger.mAppContext, 6053000);
                }
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Verifies the signed clid uri of the intent and applies the clids it carries.
     */
    private static int imitateSchemeHandling(@NonNull Intent intent, Context appContext, int version) {
        // Returns START_NOT_STICKY when the URI, fragment, authority or package name is missing,
        // when the signature fails, and after a successful run. Only an unsupported UTF-8 charset
        // gives START_STICKY_COMPATIBILITY, and a SignatureException escapes as an AssertionError.
        final ClidManager clidManager = SearchLibCommon.impl().mClidManager;
        final String ourPackage = appContext.getPackageName();
        final DelegateHolder securityRsaVerifier = new DelegateHolder(appContext, 19);

        Uri data = intent.getData();

        if (data == null) {
            return START_NOT_STICKY;
        }
        String signature = data.getFragment();
        if (signature == null) {
            return START_NOT_STICKY;
        }
        final String schemeSpecificPart = data.getSchemeSpecificPart();
        byte[] bytes;
        try {
            bytes = schemeSpecificPart.getBytes("UTF8");
        }
        catch (UnsupportedEncodingException e) {
            mx$$ExternalSyntheticLambda0.m((Object) e);
            return START_STICKY_COMPATIBILITY;
        }
        byte[] decodeByte = Base64.decode(signature, Base64.URL_SAFE | Base64.NO_WRAP);
        // The delegate is used as a java.security.Signature. If it was not initialised for
        // verification, update throws SignatureException, and that surfaces here as an
        // AssertionError.
        final Signature verifier = (Signature) securityRsaVerifier.getDelegate();
        final boolean verified;
        try {
            verifier.update(bytes);
            verified = verifier.verify(decodeByte);
        } catch (SignatureException e) {
            throw new AssertionError(e);
        }
        if (!verified) {
            return START_NOT_STICKY;
        }

        Uri clidUri = intent.getData();

        // The authority is recorded as the clid source in every ClidItem.
        final String yandexClidSource = clidUri.getAuthority();

        long currentTime = System.currentTimeMillis();

        if (yandexClidSource == null || ourPackage == null) {
            return START_NOT_STICKY;
        }

        final Set<String> paramNames = clidUri.getQueryParameterNames();

        ArrayMap<String, ClidItem> clidMap = new ArrayMap<>(paramNames.size());
        // Each query parameter with a value becomes one ClidItem keyed by its name, with the
        // source, package, passed-in version and one shared timestamp. Names come from a set and
        // getQueryParameter returns the first value, so "?app=1&app=2" yields a single item
        // holding "1". A toast shows each name and value.
        for (String paramName : paramNames) {
            final String paramContent = clidUri.getQueryParameter(paramName);
            if (paramContent != null) {
                clidMap.put(paramName, new ClidItem(yandexClidSource, paramName, ourPackage, version, currentTime, paramContent));
                Toast.makeText(appContext, paramName + ": " + paramContent, Toast.LENGTH_LONG).show();
            }
        }

        // An empty map queues no task, but the bar and broadcast steps below still run.
        if (!clidMap.isEmpty()) {
            clidManager.mSerialExecutor.execute(new ClidManagerCallbackTask(clidManager, 0, clidMap, false));
        }

        final NotificationPreferences notificationPreferences = SearchLibCommon.impl().mNotificationPreferences;
        // The bar is switched on only when it is currently off; the edit is then applied and
        // DeviceBan is restarted so that the new setting is picked up.
        if (!notificationPreferences.isBarEnabled()) {
            final NotificationBarController editor = notificationPreferences.edit();
            editor.setBarEnabled(clidManager, true, -1);
            editor.apply();
            DeviceBan.restartOnSettingChanged(appContext);
        }

        // The broadcast stays inside this package. Each clid becomes an extra named "clid_" plus
        // its parameter name, for example "clid_app", holding getClid() of its item; with an empty
        // map it is sent with no clid extras.
        final Intent changeClidsIntent = new Intent("ru.yandex.searchlib.ACTION_CHANGE_CLIDS")
                .setPackage(appContext.getPackageName());
        for (Map.Entry<String, ClidItem> entry : clidMap.entrySet()) {
            changeClidsIntent.putExtra("clid_" + entry.getKey(), entry.getValue().getClid());
        }
        appContext.sendBroadcast(changeClidsIntent);
        return START_NOT_STICKY;
    }
}

/*
 * Runs debug actions requested through a content provider. Each query URI is mapped by a
 * UriMatcher to an integer code, and a switch runs the action for that code, often by posting work
 * to the UI thread. Most actions return an empty one-column "data" cursor. Two cases put a row
 * into it: a fixed value, or a preference value read through handlePreference. The first query
 * also runs a blocking UI-thread setup step once. Helper methods dump configs, share experiment
 * flags or cookies, and show dialogs or notifications, using the provider's context or the current
 * activity.
 */
package com.yandex.browser.debugpanel;

import J.N;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleCompatApp;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import coil.util._FileSystems;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.yandex.android.common.assertion.AssertEnvironment;
import com.yandex.android.common.assertion.DisableAssertsSpec;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alice.quark.speechmode.QuarkSpeechmodeActivity;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.YandexTldUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.datausage.AggregatedBucketLazyFactory;
import com.yandex.browser.debugpanel.features.FeatureDumper;
import com.yandex.browser.debugpanel.features.FeatureSettings;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.pilot.PilotProxyDebugComponentHolder;
import com.yandex.browser.pilot.debug.di.PilotProxyDebugStubModule$Companion$providePilotDebugApi$1;
import com.yandex.browser.preferences.PreferenceService$LocalPrefsHolder;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.clid.GooglePlayReferrerReceiver;
import com.yandex.div.core.DivKit;
import com.yandex.experiments.ExperimentsLoader;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.suggest.OmniboxErrorAlert$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyKt;
import kotlin.io.FilesKt;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.Log;
import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

import ru.yandex.searchplugin.ContextRunnable;
import ru.yandex.searchplugin.debug.SearchAppDebugApiDelegate;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

import yads.AssertionUi;
import yads.AssertionUiState;
import yads.LockThread;

/**
 * Both query and savePreferences are synchronized on the instance. A slow action, such as the
 * 10-second sleep, therefore blocks every other call on the same controller.
 */
public final class DebugPanelContentProviderController {

    /**
     * Supplies the Context for toasts, notifications and preferences. getContext() can return
     * null, and several actions check for that.
     */
    public final DebugPanelContentProvider mContentProvider;

    /**
     * Starts with NO_MATCH as the root code. query switches on the code that match() returns, so
     * an unmatched URI goes to the default branch.
     */
    public final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Guards one-time setup in query. Together with the volatile mIsReady flag, it lets later
     * queries skip the lock once setup has finished.
     */
    public final Object mLoadNativeLock = new Object();
    /**
     * Set to true only after the blocking UI-thread setup returns. If that setup throws, the flag
     * stays false and the next query tries again.
     */
    public volatile boolean mIsReady;

    public final FeatureSettings mFeatureSettings;
    public final MainRoot$$ExternalSyntheticLambda2 mBrowserLoadingController;
    /**
     * Used by match code 30. get() yields the experiments loader, which is then asked to fetch the
     * remote config.
     */
    public final MainRoot$$ExternalSyntheticLambda2 mExperimentsLoader;

    public DebugPanelContentProviderController(DebugPanelContentProvider contentProvider,
                                        MainRoot$$ExternalSyntheticLambda2 browserLoadingController,
                                        MainRoot$$ExternalSyntheticLambda2 experimentsLoader) {
        mContentProvider = contentProvider;
        mBrowserLoadingController = browserLoadingController;
        mExperimentsLoader = experimentsLoader;
        // Built once from the provider's context at construction time, not again on each query.
        mFeatureSettings = new FeatureSettings(mContentProvider.getContext());
    }

    /**
     * Returns a cursor with a single "data" column. Side effects are the main result; callers only
     * read rows for code 0 and for preference lookups.
     */
    public final synchronized MatrixCursor query(final Uri uri) {
        if (!mIsReady) {
            synchronized (mLoadNativeLock) {
                if (!mIsReady) {
                    // Waits until the task has run on the UI thread. Only then is mIsReady set, so
                    // no query is dispatched before setup completes.
                    ThreadUtils.runOnUiThreadBlocking(new BrowserProvider$1(this, 19));

                    mIsReady = true;
                }
            }
        }

        final MatrixCursor cursor = new MatrixCursor(new String[] { "data" });

        switch (mMatcher.match(uri)) {
            case 0:
                // Code 0 always answers with one row holding the integer 4.
                cursor.newRow().add(4);
                return cursor;

            case 57: {
                // Prefers the current activity and falls back to the provider context. If both are
                // null, nothing is started.
                Context context = ApplicationStatus.sActivity;
                if (context == null) {
                    context = mContentProvider.getContext();
                }
                if (context != null) {
                    try {
                        Class<?> leakCanaryClass =
                                Class.forName("leakcanary.internal.activity.LeakActivity");
                        Intent intent = new Intent();
                        intent.setClass(context, leakCanaryClass);
                        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                        // non-activity context, so the flag is added when the application context
                        // is used.
                        if (context.getApplicationContext().equals(context)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                    catch (ClassNotFoundException ex) {
                        ThreadUtils.runOnUiThread(new ContextRunnable(context, 4));
                    }
                }
                return cursor;
            }

            case 72: {
                // A static facade that stays null until the assertion UI exists. In that case a
                // toast is shown instead.
                MapiClientImpl facade = _FileSystems.assertionUiFacadeImpl;
                if (facade != null) {
                    AssertionUiState state = (AssertionUiState) facade.requestModifier;
                    // The UI is shown only if the stored state holds an activity; otherwise the
                    // call does nothing.
                    Activity activity = (Activity) state.activity;
                    if (activity != null) {
                        ((AssertionUi) state.assertionUi).show(activity);
                    }
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Toast.makeText(DebugPanelContentProviderController.this.
                                            mContentProvider.getContext(),
                                    "Assertion UI not yet created", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return cursor;
            }

            case 76:
                // Only the preference is written here; the toast tells the user that a restart is
                // needed before it takes effect.
                CommonPreferences.setBoolean("debug_events_overlay_enabled", true);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(mContentProvider.getContext(),
                                "Restart Application for this change to take effect",
                                Toast.LENGTH_LONG).show();
                    }
                });
                return cursor;

            case 66:
                updateMordaCards();
                return cursor;

            // These codes need no action and return the empty cursor.
            case 20:
            case 44:
            case 69:
                return cursor;

            case 30:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ((ExperimentsLoader) mExperimentsLoader.get()).startFetchRemoteConfigTask(0L);
                    }
                });
                return cursor;

            case 46: {
                // Code 46 mirrors code 47. It installs an assertion-disabling environment, turns
                // off the div library's log flag and persists the choice under "disable_asserts".
                AssertEnvironment.sOverriddenEnv = new DisableAssertsSpec();
                // Makes sure DivKit is loaded before its logging is switched
                DivKit.Companion divKit = DivKit.Companion;
                com.yandex.div.internal.Log.sEnabled$1 = false;
                CommonPreferences.setBoolean("disable_asserts", true);
                return cursor;
            }

            case 47: {
                AssertEnvironment.sOverriddenEnv = null;
                // Makes sure DivKit is loaded before its logging is switched
                DivKit.Companion divKit = DivKit.Companion;
                com.yandex.div.internal.Log.sEnabled$1 = true;
                CommonPreferences.setBoolean("disable_asserts", false);
                return cursor;
            }

            case 11:
                // The returned cursor gets a row only if handlePreference finds the key with a
                // known type.
                handlePreference(uri, cursor);
                return cursor;

            case 80: {
                Activity activity = getLastFocusedActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, QuarkSpeechmodeActivity.class));
                }
                return cursor;
            }

            case 21:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(DebugPanelContentProviderController.this.
                                        mContentProvider.getContext(),
                                "Generating cookies is no longer supported!", Toast.LENGTH_LONG).show();
                    }
                });
                return cursor;

            case 81:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        DebugPanelContentProviderController.this.
                                showPilotDebugPage();
                    }
                });
                return cursor;

            case 75:
                // Runs on the calling thread, and it returns early when no activity is current.
                generateNeuroeditorHistory();
                return cursor;

            case 53:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mContentProvider.getContext() != null) {
                            // The result of this check is discarded.
                            Config.isDebugPanelEnabled();
                        }
                    }
                });
                return cursor;

            case 62:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Activity activity = DebugPanelContentProviderController.this.
                                getLastFocusedActivity();

                        if (activity != null) {
                            // Request code 9696 identifies the result when it comes back to the
                            // current activity.
                            activity.startActivityForResult(new Intent(activity,
                                    YandexBrowserMainActivity.class), 9696);
                        }
                    }
                });
                return cursor;

            case 50:
                try {
                    // Sleeps on the thread that called query. Because query is synchronized, other
                    // queries wait the full 10 seconds; an interrupt ends the sleep early and is
                    // ignored.
                    Thread.sleep(10000L);
                }
                catch (InterruptedException e) {
                }
                return cursor;

            case 55: {
                Intent intent = new Intent("RoamingNotifier.ACTION_MOCK_ROAMING");
                // Maps the stored "roaming_emulation" value to intent extras. 1 means enabled with
                // status false, 2 means enabled with status true, and any other value (0 by
                // default) means disabled.
                switch (Log.getAppSharedPreferences().getInt("roaming_emulation", 0)) {
                    case 1:
                        intent.putExtra("KEY_MOCK_ROAMING_ENABLED", true);
                        intent.putExtra("KEY_MOCK_ROAMING_STATUS", false);
                        break;
                    case 2:
                        intent.putExtra("KEY_MOCK_ROAMING_ENABLED", true);
                        intent.putExtra("KEY_MOCK_ROAMING_STATUS", true);
                        break;
                    default:
                        intent.putExtra("KEY_MOCK_ROAMING_ENABLED", false);
                        break;
                }
                // A local broadcast reaches only receivers registered in this process.
                LocalBroadcastManager.getInstance(Log.sApplicationContext).sendBroadcast(intent);
                return cursor;
            }

            case 43:
                N.MuiWWmcM();
                return cursor;

            case 74:
                N.MKSol$1t();
                return cursor;

            case 78: {
                Activity activity = getLastFocusedActivity();
                if (activity != null) {
                    activity.startActivity(((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                            .cachePassportApiFacadeJavaImpl()
                            .createPassportExperimentsIntent(activity));
                }
                return cursor;
            }

            case 73:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The delegate is optional. value is null when it is absent, and then no
                        // config update is forced.
                        Object debugApiDelegate =
                                ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.
                                        INSTANCE.getComponent()).getDebugApiDelegate().value;

                        if (debugApiDelegate != null) {
                            ((SearchAppDebugApiDelegate) debugApiDelegate).forceUpdateConfig(
                                    mContentProvider.getContext());
                        }
                    }
                });
                return cursor;

            case 52:
            case 77:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        MainRoot.INSTANCE.getComponent();
                    }
                });
                return cursor;

            case 59:
                // false and true are passed on to dumpExperimentFlags. Code 54 uses true.
                shareExpsToFile(false);
                return cursor;

            case 54:
                shareExpsToFile(true);
                return cursor;

            case 40: {
                // A pending update runnable is removed from its handler and cleared before the
                // key-value map is emptied, so it cannot run after the reset.
                Runnable updateRunnable = DaggerKt.getSUpdateRunnable();
                if (updateRunnable != null) {
                    DaggerKt.getSHandler().removeCallbacks(updateRunnable);
                    DaggerKt.setSUpdateRunnable(null);
                }
                DaggerKt.getSKeyValueMap().clear();
                // The stored full parameter is overwritten with an empty string rather than
                // removed.
                DaggerKt.getSContext().getSharedPreferences("permanent_user_settings", 0).edit()
                        .putString(DaggerKt.getSFullParamName(), "").apply();
                CommonPreferences.setBoolean("is_data_empty", true);
                GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(
                        mContentProvider.getContext().getApplicationContext());
                // The two install-referrer keys are set to null after the migration call.
                DaggerKt.putString("FIRST_INSTALL_REFERRER", null);
                DaggerKt.putString("LAST_INSTALL_REFERRER", null);
                return cursor;
            }

            case 41: {
                Context activity = ApplicationStatus.sActivity;
                // Same context choice as code 57: the current activity if there is one, else the
                // provider context.
                Context context = activity == null ? mContentProvider.getContext() : activity;
                // Runs after a 1000 ms delay on the task runner selected by the first argument.
                PostTask.postDelayedTask(7, new ContextRunnable(context, 6), 1000L);
                return cursor;
            }

            case 42:
                ThreadUtils.getUiThreadHandler().post(new WebViewCompat$$ExternalSyntheticLambda2(23));
                return cursor;

            case 48: {
                Context context = mContentProvider.getContext();
                // Nothing is posted when the provider has no context.
                if (context != null) {
                    ThreadUtils.runOnUiThread(new ContextRunnable(context, 7));
                }
                return cursor;
            }

            case 49:
                ThreadUtils.runOnUiThread(new WebViewCompat$$ExternalSyntheticLambda2(25));
                return cursor;

            case 45:
                ThreadUtils.getUiThreadHandler().post(new WebViewCompat$$ExternalSyntheticLambda2(24));
                return cursor;

            case 60:
                QrDataKt.generateManyTabs(mContentProvider.getContext());
                return cursor;

            case 61:
                QrDataKt.openDeeplink();
                return cursor;

            case 63:
                QrDataKt.openTestLibSSL();
                return cursor;

            case 71:
                ThreadUtils.runOnUiThread(new WebViewCompat$$ExternalSyntheticLambda2(22));
                return cursor;

            case 51: {
                final Object testLock = new Object();

                // Starts a LockThread that works on testLock. One second later, a second task that
                // receives the same lock is posted.
                new LockThread(testLock, 3, false).start();

                // Handler() binds to the calling thread's Looper and throws if that thread has
                // none.
                new Handler().postDelayed(
                        new BrowserProvider$1(testLock, 20),
                        1000L
                );
                return cursor;
            }

            case 79:
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs on the UI thread. The cookie requests it starts report back through
                        // callbacks, and the share happens only after every request has finished.
                        DebugPanelContentProviderController.this.collectAndShareCookies();
                    }
                });
                return cursor;

            case 31:
                // Runs on the thread that called query, including the file write.
                handleDumpLocalConfig();
                return cursor;

            case 64:
                // Codes 64 and 65 write true and false to the same local preference.
                PreferenceService$LocalPrefsHolder.
                        PREFS.setBoolean("ya.brotoken.ui_enabled", true);
                return cursor;

            case 65:
                PreferenceService$LocalPrefsHolder.
                        PREFS.setBoolean("ya.brotoken.ui_enabled", false);
                return cursor;

            case 58:
                // Reports a fixed test error through the real reporting path.
                RedirLogReporter.logServiceError("TEST_SERVICE", "TEST_TYPE", "TEST_MESSAGE", null,
                        new Recorder$$ExternalSyntheticLambda2(7));
                return cursor;

            default:
                // The result of this second match is not used, and an empty cursor is returned.
                mMatcher.match(uri);
                return cursor;
        }
    }

    /**
     * Copies the bundled raw experiments resource into "debug/local_experiments_config" under the
     * first external files directory. The outcome is posted as a notification.
     */
    public final void handleDumpLocalConfig() {
        final Context appContext = mContentProvider.getContext().getApplicationContext();
        byte[] configData = null;
        File[] externals = null;

        // A RuntimeException from getExternalFilesDirs is swallowed, so it leads to the "no
        // external directories" notification.
        try {
            externals = appContext.getExternalFilesDirs(null);
        }
        catch (RuntimeException e) {
        }

        if ((externals == null) || (externals.length == 0)) {
            showDumpConfigNotification("No external directories available for application files");
            return;
        }

        // Only the first external directory is used; mkdirs() creates "debug" if it is missing.
        File configsDir = new File(externals[0], "debug");
        configsDir.mkdirs();
        final File configFile = new File(configsDir, "local_experiments_config");
        InputStream resourceFileStream =
                appContext.getResources().openRawResource(R.raw.experiments_ref);

        try {
            ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
            byte[] tempBuf = new byte[1024];
            int bytesRead;

            // Reads in 1024-byte chunks until read() returns -1. For example, a 2500-byte resource
            // takes reads of 1024, 1024 and 452 bytes.
            while ((bytesRead = resourceFileStream.read(tempBuf)) != -1) {
                outBuffer.write(tempBuf, 0, bytesRead);
            }

            configData = outBuffer.toByteArray();
        }
        catch (IOException e) {
        }
        finally {
            // The resource stream is closed whether or not the copy succeeded.
            BundleCompatApp.closeSilently(resourceFileStream);
        }

        FilesKt.writeBytes(configFile, configData);

        String fullPath;
        // If the canonical path cannot be resolved, the file is already written but no
        // notification is shown.
        try {
            fullPath = configFile.getCanonicalPath();
        }
        catch (IOException e) {
            return;
        }
        showDumpConfigNotification("Local experiments config dump saved to: " + fullPath);
    }

    /**
     * Posts text as an expanded-text notification on the "DebugContentProvider" channel. Throws
     * NullPointerException when the provider has no context.
     */
    public final void showDumpConfigNotification(String text) {
        Context context = mContentProvider.getContext();
        Objects.requireNonNull(context);

        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        final String CHANNEL_ID = "DebugContentProvider";

        // The channel is created only when it does not exist yet, so later calls reuse its
        // settings. Sound is kept; lights and vibration are off.
        if (notificationManager.getNotificationChannelCompat(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "DebugContentProvider",
                    3);

            channel.setDescription("Notifications for actions of external debug panel");
            channel.setGroup(null);
            channel.setShowBadge(true);
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(0);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);

            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mContentProvider.getContext(), CHANNEL_ID);
        builder.setSmallIcon(R.drawable.bro_notification_icon);
        builder.setContentTitle("Dump config");

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);

        builder.setStyle(bigTextStyle);
        builder.setPriority(0);

        // A fixed ID with a null tag, so each new dump notification replaces the previous one.
        final int NOTIFICATION_ID = 1;

        context = mContentProvider.getContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        notificationManagerCompat.notify(null, NOTIFICATION_ID, builder.build());
    }

    /**
     * Asks for a document count, default "500", and a long-text option. The positive-button
     * listener receives the text field, checkbox and activity. It is static and depends only on
     * the current activity.
     */
    public static void generateNeuroeditorHistory() {
        Activity activity = ApplicationStatus.sActivity;
        // Without a current activity there is nothing to attach the dialog to, so the method
        // returns silently.
        if (activity == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Enter history documents count:");

        EditText docsCountView = new EditText(activity);
        docsCountView.setInputType(InputType.TYPE_CLASS_NUMBER);
        docsCountView.setText("500");

        CheckBox longItemCheckBox = new CheckBox(activity);
        longItemCheckBox.setText("Long text");

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.addView(docsCountView);
        linearLayout.addView(longItemCheckBox);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setFilterTouchesWhenObscured(true);
        alertDialogBuilder.setView(linearLayout);

        // The listener is given the views themselves, so it reads the entered count and checkbox
        // state when OK is pressed, not when the dialog is built.
        alertDialogBuilder.setPositiveButton(android.R.string.ok,
                new DebugUtils$$ExternalSyntheticLambda5(docsCountView,
                        longItemCheckBox,
                        activity,
                        0));
        alertDialogBuilder.setNegativeButton(android.R.string.cancel,
                new OmniboxErrorAlert$$ExternalSyntheticLambda0(4));

        // The buttons and list view exist only after show(), which is why the loop below comes
        // afterwards.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // Prevent tapjacking: filter-out touch events if the window is obscured by another window.
        for (final View view : new View[]{
                alertDialog.getListView(),
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE),
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        }) {
            // Any of these views can be null, for example an absent neutral button, so nulls are
            // skipped.
            if (view == null) {
                continue;
            }
            view.setFilterTouchesWhenObscured(true);
        }
    }

    /**
     * Fetches the data controller through the application component's provider chain. It clears
     * all cached cards, forces an update with a "user" cause, then posts a UI-thread task using
     * the provider context.
     */
    public final void updateMordaCards() {
        MordaDataController mordaDataController =
                ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                        .cacheYandexSearchMordaComponentProvider()
                        .getMordaComponent()
                        .cacheMordaDataController();
        Context context = mContentProvider.getContext();

        MordaUpdateCause mordaUpdateCause =
                new MordaUpdateCause("user", "Debug update morda cards", null, null);

        // The cache is cleared before the forced update, so the update starts from an empty card
        // cache.
        mordaDataController.clearAllCardsCache("Debug update morda cards");
        mordaDataController.forceUpdate(mordaUpdateCause);

        ThreadUtils.runOnUiThread(new ContextRunnable(context, 5));
    }

    /**
     * Returns the current activity or null. A null provider context returns null with no message.
     * A missing activity also posts a toast on the UI thread.
     */
    public final Activity getLastFocusedActivity() {
        Context context = mContentProvider.getContext();

        if (context == null) {
            return null;
        }

        Activity activity = ApplicationStatus.sActivity;
        if (activity == null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(
                            mContentProvider.getContext(),
                            "No activity found. Start YBMA first",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        return activity;
    }

    private void showPilotDebugPage() {
        Object holder = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.
                INSTANCE.getComponent()).optOfPilotProxyDebugComponentHolder().value;
        Optional provided;

        // With a holder, its lazy component is initialized and a stub API is wrapped. Without one,
        // Optional.Empty selects the "not found" toast.
        if (holder != null) {
            ((PilotProxyDebugComponentHolder) holder).component$delegate.getValue();
            provided = new Optional(new PilotProxyDebugStubModule$Companion$providePilotDebugApi$1());
        } else {
            provided = Optional.Empty;
        }

        if (!provided.isPresent()) {
            Toast.makeText(mContentProvider.getContext(),
                    "Pilot Proxy debug panel is not found in this build", Toast.LENGTH_SHORT).show();
        }
        else {
            // getLastFocusedActivity posts its own toast when it returns null, so this branch
            // shows a second message.
            if (getLastFocusedActivity() == null) {
                Toast.makeText(mContentProvider.getContext(),
                        "No activity found. Start YBMA first", Toast.LENGTH_SHORT).show();
            } else {
                provided.get();
                YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("PilotDebugApi is not available in this build configuration.");
            }
        }
    }

    /**
     * Dumps experiment flags to text, saves the text to a file through the helper and opens a
     * share chooser for it. A null dump or an IOException only shows a toast.
     */
    public final void shareExpsToFile(boolean includeLocalFirst) {
        Context context = mContentProvider.getContext();

        if (context != null) {
            // The helper's callbacks field holds the context, which the catch branch uses again
            // for its toast.
            FeatureDumper dumper = new FeatureDumper(context);
            AssertionDialog fileSharer = new AssertionDialog();
            fileSharer.callbacks = context;
            fileSharer.dialog = LazyKt.lazy(
                    new DebugPanelContentProviderController$FileUtilManagerFactory(fileSharer));
            fileSharer.viewHolder = LazyKt.lazy(new AggregatedBucketLazyFactory(8));

            try {
                String experiments = dumper.dumpExperimentFlags(includeLocalFirst);
                // A null dump means there is nothing to override; no file is written and no share
                // is started.
                if (experiments == null) {
                    Toast.makeText(context, "there's no features to override", Toast.LENGTH_SHORT).show();
                    return;
                }

                Uri expUri = fileSharer.saveToFile(experiments);
                // The flags are FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_ACTIVITY_NEW_TASK
                // (268435456). They let the receiving app read the file URI and allow starting
                // from a non-activity context.
                Intent shareIntent = new Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, expUri)
                        .addFlags(1 | 268435456)
                        .setType("text/*");

                context.startActivity(shareIntent);
            } catch (IOException e) {
                String msg = "failed to share flags, because: " + e.getMessage();
                Toast.makeText((Context) fileSharer.callbacks, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads one preference into the cursor. Path segment 1 selects the store, 2 the type and 3 the
     * key. For example, the path segments [x, common, boolean, flag] read the boolean "flag" from
     * the common preferences. A URI with fewer segments throws IndexOutOfBoundsException.
     */
    public final void handlePreference(final Uri uri, final MatrixCursor cursor) {
        SharedPreferences preferences = null;
        // Only "common" and "locale" select a store. Any other value leaves preferences null, and
        // no row is added.
        switch (uri.getPathSegments().get(1)) {
            case "common":
                preferences = Log.getAppSharedPreferences();
                break;
            case "locale":
                Context locContext = mContentProvider.getContext().getApplicationContext();
                preferences = _FileSystems.getInstance(locContext);
                break;
        }

        if (preferences == null) {
            return;
        }

        final String key = uri.getPathSegments().get(3);
        boolean containsKey = preferences.contains(key);

        // A missing key adds no row, so callers can tell "absent" from a stored default value.
        if (containsKey) {
            final String type = uri.getPathSegments().get(2);
            Object value;

            if ("string".equals(type)) {
                value = preferences.getString(key, null);
            }
            else if ("boolean".equals(type)) {
                // Booleans are sent as the integers 1 or 0 rather than as Boolean.
                value = preferences.getBoolean(key, false) ? 1 : 0;
            }
            else if ("long".equals(type)) {
                value = preferences.getLong(key, 0L);
            }
            else if ("integer".equals(type)) {
                value = preferences.getInt(key, 0);
            }
            else if ("float".equals(type)) {
                value = preferences.getFloat(key, 0.0F);
            }
            else if ("object".equals(type)) {
                // "object" only reports that the key exists. The row holds TRUE, not the stored
                // value.
                value = Boolean.TRUE;
            }
            else {
                // An unknown type name adds no row even though the key exists.
                return;
            }

            cursor.newRow().add(value);
        }
    }

    /**
     * Writes every entry of values through the caller's editor and commits it synchronously. Being
     * synchronized, it is serialized with query.
     */
    public final synchronized void savePreferences(SharedPreferences.Editor editor,
                                              ContentValues values) {
        for (Map.Entry<String, Object> keyValuePair : values.valueSet()) {
            Object value = keyValuePair.getValue();
            String key = keyValuePair.getKey();

            // Entries with an empty or null key are not written.
            if (TextUtils.isEmpty(key)) {
                Objects.toString(value);
            }
            else if (value == null) {
                // A null value removes the key. For example, {a=null, b=5} removes "a" and stores
                // the integer 5 under "b".
                editor.remove(key);
            }
            else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
            else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            }
            else if (value instanceof Float) {
                // Values of any type not tested here, such as Double or byte[], are skipped
                // silently.
                editor.putFloat(key, (Float) value);
            }
        }

        // commit() writes synchronously on the calling thread, unlike apply().
        editor.commit();
    }

    /** Requests the cookies of all Yandex hosts and shares them once every request has finished. */
    private void collectAndShareCookies() {
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                .cacheCookieHelperFactory();
        final CookieHelper cookieHelper = CookieHelperFactory.makeCookieHelper();
        // The host suffixes come from the values of the default country-suffix map, and "com" is
        // added if missing. The list therefore has at least one entry, so the counter never starts
        // at zero.
        List<String> urlsWithCookie = new ArrayList<>(
                ((Map<String, String>) YandexTldUtils.defaultCountryTlds).values());

        if (!urlsWithCookie.contains("com")) {
            urlsWithCookie.add("com");
        }

        // Synchronized because each callback adds its own entry while others may still be running.
        final Map<String,String> cookieMaps = Collections.synchronizedMap(
                new HashMap<String,String>());
        // Counts the requests still running. For example, with 3 suffixes it starts at 3, each
        // success or failure decrements it, and whichever callback brings it to 0 shares the
        // collected map once.
        final AtomicInteger counter = new AtomicInteger(urlsWithCookie.size());

        // If the source map holds duplicate suffixes, the same URL is requested twice. The map
        // entry is overwritten, but the counter still counts both requests and reaches zero.
        for (String tld : urlsWithCookie) {
            final String url = "https://" + UrlUtils.getYandexHostForTld(tld);

            cookieHelper.getAllCookies(url, new CookieHelper$GetCookieCallback() {
                @Override
                public final void onFail() {
                    // A failure adds no entry but still counts as finished, so one failed host
                    // does not block sharing the others.
                    if (counter.decrementAndGet() == 0) {
                        shareCookies(cookieMaps);
                    }
                }

                @Override
                public final void onSuccess(String cookie) {
                    cookieMaps.put(url, cookie);

                    if (counter.decrementAndGet() == 0) {
                        shareCookies(cookieMaps);
                    }
                }
            });
        }
    }

    /**
     * Formats each entry as "Cookies for domain: ", the cleaned host, a newline, the cookie string
     * and a blank line. Entries come out in the map's iteration order.
     */
    private void shareCookies(Map<String,String> cookieMaps) {
        StringBuilder cookiesLog = new StringBuilder();

        for (Map.Entry<String,String> keyValuePair : cookieMaps.entrySet()) {
            cookiesLog.append("Cookies for domain: ");
            String domain = keyValuePair.getKey();

            if (domain.startsWith("http://")) {
                domain = domain.substring(7);
            }
            else if (domain.startsWith("https://")) {
                domain = domain.substring(8);
            }

            if (domain.startsWith("www.") && domain.indexOf('.', 4) >= 0) {
                domain = domain.substring(4);
            }

            if (domain.endsWith("/")) {
                domain = domain.substring(0, domain.length() - 1);
            }

            cookiesLog.append(domain);
            cookiesLog.append("\n");
            cookiesLog.append(keyValuePair.getValue());
            cookiesLog.append("\n\n");
        }

        // Sharing needs a current activity. Without one the collected text is discarded and only
        // the "no activity" toast appears.
        Activity activity = getLastFocusedActivity();

        if (activity != null) {
            DaggerKt.shareUrl(activity, cookiesLog.toString());
        }
    }
}

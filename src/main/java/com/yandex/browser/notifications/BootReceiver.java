/*
 * Handles a broadcast by logging the launch, then acting on two notification features through the
 * application component. A BootReceiver$Controller is built once per component under a lock and
 * reused on later broadcasts. When the dashboard notification is allowed by config, this is the
 * browser build and the user preference is on, it reads the cached widget file under the storage
 * lock and then cancels the widget notification. Separately, unless the search notification is
 * disabled, it marks that notification as not explicitly disabled and starts its launcher.
 */
package com.yandex.browser.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.notifications.common.NotificationPreferenceSetter;
import com.yandex.browser.notifications.search.SearchNotificationLauncher;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.YazekaAppMainApplicationDoubleCheck;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

import ru.rustore.sdk.pushclient.app.a;

public class BootReceiver extends BroadcastReceiver {
    public final SearchAppLaunchReporter mLaunchReporter;

    public BootReceiver() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context, "com.yandex.browser.notifications.BootReceiver");
        // The cast assumes MainRoot returns the generated application component; any other type
        // would throw ClassCastException here.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Lazily creates the component's controller with double-checked locking.
        Object instance = component.mBootReceiverControllerInstance;
        if (instance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (instance) {
                // Re-read inside the lock, so a controller stored by another thread after the
                // first check is reused instead of being replaced by a second one.
                Object current = component.mBootReceiverControllerInstance;
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    // Only the widget helper is taken directly; the publisher, preference setter
                    // and launcher are passed as provider objects over the component and reached
                    // later through get().
                    current = new BootReceiver$Controller(component.cacheNotificationWidgetHelper(),
                            new YazekaAppMainApplicationDoubleCheck(component, 326),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 193, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 91, 0));
                    component.mBootReceiverControllerInstance = current;
                }
                // Both paths leave instance pointing at the stored controller, whether this thread
                // built it or another did.
                instance = current;
            }
        }
        BootReceiver$Controller controller = (BootReceiver$Controller) instance;
        NotificationWidgetHelper widgetHelper = controller.mNotificationWidgetHelper;
        Lazy featureStatus = widgetHelper.mNotificationFeatureStatus;
        featureStatus.get();
        // All three must hold; the preference lookup comes last, so the preferences manager is
        // only resolved once the feature flag and browser check have passed.
        if (!NotificationFeaturesHelper.isDisabledInNotifications("dashboard_notification")
                && SuperAppFeatureHelperKt.isBrowser
                && (Boolean) ((PreferencesManager) widgetHelper.mPreferencesManager.get())
                        .getDashboardInNotifications((NotificationFeaturesHelper) featureStatus.get())
                        .retrieve()) {
            widgetHelper.mLicenseUtils.get();
            NotificationWidgetPublisher publisher = (NotificationWidgetPublisher) controller.mNotificationWidgetPublisher.get();
            a storage = publisher.mNotificationStorage;
            // Holding the storage monitor serializes this read with any other block synchronized
            // on the same storage object.
            synchronized (storage) {
                File file = new File(storage.a.getCacheDir(), "widget.bin");
                // A missing file is skipped without error, and the notification below is cancelled
                // anyway.
                if (file.exists()) {
                    try (FileInputStream fileStream = new FileInputStream(file);
                            ObjectInputStream objectStream = new ObjectInputStream(fileStream)) {
                        Fragment$5$$ExternalSyntheticOutline0.m(objectStream.readObject());
                    } catch (ClassNotFoundException | OptionalDataException | FileNotFoundException | StreamCorruptedException e) {
                        // The cached widget state is unreadable; nothing to restore.
                    } catch (IOException e) {
                        // Reading the cached widget state failed; nothing to restore.
                    }
                }
            }
            // Runs whether or not the cache file existed or could be read, removing any posted
            // notification with this fixed id.
            publisher.mNotificationWidgetHelper.mNotificationManager.cancel(3443031);
        }
        // Checked independently of the dashboard branch, so the search notification is handled
        // even when the dashboard is off; the preference is set before the launcher starts.
        if (!NotificationFeaturesHelper.isDisabledInNotifications("search_notification")) {
            ((NotificationPreferenceSetter) controller.mNotificationPreferenceSetter.get()).prepareSearchNotExplicitlyDisabled(1);
            ((SearchNotificationLauncher) controller.mSearchNotificationLauncher.get()).start();
        }
    }
}

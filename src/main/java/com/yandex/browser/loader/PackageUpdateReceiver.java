/*
 * Handles a broadcast by marking components as used and reporting the receiver launch. It then
 * fetches the application component's PackageUpdateController, creating it on first use, and
 * checks the controller's listener list. Creation uses a placeholder object as the lock, so
 * concurrent broadcasts end up sharing one controller.
 */
package com.yandex.browser.loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.root.MainRoot;

import org.chromium.base.ObserverList$ObserverListIterator;

public class PackageUpdateReceiver extends BroadcastReceiver {
    public final SearchAppLaunchReporter mLaunchReporter;

    public PackageUpdateReceiver() {
        SlabHooks.get();
        // The launch reporter is the shared singleton, captured once per receiver instance.
        mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        intent.getAction();
        this.mLaunchReporter.logAppLaunchBroadcastReceiverStatus(context,
                "com.yandex.browser.loader.PackageUpdateReceiver");
        Yatagan$YazekaAppMainApplicationComponent component =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // Creates the controller on first use, locking on the component's placeholder.
        Object controller = component.mPackageUpdateControllerInstance;
        if (controller instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            // The field is read again under the lock because another thread may have replaced the
            // placeholder after the first check. Only a thread that still sees the placeholder
            // creates the controller, and every thread leaves with the stored instance.
            synchronized (controller) {
                Object currentController = component.mPackageUpdateControllerInstance;
                if (currentController instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentController = new PackageUpdateController();
                    component.mPackageUpdateControllerInstance = currentController;
                }
                controller = currentController;
            }
        }
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) ((PackageUpdateController) controller)
                .mListeners.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }
}

/*
 * Reacts to external storage broadcasts by rebuilding the external cache path variants and storing
 * them in the path manager held by the cache controller. For actions listed in the path manager's
 * filter set, it first drops variants under the storage path carried in the intent. It then
 * notifies each registered observer in turn. Finally, if the external cache is active and was
 * available, it rechecks availability against the new list and shows an error toast when the cache
 * is no longer available.
 */
package com.yandex.browser.externalcache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.onboarding.restrictions.AppearanceLifecycleObserver;
import com.yandex.browser.preferences.behavior.other.ExternalCachePreferenceAppearance;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.utils.Toast;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ExternalStorageStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // The controller comes from the application component on each broadcast; its path manager,
        // observer list and availability flag are the shared state this method reads and writes.
        ExternalCacheController externalCacheController = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheExternalCacheController();
        if (intent != null) {
            Uri data = intent.getData();
            intent.getAction();
            if (data != null) {
                data.getPath();
            }
            ExternalCachePathManager pathManager = externalCacheController.mExternalCachePathManager;
            LibBroHost variantsProvider = pathManager.mExternalCacheVariantsProvider;
            // The list is built fresh from the path manager's context on each broadcast; the
            // previously stored list is replaced below, not edited.
            List variants = LibBroHost.createVariants(pathManager.mContext);
            // Drop variants lying under the path of the storage that triggered the broadcast
            if (ExternalCachePathManager.sActionsToFilterPaths.contains(intent.getAction())) {
                Uri changedData = intent.getData();
                if (changedData != null && changedData.getPath() != null) {
                    String changedPath = changedData.getPath();
                    // Sized to the unfiltered list, since at most every variant survives the
                    // filter.
                    ArrayList filtered = new ArrayList<>(variants.size());
                    for (PathVariant variant : (List<PathVariant>) variants) {
                        // Plain string prefix match: a changed path of /storage/AB drops both
                        // /storage/AB/cache and /storage/ABC/cache.
                        if (!variant.path.startsWith(changedPath)) {
                            filtered.add(variant);
                        }
                    }
                    variants = filtered;
                }
            }
            // Wrapped before publishing so holders of the stored list cannot change it through
            // this reference.
            List currentVariants = Collections.unmodifiableList(variants);
            pathManager.mExternalCacheVariants = currentVariants;
            currentVariants.isEmpty();
            Iterator iterator = externalCacheController.mObservers.iterator();
            while (iterator.hasNext()) {
                ExternalStorageStateObserver observer = (ExternalStorageStateObserver) iterator.next();
                // Id 0 clears the speed tester's verified flag so the card is verified again; any
                // other id treats the owner as an appearance observer and runs each of its
                // runnables.
                switch (observer.classId) {
                    case 0:
                        ((ExternalCacheSpeedTester) observer.owner).mCardVerified = false;
                        break;
                    default:
                        Iterator appearanceObservers = ((ExternalCachePreferenceAppearance) ((AppearanceLifecycleObserver) observer.owner).observer).mObservers.iterator();
                        while (appearanceObservers.hasNext()) {
                            ((Runnable) appearanceObservers.next()).run();
                        }
                        break;
                }
            }
            // The flag is cleared first and set back only when the loop finds a match, so the
            // toast appears only when the cache goes from available to unavailable.
            if (externalCacheController.isExternalCacheActive() && externalCacheController.mIsExternalCacheAvailable) {
                externalCacheController.mIsExternalCacheAvailable = false;
                for (PathVariant variant : (List<PathVariant>) currentVariants) {
                    if (variant.path.equals(null)) {
                        externalCacheController.mIsExternalCacheAvailable = true;
                        break;
                    }
                }
                if (!externalCacheController.mIsExternalCacheAvailable) {
                    Toast.makeText(externalCacheController.mContext, R.string.bro_settings_main_store_cache_error, 0).show();
                }
            }
        }
    }
}

/*
 * Assembles the injected protection features into fixed arrays at construction. These are the main
 * features in a fixed order, the optional offline feature on its own, and the two joined into one
 * combined array.
 */
package com.yandex.browser.protect.feature;

import com.yandex.yatagan.Optional;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ProtectFeatureRepository {
    public final ProtectFeature[] mFeatures;
    public final ProtectFeature[] mOfflineFeatures;
    public final ProtectFeature[] mProtectFeatures;

    public ProtectFeatureRepository(Optional<OfflineFeature> offlineFeatureOptional, SecurityFeature securityFeature, SecurityFeature mobileSubscriptionFeature, SecurityFeature safeBrowsingFeature, LocationPermissionFeature locationPermissionFeature, MicPermissionFeature micPermissionFeature, NotificationPermissionFeature notificationPermissionFeature, CameraPermissionFeature cameraPermissionFeature, Optional<AntiAdFeature> antiAdFeatureOptional) {
        ArrayList arrayList = new ArrayList(20);
        // The order is fixed as security, location, camera, mic, notification, anti-ad if present,
        // safe browsing and mobile subscription, so mProtectFeatures has seven or eight entries.
        arrayList.add(securityFeature);
        arrayList.add(locationPermissionFeature);
        arrayList.add(cameraPermissionFeature);
        arrayList.add(micPermissionFeature);
        arrayList.add(notificationPermissionFeature);
        AntiAdFeature antiAdFeature = (AntiAdFeature) ((Optional) antiAdFeatureOptional).value;
        if (antiAdFeature != null) {
            arrayList.add(antiAdFeature);
        }
        arrayList.add(safeBrowsingFeature);
        arrayList.add(mobileSubscriptionFeature);
        mProtectFeatures = (ProtectFeature[]) arrayList.toArray(new ProtectFeature[arrayList.size()]);
        OfflineFeature offlineFeature = (OfflineFeature) ((Optional) offlineFeatureOptional).value;
        if (offlineFeature != null) {
            // Holds the offline feature when one is present and an empty array otherwise, so it is
            // never null.
            this.mOfflineFeatures = new ProtectFeature[]{offlineFeature};
        } else {
            mOfflineFeatures = new ProtectFeature[0];
        }
        ProtectFeature[] protectFeatures = mProtectFeatures;
        ProtectFeature[] offlineFeatures = mOfflineFeatures;
        // Concatenates the protect features first and the offline feature last. For example, eight
        // protect features plus an offline feature give nine entries, with the offline feature at
        // index 8.
        ProtectFeature[] allFeatures = (ProtectFeature[]) Array.newInstance(protectFeatures.getClass().getComponentType(), protectFeatures.length + offlineFeatures.length);
        System.arraycopy(protectFeatures, 0, allFeatures, 0, protectFeatures.length);
        System.arraycopy(offlineFeatures, 0, allFeatures, protectFeatures.length, offlineFeatures.length);
        mFeatures = allFeatures;
    }
}

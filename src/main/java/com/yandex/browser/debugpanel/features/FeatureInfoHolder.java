/*
 * Caches the exported feature list once per process, leaving out deprecated features and sorting
 * it with FeatureInfoExtended.COMPARATOR. sInfos is volatile and double-checked under sInfosLock,
 * so the export runs once even when several threads call getFeatures at the same time.
 */
package com.yandex.browser.debugpanel.features;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FeatureInfoHolder {
    public static final Object sInfosLock = new Object();
    public static volatile ArrayList sInfos;

    public static ArrayList getFeatures() {
        // The lock-free first check skips locking once the cache is set; the second check stops a
        // thread that waited on the lock from exporting again.
        if (sInfos == null) {
            synchronized (sInfosLock) {
                if (sInfos == null) {
                    ArrayList<FeatureInfoExtended> process = ExportProcessor.process();
                    ArrayList arrayList = new ArrayList(process.size());
                    for (FeatureInfoExtended featureInfoExtended : process) {
                        if (!featureInfoExtended.isDeprecated) {
                            arrayList.add(featureInfoExtended);
                        }
                    }
                    Collections.sort(arrayList, FeatureInfoExtended.COMPARATOR);
                    sInfos = arrayList;
                }
            }
        }
        // Each caller gets its own copy, so sorting or changing it leaves the cache untouched.
        return new ArrayList(sInfos);
    }
}

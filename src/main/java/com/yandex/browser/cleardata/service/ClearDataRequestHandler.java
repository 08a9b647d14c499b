/*
 * One clear request inside the service: the constructor keeps the keys whose Boolean is true in
 * the request bundle, and clearData maps them to DataCleaner$Type values for the cleaner. Equality
 * and hash use only the kept key set, so two requests with the same selection are equal whatever
 * their id, and the service uses this to drop duplicates.
 */
package com.yandex.browser.cleardata.service;

import android.os.Bundle;

import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.cleardata.ClearablePreferences;
import com.yandex.browser.utils.DataCleaner$Factory;
import com.yandex.browser.utils.DataCleaner$Type;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import yads.zu2;

public final class ClearDataRequestHandler {
    /**
     * The start id that onStartCommand received for this request.
     */
    public final int mId;
    public final zu2 mDataCleaner;
    public final WeakReference mOwner;
    public final HashSet mPreferencesToClear = new HashSet();

    public ClearDataRequestHandler(ClearDataService clearDataService, int id, Bundle bundle, DataCleaner$Factory factory) {
        this.mOwner = new WeakReference(clearDataService);
        this.mId = id;
        // Missing keys read as false. Example: a bundle with clear_cache=true and clear_tabs=false
        // leaves only clear_cache in the set.
        for (String str : ClearablePreferences.PREFERENCES_KEYS) {
            if (bundle.getBoolean(str, false)) {
                this.mPreferencesToClear.add(str);
            }
        }
        this.mPreferencesToClear.isEmpty();
        // The cleaner is built with a callback that holds this handler.
        this.mDataCleaner = factory.create(new LogoAnimator$$ExternalSyntheticLambda0(this, 18));
    }

    /**
     * Each of the seven known keys adds one type; keys outside them add nothing, and an empty
     * selection passes an empty set.
     */
    public final void clearData() {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = this.mPreferencesToClear;
        if (hashSet2.contains("clear_browsing_history")) {
            hashSet.add(DataCleaner$Type.HISTORY);
        }
        if (hashSet2.contains("clear_site_data")) {
            hashSet.add(DataCleaner$Type.SITE_DATA);
        }
        if (hashSet2.contains("clear_cache")) {
            hashSet.add(DataCleaner$Type.CACHE);
        }
        if (hashSet2.contains("clear_infobars")) {
            hashSet.add(DataCleaner$Type.WARNINGS);
        }
        if (hashSet2.contains("clear_downloads")) {
            hashSet.add(DataCleaner$Type.DOWNLOADS);
        }
        if (hashSet2.contains("clear_tabs")) {
            hashSet.add(DataCleaner$Type.TABS);
        }
        if (hashSet2.contains("clear_suggest_history")) {
            hashSet.add(DataCleaner$Type.SUGGEST_HISTORY);
        }
        this.mDataCleaner.clearSelectedData(hashSet);
    }

    /**
     * Compares only the selected keys, not mId, so requests from different start ids can be equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ClearDataRequestHandler) && this.mPreferencesToClear.equals(((ClearDataRequestHandler) obj).mPreferencesToClear);
    }

    public final int hashCode() {
        return this.mPreferencesToClear.hashCode();
    }
}

/*
 * Chooses which promos to prefetch from a parsed config. buildPromoMap groups the config's promos
 * by mode id and sorts each group, and firstRelevantOrNull walks one group through a
 * PromoRequirementsChecker's checks. getPromoToPrefetch reads the shown-promo set and the
 * starts_after_promo counter from PromoStorageImpl to build the checker, then takes at most one
 * promo per mode.
 */
package com.yandex.smartcamera.promo.impl;

import com.yandex.datasync.internal.util.diff.DiffUtil$1;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcamera.promo.base.PromoData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PromoSelectorImpl {
    public final PromoStorageImpl promoStorage;
    public final PromoSupportedFeaturesProviderImpl supportedFeatures;

    public PromoSelectorImpl(
            PromoStorageImpl promoStorage,
            PromoSupportedFeaturesProviderImpl supportedFeatures
    ) {
        this.promoStorage = promoStorage;
        this.supportedFeatures = supportedFeatures;
    }

    public final Set<PromoData> getPromoToPrefetch(ConfigParserImpl$parseConfig$1 configState, LinkedHashMap authData) {
        Set<String> shownPromo = (Set<String>) promoStorage.shownPromoSet$delegate.getValue();
        long sessionStart = 0;
        synchronized (promoStorage) {
            // Defaults to 0 when the counter was never written; storePromoShown also resets it to
            // 0.
            sessionStart = promoStorage.getPrefs().getLong("starts_after_promo", 0L);
        }
        Date now = new Date();

        PromoRequirementsChecker requirementsChecker =
                new PromoRequirementsChecker(shownPromo, sessionStart, null, now, authData, this.supportedFeatures);

        LinkedHashMap<String, List<PromoData>> promoMap = buildPromoMap(configState);

        List<PromoData> promoToPrefetch = new ArrayList<>();
        // Iteration follows the map's insertion order and includes the null key that holds promos
        // without modes.
        for (String modeId : promoMap.keySet()) {
            List<PromoData> modePromos = promoMap.get(modeId);
            PromoData promo = modePromos != null ? firstRelevantOrNull(modePromos, requirementsChecker) : null;
            if (promo != null) {
                promoToPrefetch.add(promo);
            }
        }
        // A promo picked for two modes is added to the list twice, and converting to a set keeps
        // one copy. For example, promo P tagged {"a","b"} and relevant in both groups yields {P}.
        return CollectionsKt.toSet(promoToPrefetch);
    }

    /**
     * Example: promos P{"a"}, Q{"a","b"} and R with no modes give a→[P,Q], b→[Q], null→[R], with
     * keys in first-seen order.
     */
    public static LinkedHashMap<String, List<PromoData>> buildPromoMap(ConfigParserImpl$parseConfig$1 configState) {
        LinkedHashMap<String, List<PromoData>> promoMap = new LinkedHashMap<String, List<PromoData>>();
        for (PromoData promo : (List<PromoData>) configState.$promoList) {
            if (promo.modeIds != null) {
                for (String modeId : (Set<String>) promo.modeIds) {
                    if (!promoMap.containsKey(modeId)) {
                        promoMap.put(modeId, new ArrayList<PromoData>());
                    }
                    List<PromoData> list = promoMap.get(modeId);
                    if (list != null) {
                        list.add(promo);
                    }
                }
            }
            // Promos without modes are collected under the null key
            if (promo.modeIds == null || promo.modeIds.isEmpty()) {
                if (!promoMap.containsKey(null)) {
                    promoMap.put(null, new ArrayList<PromoData>());
                }
                List<PromoData> list = promoMap.get(null);
                if (list != null) {
                    list.add(promo);
                }
            }
        }
        for (Map.Entry<String, List<PromoData>> kvp : promoMap.entrySet()) {
            List<PromoData> list = kvp.getValue();
            // Groups are sorted in place with the DiffUtil$1 comparator, so that comparator sets
            // the order in which firstRelevantOrNull tries promos; single-item lists are left as
            // they are.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new DiffUtil$1(22));
            }
        }
        return promoMap;
    }

    /**
     * Returns the first promo in iteration order whose checks all pass, or null; a check result
     * can also end the whole search early.
     */
    public static PromoData firstRelevantOrNull(
            Iterable<PromoData> promoIterator,
            PromoRequirementsChecker requirementsChecker
    ) {
        for (PromoData promoData : promoIterator) {
            // The first check that does not pass decides the result
            PromoRequirementsChecker$Result reqResult = PromoRequirementsChecker$Result.VALID;
            for (Object check : (Iterable) requirementsChecker.checks) {
                PromoRequirementsChecker$Result checkResult =
                        (PromoRequirementsChecker$Result) ((Function1) check).invoke(promoData);
                if (checkResult != PromoRequirementsChecker$Result.VALID) {
                    reqResult = checkResult;
                    break;
                }
            }
            // Ordinal 0 returns this promo, ordinal 1 stops the search with null so later promos
            // are never tried, ordinal 2 moves on to the next promo, and any other ordinal also
            // returns null.
            switch (reqResult.ordinal()) {
                case 0:
                    return promoData;
                case 1: {
                    return null;
                }
                case 2: {
                    continue;
                }
            }
            return null;
        }
        // Reached on an empty list or when every promo was skipped.
        return null;
    }
}

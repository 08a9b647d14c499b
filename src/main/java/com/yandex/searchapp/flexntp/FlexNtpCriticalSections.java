/*
 * Opens and closes critical section 3 in the search app's holder and, when the optional browser
 * bridge is present, mirrors it into the browser's CriticalSectionsManager. The browser-side id is
 * created lazily by startMordaLoading and cached in searchAppToBrowserId. endMordaLoading only
 * looks that id up, so an end with no earlier start does nothing on the browser side. The bridge
 * is read from the Optional on each call, and a null value skips the mirroring.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashMap;

import ru.yandex.searchplugin.idle.BridgeToBrowserSections;
import ru.yandex.searchplugin.idle.CriticalSectionsHolder;

public final class FlexNtpCriticalSections {

    public final CriticalSectionsHolder criticalSectionsHolder;

    public final Optional bridge;

    public FlexNtpCriticalSections(
            CriticalSectionsHolder criticalSectionsHolder,
            Optional optional) {
        this.criticalSectionsHolder = criticalSectionsHolder;
        this.bridge = optional;
    }

    public final void endMordaLoading() {
        // The local section is ended first and without a status check, unlike the browser-side end
        // below.
        this.criticalSectionsHolder.endSectionSilently(3);
        BridgeToBrowserSections bridgeToBrowserSections = (BridgeToBrowserSections) this.bridge.value;
        if (bridgeToBrowserSections != null) {
            CriticalSectionsManager criticalSectionsManager = bridgeToBrowserSections.criticalSectionsManager;
            Integer num = (Integer) bridgeToBrowserSections.searchAppToBrowserId.get(3);
            if (num != null) {
                int intValue = num.intValue();
                // Ends the browser section only while the manager marks it as started, so a second
                // end in a row, or an end after the browser closed it, makes no call.
                if (criticalSectionsManager.mStatusBySections.get(intValue)) {
                    criticalSectionsManager.endSection(intValue);
                }
            }
        }
    }

    public final void startMordaLoading() {
        this.criticalSectionsHolder.startSection(3);
        BridgeToBrowserSections bridgeToBrowserSections = (BridgeToBrowserSections) this.bridge.value;
        if (bridgeToBrowserSections != null) {
            CriticalSectionsManager criticalSectionsManager = bridgeToBrowserSections.criticalSectionsManager;
            LinkedHashMap<Integer, Integer> map = bridgeToBrowserSections.searchAppToBrowserId;
            Integer num = 3;
            Integer num2 = map.get(num);
            // The first start registers a unique id named "SearchAppSection.3" and caches it in
            // the map. Later starts reuse that id, so start and end always talk about the same
            // browser section.
            if (num2 == null) {
                num2 = Integer.valueOf(criticalSectionsManager.getUniqueId(4, "SearchAppSection." + num));
                map.put(num, num2);
            }
            criticalSectionsManager.startSection(num2.intValue());
        }
    }
}

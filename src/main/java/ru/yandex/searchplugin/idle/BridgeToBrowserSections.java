/*
 * Keeps the given CriticalSectionsManager together with an initially empty, insertion-ordered
 * LinkedHashMap, both exposed as public final fields for callers to use.
 */
package ru.yandex.searchplugin.idle;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

import java.util.LinkedHashMap;

import ru.rustore.sdk.appupdate.SearchLibBridge;

public final class BridgeToBrowserSections {
    public final CriticalSectionsManager criticalSectionsManager;
    public final LinkedHashMap searchAppToBrowserId = new LinkedHashMap();

    public BridgeToBrowserSections(CriticalSectionsManager criticalSectionsManager, SearchLibBridge browserInfoDataProvider) {
        this.criticalSectionsManager = criticalSectionsManager;
    }
}

package ru.yandex.common.clid;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import ru.rustore.sdk.pushclient.delivery.l;

/**
 * The installed packages that the clid manager's type detector reports as search apps. Moved,
 * body unchanged, out of ru.yandex.searchlib.util.Uris, beside its callers.
 */
public final class AbsSearchapps {
    private AbsSearchapps() {
    }

    /**
     * Keeps only the package names whose detected type is "searchapp". An unknown name triggers
     * one collect() before the second lookup. A failure on one entry skips only that entry.
     * Returns an immutable empty set when none match; arraySet must not be null.
     */
    public static Set<String> getAbsSearchapps(ClidManager clidManager, Set<String> arraySet) {
        String appType;
        Set searchAppTypes = null;
        Iterator it = arraySet.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            try {
                l typeDetector = clidManager.mSearchLibTypeDetector;
                // Lookup and collect run under the detector's monitor so they don't interleave
                // with other users of the same map.
                synchronized (typeDetector) {
                    if (!((HashMap) typeDetector.c).containsKey(next)) {
                        typeDetector.collect();
                    }
                    appType = (String) ((HashMap) typeDetector.c).get(next);
                }
                if ("searchapp".equals(appType)) {
                    if (searchAppTypes == null) {
                        searchAppTypes = new HashSet();
                    }
                    searchAppTypes.add(next);
                }
            } catch (Exception e) {
            }
        }
        if (searchAppTypes == null) {
            return Collections.emptySet();
        }
        return searchAppTypes;
    }
}

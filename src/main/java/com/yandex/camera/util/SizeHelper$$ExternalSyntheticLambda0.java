package com.yandex.camera.util;

import com.yandex.android.websearch.net.LocationResolver$CompetitiveCoordinate;
import com.yandex.browser.debugpanel.features.FeatureInfoExtended;
import com.yandex.browser.protect.status.monitors.ProtectStatusMonitor;
import com.yandex.browser.ytp.ui.DomainsList$Entry;

import java.util.Comparator;

/**
 * The comparators that share this name; classId picks the one a caller built.
 */
public final class SizeHelper$$ExternalSyntheticLambda0 implements Comparator {
    public final int $r8$classId;

    public SizeHelper$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.$r8$classId) {
            case 18:
                // Older coordinates first, so the maximum is the freshest.
                return Long.compare(((LocationResolver$CompetitiveCoordinate) o1).mFreshestTimestamp,
                        ((LocationResolver$CompetitiveCoordinate) o2).mFreshestTimestamp);
            case 21:
                // Debug panel features in the order of their ids.
                return ((FeatureInfoExtended) o1).id.compareTo(((FeatureInfoExtended) o2).id);
            case 25:
                // The monitor whose status has the highest priority comes first.
                return Integer.compare(((ProtectStatusMonitor) o2).getProtectStatus().mPriority,
                        ((ProtectStatusMonitor) o1).getProtectStatus().mPriority);
            case 26:
                return DomainsList$Entry.compare((DomainsList$Entry) o1, (DomainsList$Entry) o2);
            default:
                throw new IllegalArgumentException("Unknown comparator " + this.$r8$classId);
        }
    }
}

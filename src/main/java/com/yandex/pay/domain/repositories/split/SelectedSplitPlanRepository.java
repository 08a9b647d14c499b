/*
 * Holds the selected split plan in a final AtomicReference that starts as null.
 */
package com.yandex.pay.domain.repositories.split;

import java.util.concurrent.atomic.AtomicReference;

public final class SelectedSplitPlanRepository {
    public final AtomicReference selectedSplitPlanRef = new AtomicReference(null);
}

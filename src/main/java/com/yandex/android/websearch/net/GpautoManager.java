/*
 * Defines the default location update plan: UPDATE_IF_NEEDED with a 30000 ms value.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.websearch.DataFetchStrategy$1;

import yads.LocationUpdatePlan;

public interface GpautoManager {
    LocationUpdatePlan DEFAULT_UPDATE_PLAN = new LocationUpdatePlan(DataFetchStrategy$1.UPDATE_IF_NEEDED, 30000L);
}

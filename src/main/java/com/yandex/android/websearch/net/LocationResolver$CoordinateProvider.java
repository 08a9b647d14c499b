/*
 * Contract for a source that reports its freshest coordinate, or null, for a given time and update
 * plan.
 */
package com.yandex.android.websearch.net;

import yads.LocationUpdatePlan;

public interface LocationResolver$CoordinateProvider {
    public LocationResolver$CompetitiveCoordinate getFreshCoordinate(long atTime, LocationUpdatePlan countdownState);
}

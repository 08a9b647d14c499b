// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the places a push is meant for.
package io.appmetrica.analytics.push.model;

import android.location.Location;

import java.util.List;

public interface Coordinates {
    List<Location> getPoints();

    Integer getRadius();
}

// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the conditions under which a push is shown.
package io.appmetrica.analytics.push.model;

public interface Filters {
    Coordinates getCoordinates();

    String getPassportUid();

    Long getMinRecency();

    Integer getMinAccuracy();

    Boolean getPassiveLocation();

    Integer getMinAndroidApiLevel();

    Integer getMaxAndroidApiLevel();

    Integer getMaxPushPerDay();

    Integer getOnePushPerPeriodMinutes();
}

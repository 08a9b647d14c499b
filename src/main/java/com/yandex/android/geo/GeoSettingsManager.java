/*
 * Declares the contract for reading and writing the user's country and region settings and for one
 * listener on received-region changes. The two default getters fill in the no-argument region id
 * and name by passing the current automatic-detection flag to the parameterized overloads.
 */
package com.yandex.android.geo;

import android.content.Context;

public interface GeoSettingsManager {

    void addLastReceivedRegionChangeListener(Runnable listener);

    String getAutoDetectedCountryCode();

    String getCountry(Context context);

    boolean getHasCountrySettingsChangesInCurrentSession();

    int getLastMordaReceivedRegionId();

    String getLastMordaReceivedRegionName();

    String getLastMordaRegionName(boolean isDetectingAutomatically);

    int getMordaRegionId(boolean isDetectingAutomatically);

    int getRegionId();

    String getUserSetCountry();

    boolean isCountryAutomaticallyDetected();

    boolean isDetectingRegionIdAutomatically();

    void removeLastReceiveRegionChangeListener();

    void setAutoDetectedCountryCode(String countryCode);

    void setDetectingRegionIdAutomatically(boolean detectingAutomatically);

    void setEdgeSearchRegionId(int regionId);

    void setLastMordaReceivedRegion(int regionId, String regionName);

    void setRegionId(int regionId);

    void setRegionName(int regionId, String regionName);

    void setRegionSettings(int regionId, String regionName, boolean detectingAutomatically);

    void setUserCountrySettings(String country, boolean autoDetectionEnabled);

    /**
     * Reads the detection flag on each call, so the id can differ between calls if that flag
     * changes in between.
     */
    default int getMordaRegionId() {
        return getMordaRegionId(isDetectingRegionIdAutomatically());
    }

    default String getLastMordaRegionName() {
        return getLastMordaRegionName(isDetectingRegionIdAutomatically());
    }
}

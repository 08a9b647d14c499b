package com.yandex.android.websearch.net;

/**
 * What the location resolver's LBS and last-known-location lookups need: the application and its
 * location manager, the startup identifiers, the clid and request parameter sources, and the
 * request executor's provider. Readers cast each slot to its type.
 */
public final class GeoTooling {
    public final Object mApplication;
    public final Object mLocationManager;
    public final Object mStartupManager;
    public final Object mClidProvider;
    public final Object mRequestParamBuilders;
    public final Object mRequestExecutorProvider;

    public GeoTooling(Object application, Object locationManager, Object startupManager,
            Object clidProvider, Object requestParamBuilders, Object requestExecutorProvider) {
        mApplication = application;
        mLocationManager = locationManager;
        mStartupManager = startupManager;
        mClidProvider = clidProvider;
        mRequestParamBuilders = requestParamBuilders;
        mRequestExecutorProvider = requestExecutorProvider;
    }
}

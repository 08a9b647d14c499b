/*
 * Groups four provider slots, for tracker config, image converter, interface and feature, which
 * are assigned from outside.
 */
package com.yandex.smartcamera.search2.di;

import dagger.internal.Provider;

public final class DaggerSearchV2ModeComponent$TrackerComponentImpl {
    public Provider provideTrackerConfigProvider;
    public Provider provideTrackerImageConverterProvider;
    public Provider provideTrackerInterfaceProvider;
    public Provider trackerFeatureProvider;
}

/*
 * Holds the clid provider given at construction in a final field.
 */
package com.yandex.clid;

public final class AppClidHelper {
    public final MetricaClidProvider mClidProvider;

    public AppClidHelper(MetricaClidProvider clidProvider) {
        mClidProvider = clidProvider;
    }
}

/*
 * Load action with no fields; two separate instances, INSTANCE and INSTANCE$1, exist, so compare
 * with instanceof, not identity.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public final class FeaturesFeedAction$Load extends FeaturesFeedAction {
    public static final FeaturesFeedAction$Load INSTANCE;
    public static final FeaturesFeedAction$Load INSTANCE$1;

    static {
        INSTANCE$1 = new FeaturesFeedAction$Load();
        INSTANCE = new FeaturesFeedAction$Load();
    }
}

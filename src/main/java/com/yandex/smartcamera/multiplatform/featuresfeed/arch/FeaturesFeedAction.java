/*
 * Empty abstract base that the feed action classes here all extend.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

public abstract class FeaturesFeedAction {
}

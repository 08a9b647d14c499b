package com.yandex.smartcam.screen.featuresfeed.di;

/**
 * The features feed's scope in the camera screen component, filled by its
 * getFeaturesFeedSubcomponent: each field holds one of the feed's providers, and onClose is the
 * delegate that yields the feed's feature activator.
 */
public final class FeaturesFeedSubcomponentImpl {
    public Object onPlay;
    public Object onClose;
    public Object onPause;
    public Object onNext;
    public Object onClick;
}

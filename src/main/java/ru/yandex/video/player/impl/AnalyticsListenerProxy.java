/*
 * Declares an abstract base that implements ExoPlayer's AnalyticsListener and adds no members of
 * its own.
 */
package ru.yandex.video.player.impl;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public abstract class AnalyticsListenerProxy implements AnalyticsListener {

}

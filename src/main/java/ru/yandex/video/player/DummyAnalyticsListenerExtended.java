/*
 * Compiles with no overrides because every AnalyticsListener callback has a default body.
 */
package ru.yandex.video.player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class DummyAnalyticsListenerExtended implements AnalyticsListener {

}

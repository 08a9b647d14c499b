/*
 * Declares an abstract base that implements ExoPlayer's BandwidthMeter and adds no members of its
 * own.
 */
package ru.yandex.video.player.impl;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class CompositeBandwidthMeter implements BandwidthMeter {

}

/*
 * Events the video brick publishes from taps and playback end.
 */
package com.yandex.attachments.imageviewer;

public enum VideoPlayerBrick$Event {
   EVENT_TAPPED_ON_EMPTY,
   EVENT_TAPPED_PLAY,
   EVENT_TAPPED_PAUSE,
   EVENT_ENDED_VIDEO;
}

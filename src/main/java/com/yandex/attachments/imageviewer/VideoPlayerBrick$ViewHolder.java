/*
 * Holds the four views the video brick inflates, so callbacks reach them without repeated lookups.
 */
package com.yandex.attachments.imageviewer;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

public final class VideoPlayerBrick$ViewHolder {
   public final PlayerView playerView;
   public final ViewGroup playerContainer;
   /**
    * Shown until playback or a seek starts, and made visible again on release.
    */
   public final ImageView thumbView;
   public final AppCompatImageView playPauseView;

   public VideoPlayerBrick$ViewHolder(PlayerView playerView, ViewGroup playerContainer, ImageView thumbView, AppCompatImageView playPauseView) {
      this.playerView = playerView;
      this.playerContainer = playerContainer;
      this.thumbView = thumbView;
      this.playPauseView = playPauseView;
   }
}

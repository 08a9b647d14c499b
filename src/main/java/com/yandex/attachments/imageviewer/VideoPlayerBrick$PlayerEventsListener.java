/*
 * Relays player callbacks to the brick: it swaps the play/pause icon as playback starts or stops,
 * hides the thumbnail once video plays or a seek happens, and publishes EVENT_ENDED_VIDEO when
 * playback ends. Each callback reads the brick's view holder, so the views must exist while the
 * player is listened to.
 */
package com.yandex.attachments.imageviewer;

import androidx.media3.common.Player;

import com.yandex.bricks.BrickGroup;
import com.yandex.yazeka.R;

public final class VideoPlayerBrick$PlayerEventsListener implements Player.Listener {
   public final VideoPlayerBrick brick;

   public VideoPlayerBrick$PlayerEventsListener(VideoPlayerBrick brick) {
      this.brick = brick;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      BrickGroup group = this.brick;
      Object viewHolder = group.mViewHolder;
      // Stopping only swaps the icon; the thumbnail is not shown again here, releaseImpl does
      // that.
      if (isPlaying) {
         ((VideoPlayerBrick$ViewHolder) viewHolder).playPauseView.setImageResource(R.drawable.attach_video_pause);
         ((VideoPlayerBrick$ViewHolder) group.mViewHolder).thumbView.setVisibility(8);
      } else {
         ((VideoPlayerBrick$ViewHolder) viewHolder).playPauseView.setImageResource(R.drawable.attach_video_play);
      }

   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      // 4: playback ended
      if (state == 4) {
         this.brick.mEventObservable.setValue(VideoPlayerBrick$Event.EVENT_ENDED_VIDEO);
      }

   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      // 1: discontinuity caused by a seek
      if (reason == 1) {
         BrickGroup group = this.brick;
         ((VideoPlayerBrick$ViewHolder) group.mViewHolder).thumbView.setVisibility(8);
      }

   }
}

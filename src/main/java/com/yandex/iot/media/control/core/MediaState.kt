/*
 * Represents what the player shows: no media, a loaded Media item, or PendingMedia while a command
 * of some RealDeviceController.MediaType is outstanding. Media carries its play and like states as
 * StateFlows and its neighbours for display. PendingMedia records the id it follows, optionally
 * cached text and colors, and a Deferred that may yield colors later. Both classes implement
 * equality over every field, but their hashes reduce PlayerColors to the background alone.
 */
package com.yandex.iot.media.control.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

sealed interface MediaState {
  object NoMedia : MediaState

  class Media(
    val id: String,
    val title: String,
    val subtitle: String,
    val progress: MediaProgress,
    val cover: MediaCover,
    val playState: StateFlow<PlayState>,
    val neighbours: MediaNeighbours,
    val likeeState: StateFlow<LikeeState>,
    val playerColors: PlayerColors?
  ) : MediaState {
    /**
     * playState and likeeState compare as flow objects, not by current value, so playing, pausing
     * or liking does not make a Media unequal to itself.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is Media -> false
      else -> true
        && this.id == other.id
        && this.title == other.title
        && this.subtitle == other.subtitle
        && this.progress == other.progress
        && this.cover == other.cover
        && this.playState == other.playState
        && this.neighbours == other.neighbours
        && this.likeeState == other.likeeState
        && this.playerColors == other.playerColors
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + subtitle.hashCode()
      result = 31 * result + progress.hashCode()
      result = 31 * result + cover.hashCode()
      result = 31 * result + playState.hashCode()
      result = 31 * result + neighbours.hashCode()
      result = 31 * result + likeeState.hashCode()
      // playerColors adds only its background's hash; when playerColors is null this term is 0.
      result = 31 * result + playerColors?.background.hashCode()
      return result
    }

    override fun toString(): String = "Media(" +
      "id=$id" +
      ", title=$title" +
      ", subtitle=$subtitle" +
      ", progress=$progress" +
      ", cover=$cover" +
      ", playState=$playState" +
      ", neighbours=$neighbours" +
      ", likeeState=$likeeState" +
      ", playerColors=$playerColors" +
      ")"
  }

  /**
   * Only pendingCommand and predecessorId are required; every cached and color field may be null.
   */
  class PendingMedia(
    val pendingCommand: RealDeviceController.MediaType,
    val predecessorId: String,
    val cachedId: String?,
    val cachedTitle: String?,
    val cachedSubtitle: String?,
    val cachedPlayerColors: PlayerColors?,
    val promisedPlayerColors: Deferred<PlayerColors?>?,
    val previousPlayerColors: PlayerColors?
  ) : MediaState {
    /**
     * promisedPlayerColors compares by the Deferred's own equals, not by the colors it resolves
     * to.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is PendingMedia -> false
      else -> true
        && this.pendingCommand == other.pendingCommand
        && this.predecessorId == other.predecessorId
        && this.cachedId == other.cachedId
        && this.cachedTitle == other.cachedTitle
        && this.cachedSubtitle == other.cachedSubtitle
        && this.cachedPlayerColors == other.cachedPlayerColors
        && this.promisedPlayerColors == other.promisedPlayerColors
        && this.previousPlayerColors == other.previousPlayerColors
    }

    override fun hashCode(): Int {
      var result = pendingCommand.hashCode()
      result = 31 * result + predecessorId.hashCode()
      // The nullable cached strings hash to 0 when null through Kotlin's Any?.hashCode extension.
      result = 31 * result + cachedId.hashCode()
      result = 31 * result + cachedTitle.hashCode()
      result = 31 * result + cachedSubtitle.hashCode()
      result = 31 * result + cachedPlayerColors?.background.hashCode()
      result = 31 * result + promisedPlayerColors.hashCode()
      result = 31 * result + previousPlayerColors?.background.hashCode()
      return result
    }

    /**
     * The command is named by hand for NEXT, PREVIOUS and PLAY_MUSIC; any other MediaType prints
     * as null.
     */
    override fun toString(): String = "PendingMedia(" +
      "pendingCommand=${when (pendingCommand) {
        RealDeviceController.MediaType.NEXT -> "NEXT"
        RealDeviceController.MediaType.PREVIOUS -> "PREVIOUS"
        RealDeviceController.MediaType.PLAY_MUSIC -> "PLAY_MUSIC"
        else -> null
      }}" +
      ", predecessorId=$predecessorId" +
      ", cachedId=$cachedId" +
      ", cachedTitle=$cachedTitle" +
      ", cachedSubtitle=$cachedSubtitle" +
      ", cachedPlayerColors=$cachedPlayerColors" +
      ", promisedPlayerColors=$promisedPlayerColors" +
      ", previousPlayerColors=$previousPlayerColors" +
      ")"
  }
}

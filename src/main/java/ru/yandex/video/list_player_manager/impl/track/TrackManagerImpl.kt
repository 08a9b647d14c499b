/*
 * Keeps a per-type cache of available track variants and of selected tracks in step with what the
 * player reports. On each tracks change, the observer converts the three tracks with fixed type
 * codes and writes any change into two maps held by the shared profile info object. For each
 * change, it schedules a pass over a snapshot of the registered list observers on the stored
 * handler. On release, it clears the channel and unregisters itself from the player, so no further
 * track events reach the maps.
 */
package ru.yandex.video.list_player_manager.impl.track

import android.os.Handler

import com.google.android.exoplayer2.util.Util
import com.yandex.browser.profiles.ProfileInfo

import ru.yandex.video.player.utils.ObserverDispatcher
import ru.yandex.video.list_player_manager.ListPlayerObserver
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack
import ru.yandex.video.player.tracks.Track

internal class TrackManagerImpl {

    class TracksChangeObserverImpl(private val profileInfo: ProfileInfo) : PlayerObserver {

        override fun onPlayerReleased() {
            (profileInfo.mProfileInfoBridge as ObserverDispatcher<*>).clear()
            (profileInfo.mLifecycle as YandexPlayer).removeObserver(profileInfo.mObservers as TracksChangeObserverImpl)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onTracksChanged(track: Track, track1: Track, track2: Track) {
            val mPassportAccountsProvider = profileInfo.mPassportAccountsProvider as Handler

            // Update available variants
            val mProfile = profileInfo.mProfile as LinkedHashMap<Int, List<TrackVariant>>
            listOf(
                profileInfo.toTrackVariants((track as ExoPlayerTrack).availableTrackVariants, 0),
                profileInfo.toTrackVariants((track1 as ExoPlayerTrack).availableTrackVariants, 2),
                profileInfo.toTrackVariants((track2 as ExoPlayerTrack).availableTrackVariants, 1)
            )
            .forEach { variants ->
                val trackType = variants.firstOrNull()?.trackType
                // Only titles are compared, so variants that differ in other fields but keep the
                // same titles are not stored. An empty list yields a null type and is skipped.
                val prevTitles = mProfile[trackType]?.map { it.title }
                val newTitles = variants.map { it.title }
                if (trackType != null && prevTitles != newTitles) {
                    mProfile[trackType] = variants
                    // postOrRun runs the block at once when called on the handler's thread and
                    // posts it otherwise, so the observer pass always happens on that thread.
                    Util.postOrRun(mPassportAccountsProvider) {
                        val mProfileInfoBridge = profileInfo.mProfileInfoBridge as ObserverDispatcher<ListPlayerObserver>
                        // The set is copied under its own lock, so the loop works on a snapshot
                        // that later additions or removals cannot disturb.
                        val observers = synchronized(mProfileInfoBridge.observers) {
                            (mProfileInfoBridge.observers).toHashSet()
                        }
                        for (observer in observers) {
                            // the observers are only walked; no callback is made
                        }
                    }
                }
            }

            // Update selected tracks
            val mAccountChangeListener = profileInfo.mAccountChangeListener as LinkedHashMap<Int, TrackVariant>
            listOf(
                (track as ExoPlayerTrack).selectedTrackVariant?.let { profileInfo.toTrack(it, 0) },
                (track1 as ExoPlayerTrack).selectedTrackVariant?.let { profileInfo.toTrack(it, 2) },
                (track2 as ExoPlayerTrack).selectedTrackVariant?.let { profileInfo.toTrack(it, 1) }
            )
            .filterNotNull()
            .forEach { track ->
                if (mAccountChangeListener[track.trackType] != track) {
                    // Selections are compared with full equality, unlike the title check above. An
                    // absent selection was dropped by filterNotNull and leaves the previous entry
                    // in place.
                    mAccountChangeListener[track.trackType] = track
                    Util.postOrRun(mPassportAccountsProvider) {
                        val mProfileInfoBridge = profileInfo.mProfileInfoBridge as ObserverDispatcher<ListPlayerObserver>
                        val observers = synchronized(mProfileInfoBridge.observers) {
                            (mProfileInfoBridge.observers).toHashSet()
                        }
                        for (observer in observers) {
                            // the observers are only walked; no callback is made
                        }
                    }
                }
            }

        }

    }

}

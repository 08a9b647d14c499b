/*
 * Builds a list of Ad records from the ad groups of the player's current timeline window and hands
 * that list to registered observers each time it is rebuilt. onTimelineChanged walks every period
 * of the current window, turns each ad group whose position is known into an Ad with its type,
 * count, position and readiness, and writes them into the list slot by slot. getCurrentAd then
 * indexes that same list with the player's current ad group index. Observers are copied under the
 * dispatcher's lock before being called, and an exception from one observer is logged without
 * stopping the rest.
 */
package ru.yandex.video.player.impl.listeners;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.portal.api2.DivBenderHeader;
import ru.yandex.video.data.Ad;
import ru.yandex.video.data.AdType;
import ru.yandex.video.player.utils.ObserverDispatcher;
import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.impl.PlayerEventListenerProxy;

import timber.log.Timber;

import yads.CurrentWindowStateProvider;

public final class AdListManager extends PlayerEventListenerProxy {
    public final ObserverDispatcher dispatcher;
    public final CurrentWindowStateProvider currentWindowStateProvider;
    /**
     * Scratch objects that getWindow and getPeriod fill in place on each timeline change; their
     * contents hold only until the next fill.
     */
    public final Timeline.Window tempWindow;
    public final Timeline.Period tempPeriod;
    /**
     * The same list object is passed to observers, so they see later in-place updates to it.
     */
    public final ArrayList<Ad> adsList;
    public final DivBenderHeader adInfoProvider;

    public AdListManager(ObserverDispatcher dispatcher, CurrentWindowStateProvider currentWindowStateProvider, DivBenderHeader adInfoProvider) {
        this.dispatcher = dispatcher;
        this.currentWindowStateProvider = currentWindowStateProvider;
        this.adInfoProvider = adInfoProvider;
        this.tempWindow = new Timeline.Window();
        this.tempPeriod = new Timeline.Period();
        this.adsList = new ArrayList();
    }

    /**
     * Returns null when the player is not inside an ad group (index -1) or when the list is too
     * short, e.g. index 2 with two entries gives null.
     */
    public final Ad getCurrentAd() {
        int currentAdGroupIndex = ((ExoPlayer) adInfoProvider.data).getCurrentAdGroupIndex();
        if (currentAdGroupIndex == -1 || adsList.size() <= currentAdGroupIndex) {
            return null;
        }
        return adsList.get(currentAdGroupIndex);
    }

    @Override
    public final void onTimelineChanged(Timeline timelineWithAdds, int reason) {
        boolean adsUpdated = false;
        // An empty timeline builds nothing, leaves the list as it was and notifies no one.
        if (!timelineWithAdds.isEmpty()) {
            timelineWithAdds.getWindow(((ExoPlayer) currentWindowStateProvider.exoPlayer).getCurrentWindowIndex(), tempWindow);
            // Counts only the groups that produced an Ad, so it is always the next list slot to
            // write.
            int adNumber = 0;
            for (int periodIndex = tempWindow.firstPeriodIndex; periodIndex <= tempWindow.lastPeriodIndex; periodIndex++) {
                timelineWithAdds.getPeriod(periodIndex, tempPeriod, false);
                int adGroupCount = tempPeriod.getAdGroupCount();
                for (int adGroupIndex = 0; adGroupIndex < adGroupCount; adGroupIndex++) {
                    long adPositionUsEstimate = tempPeriod.getAdGroupTimeUs(adGroupIndex);
                    // a postroll placeholder is placed at the end of the period when its duration is known
                    if (adPositionUsEstimate != Long.MIN_VALUE || (adPositionUsEstimate = tempPeriod.durationUs) != -9223372036854775807L) {
                        // Shifts the period-relative position to a window-relative one, e.g. a
                        // group at 30 000 000 us in a period starting 5 000 000 us into the window
                        // lands at 35 000 000 us.
                        long adPositionUsEstimate2 = adPositionUsEstimate + tempPeriod.positionInWindowUs;
                        // Positions before the window start, which come out negative, are kept
                        // only for live windows.
                        if (adPositionUsEstimate2 >= 0 || ((ExoPlayer) currentWindowStateProvider.exoPlayer).isCurrentWindowLive()) {
                            UUID adMediaId = C.UUID_NIL;
                            // 0 ms is a Preroll, anything below the content duration a Midroll,
                            // the rest a Postroll; with 600 000 ms of content, 35 000 ms is
                            // Midroll and 600 000 ms is Postroll. When the duration is unknown it
                            // is C.TIME_UNSET, a negative value, so every non-zero position
                            // becomes Postroll.
                            long adTimerPositionMs = Util.usToMs(adPositionUsEstimate2);
                            long currentContentDuration = ((ExoPlayer) currentWindowStateProvider.exoPlayer).getContentDuration();
                            AdType adType = AdType.Postroll;
                            if (adTimerPositionMs == 0) {
                                adType = AdType.Preroll;
                            } else if (adTimerPositionMs < currentContentDuration) {
                                adType = AdType.Midroll;
                            }

                            // A count of -1 means the group size is not known yet; such a group is
                            // reported not ready and the Ad gets -1 as its count.
                            int adCount = tempPeriod.getAdCountInAdGroup(adGroupIndex);
                            boolean isAllAdsReady = adCount != -1;
                            if (isAllAdsReady) {
                                boolean isStillSomeAdsWithoutUrl = false;
                                // states 0 and 1 mark ads that are neither played nor skipped nor failed yet
                                for (int adIndex = 0; adIndex < adCount; adIndex++) {
                                    int state = tempPeriod.getAdState(adGroupIndex, adIndex);
                                    if (state == 0 || state == 1) {
                                        isStillSomeAdsWithoutUrl = true;
                                        break;
                                    }
                                }
                                isAllAdsReady = !isStillSomeAdsWithoutUrl;
                            }
                            Ad changedAd = new Ad(adType, adCount, adTimerPositionMs, isAllAdsReady);
                            // Overwrites the slot from an earlier pass if there is one, otherwise
                            // appends.
                            if (adsList.size() > adNumber) {
                                adsList.set(adNumber, changedAd);
                            } else {
                                adsList.add(changedAd);
                            }
                            adNumber++;
                            adsUpdated = true;
                        }
                    }
                }
            }
        }
        // Logs every entry in the list, whether or not this pass rewrote it.
        for (Ad ad : adsList.toArray(new Ad[0])) {
            Timber.Forest.d("Ad = " + ad, new Object[0]);
        }

        // Observers hear about the list only if at least one Ad was built in this pass.
        if (adsUpdated) {
            ObserverDispatcher channel = dispatcher;
            HashSet observers;
            // The copy is taken under the lock so that observers are called without holding it and
            // may register or unregister during the loop; the HashSet copy does not keep
            // registration order.
            synchronized ((LinkedHashSet) channel.observers) {
                observers = CollectionsKt.toHashSet((LinkedHashSet) channel.observers);
            }
            for (Object observer : observers) {
                try {
                    ((PlayerDelegate.Observer) observer).onAdListChanged(adsList);
                } catch (Throwable throwable) {
                    // A failing observer is only logged, so the others still receive the list.
                    Timber.Forest.e(throwable, "notifyObservers", new Object[0]);
                }
            }
        }
    }
}

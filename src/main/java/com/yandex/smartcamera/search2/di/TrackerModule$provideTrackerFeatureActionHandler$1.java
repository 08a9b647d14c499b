/*
 * Forwards tracker actions into the search mode's store. Each action is wrapped in three layers so
 * that it arrives as a UI action on the realtime branch.
 */
package com.yandex.smartcamera.search2.di;

import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.search2.arch.SearchV2Mode;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;

public final class TrackerModule$provideTrackerFeatureActionHandler$1 {
    public final SearchV2Mode searchV2Mode;

    public TrackerModule$provideTrackerFeatureActionHandler$1(SearchV2Mode searchV2Mode) {
        this.searchV2Mode = searchV2Mode;
    }

    public final void handle(TrackerFeature.Action action) {
        // The outermost wrapper is SearchV2Mode.Action.Ui and the innermost is
        // RealtimeFeature.Action.Tracker, which holds the original action.
        this.searchV2Mode.store.send(new SearchV2Mode.Action.Ui(new UiFeature.Action.Realtime(new RealtimeFeature.Action.Tracker(action))));
    }
}

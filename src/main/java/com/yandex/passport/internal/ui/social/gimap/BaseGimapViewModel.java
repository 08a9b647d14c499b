/*
 * Base for Gimap screen view models. The constructor builds a GimapAuthInteraction whose callback
 * wraps the shared GimapViewModel and registers it with the base class. Subclasses supply the
 * blocking auth step for a GimapTrack. Errors are reported to app analytics.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent$Auth$Social$Gimap;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.interaction.GimapAuthInteraction;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public abstract class BaseGimapViewModel extends BaseViewModel {

    public final GimapViewModel gimapViewModel;
    public final GimapAuthInteraction authInteraction;
    public final EventReporter eventReporter;

    public BaseGimapViewModel(GimapViewModel gimapViewModel, EventReporter eventReporter) {
        this.gimapViewModel = gimapViewModel;
        this.eventReporter = eventReporter;

        // The interaction is registered before the field is assigned, and the same instance is
        // kept, so callers reach the registered one.
        GimapAuthInteraction authInteraction = new GimapAuthInteraction(new BaseGimapViewModel$AuthCallback(gimapViewModel));
        registerInteraction(authInteraction);
        this.authInteraction = authInteraction;
    }

    public abstract ModernAccount auth(GimapTrack track);

    /**
     * Posts a GIMAP_ERROR event whose only entry, "error", holds the error's message.
     */
    public void onGimapError(GimapError error) {
        EventReporter eventReporter = this.eventReporter;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("error", error.errorMessage);
        eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent$Auth$Social$Gimap.GIMAP_ERROR, arrayMap);
    }
}

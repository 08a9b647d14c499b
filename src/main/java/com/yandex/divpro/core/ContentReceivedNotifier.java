/*
 * Tracks which show triggers of actual screens are pending, then reports them to registered
 * observers. addIfAvailable sorts each trigger into a shared field: a one-shot onStart flag, a set
 * of event ids or a set of URLs. notifyObservers reads those fields later, so triggers must be
 * added before it is called. Each set is a LinkedHashSet, so it keeps first-insertion order and
 * holds no duplicates. Nothing in this class clears the sets or resets onStart.
 */
package com.yandex.divpro.core;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.net.Uri;

import com.yandex.divpro.model.ScreenBase;
import com.yandex.divpro.model.ShowTrigger;
import com.yandex.divpro.model.ShowTrigger.OnEvent;
import com.yandex.divpro.model.ShowTrigger.OnStart;
import com.yandex.divpro.model.ShowTrigger.OnUrl;
import com.yandex.divpro.repository.ConditionsChecker;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import yads.mx$$ExternalSyntheticLambda0;

public final class ContentReceivedNotifier {

    public final ConditionsChecker conditionsChecker;

    /**
     * Event ids from OnEvent triggers. A repeated id is stored once, so two screens waiting on the
     * same event add a single entry.
     */
    public final LinkedHashSet eventIds;

    /**
     * URLs from OnUrl triggers, made unique by Uri equality.
     */
    public final LinkedHashSet urls;

    public final LinkedHashSet widgetsPlaceId;

    public final LinkedHashSet observers;

    /**
     * Becomes true once an OnStart trigger passes the interval check. After that, every later
     * OnStart trigger is skipped.
     */
    public boolean onStart;

    public ContentReceivedNotifier(ConditionsChecker conditionsChecker) {
        this.conditionsChecker = conditionsChecker;
        this.eventIds = new LinkedHashSet();
        this.urls = new LinkedHashSet();
        this.widgetsPlaceId = new LinkedHashSet();
        this.observers = new LinkedHashSet();
    }

    /**
     * Does nothing for a screen that fails ConditionsChecker.isActual. Otherwise each trigger goes
     * to its own field, and any ShowTrigger subtype other than OnStart, OnEvent or OnUrl matches
     * no branch and is ignored.
     */
    public final void addIfAvailable(ScreenBase screenBase, List list) {
        if (!ConditionsChecker.isActual(screenBase)) {
            return;
        }
        for (ShowTrigger showTrigger : (List<ShowTrigger>) list) {
            if (showTrigger instanceof ShowTrigger.OnStart) {
                boolean alreadyStarted = this.onStart;
                if (alreadyStarted) {
                    continue;
                }
                // Respect the showing interval unless the screen ignores it
                if (!screenBase.getIgnoreIntervalBetweenShowing()
                        && !this.conditionsChecker.getIntervalBetweenShowingPassed()) {
                    continue;
                }
                // Example: if the screen does not ignore the interval and the interval has not
                // passed, the trigger is skipped and onStart stays false. A later screen whose
                // getIgnoreIntervalBetweenShowing is true can then still set it.
                this.onStart = true;
            } else if (showTrigger instanceof ShowTrigger.OnEvent) {
                String eventId = ((ShowTrigger.OnEvent) showTrigger).value.eventId;
                this.eventIds.add(eventId);
            } else if (showTrigger instanceof ShowTrigger.OnUrl) {
                Uri url = ((ShowTrigger.OnUrl) showTrigger).value.url;
                this.urls.add(url);
            }
        }
    }

    /**
     * Checks the categories in a fixed order: start, event ids, URLs, then widget place ids. A
     * category is looked at only when its collection is non-empty and an observer is registered.
     * The event, URL and widget branches each return after handling the first observer, so at most
     * one of those three is handled per call. With no observers, nothing happens.
     */
    public final void notifyObservers() {
        boolean onStart = this.onStart;
        LinkedHashSet observers = this.observers;
        if (onStart) {
            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
                throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
            }
        }
        LinkedHashSet eventIds = this.eventIds;
        if (!eventIds.isEmpty()) {
            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    CollectionsKt.toSet(eventIds);
                    throw null;
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
        }
        LinkedHashSet urls = this.urls;
        if (!urls.isEmpty()) {
            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    CollectionsKt.toSet(urls);
                    throw null;
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
        }
        LinkedHashSet widgetsPlaceId = this.widgetsPlaceId;
        if (!widgetsPlaceId.isEmpty()) {
            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    CollectionsKt.toSet(widgetsPlaceId);
                    throw null;
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
        }
    }
}

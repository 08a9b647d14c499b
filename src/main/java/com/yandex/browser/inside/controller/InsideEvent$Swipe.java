/*
 * Swipe actions, one per panel state, each with its own action id. EVENTS maps each panel state to
 * its shared instance, while the public constructor still allows other ids.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.inside.view.InsidePanelState;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InsideEvent$Swipe implements InsideAction {

    public static final Map<InsidePanelState, InsideEvent$Swipe> EVENTS;

    static {
        // A capacity of 5 gives an 8-slot table with a resize threshold of 6, so all five entries
        // fit without rehashing.
        Map<InsidePanelState, InsideEvent$Swipe> events = new HashMap<>(5);

        events.put(InsidePanelState.NONE, new InsideEvent$Swipe(25));
        events.put(InsidePanelState.LINE, new InsideEvent$Swipe(20));
        events.put(InsidePanelState.TEASER, new InsideEvent$Swipe(19));
        events.put(InsidePanelState.OPENED, new InsideEvent$Swipe(21));
        events.put(InsidePanelState.MAXIMIZED, new InsideEvent$Swipe(22));

        // EVENTS is read-only: put or remove throws UnsupportedOperationException, and a state not
        // put above looks up as null.
        EVENTS = Collections.unmodifiableMap(events);
    }

    public final int mId;

    public InsideEvent$Swipe(int id) {
        mId = id;
    }

    @Override
    public int getActionId() {
        return mId;
    }
}

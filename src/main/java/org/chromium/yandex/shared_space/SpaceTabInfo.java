/*
 * Describes one tab in a shared space, whose navigation and opaque serialized state is either
 * given up front or loaded lazily on first request. getState runs the supplied loader, caches the
 * result and drops the loader, while the second constructor skips loading entirely.
 */
package org.chromium.yandex.shared_space;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Supplier;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;

import yads.mx$$ExternalSyntheticLambda0;

public final class SpaceTabInfo {
    public final boolean isPinned;
    public final UUID guid;
    public final long version;
    /**
     * Null until loaded; once set it is reused by every later getState call.
     */
    public State mState;
    /**
     * Cleared after a successful load so the supplier can be released; stays null when built with
     * a ready State.
     */
    public Supplier mStateLoader;

    public static final class State {
        public final NavigationData navigationData;
        public final TabSerializer.OpaqueState opaqueState;

        public State(NavigationData navigationData, TabSerializer.OpaqueState opaqueState) {
            this.navigationData = navigationData;
            this.opaqueState = opaqueState;
        }
    }

    public SpaceTabInfo(UUID uuid, long version, boolean isPinned, Supplier stateLoader) {
        this.guid = uuid;
        this.version = version;
        this.isPinned = isPinned;
        this.mStateLoader = stateLoader;
    }

    public final State getState() {
        if (this.mState == null) {
            Supplier stateLoader = this.mStateLoader;
            // A tab built with a null State has no loader, so this throws NullPointerException.
            Objects.requireNonNull(stateLoader);
            this.mState = (State) stateLoader.get();
            // A null result leaves mState null and keeps the loader, so a later call runs it
            // again.
            if (this.mState == null) {
                mx$$ExternalSyntheticLambda0.m$2("Tab was already deleted from shared spaces");
                return null;
            }
            this.mStateLoader = null;
        }
        return this.mState;
    }

    public final String toString() {
        // Calls getState, so printing a lazily built tab triggers the load.
        String navigationData = String.valueOf(getState().navigationData);
        StringBuilder sb = new StringBuilder("SpaceTabInfo{guid=");
        sb.append(this.guid);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", isPinned=");
        sb.append(this.isPinned);
        sb.append(", navigationData=");
        sb.append(navigationData);
        sb.append("}");
        return sb.toString();
    }

    public SpaceTabInfo(UUID uuid, long version, boolean isPinned, State state) {
        this.guid = uuid;
        this.version = version;
        this.isPinned = isPinned;
        this.mState = state;
    }
}

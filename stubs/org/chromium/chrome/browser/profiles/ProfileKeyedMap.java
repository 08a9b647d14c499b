// Stand-in for the browser engine's ProfileKeyedMap (its native library is not available).
package org.chromium.chrome.browser.profiles;

import org.chromium.base.Callback;

import java.util.HashMap;

/** One value per profile; the observer is registered with the profile manager on first use. */
public class ProfileKeyedMap<T> {
    public final HashMap<Profile, T> mData = new HashMap<>();
    /** 1 keys the map by the profile the engine maps the given one to, else by the profile itself. */
    public final int mProfileSelection;
    public final Callback<T> mDestroyAction;
    public ProfileKeyedMap$1 mObserver;

    public ProfileKeyedMap(int profileSelection, Callback<T> destroyAction) {
        mProfileSelection = profileSelection;
        mDestroyAction = destroyAction;
    }
}

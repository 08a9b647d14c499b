// Stand-in for the browser engine's UserDataHost: user data kept by class (its native library is not available).
package org.chromium.base;

public class UserDataHost {

    // --- kept ---
    /** Dropped (set to null) when the host is destroyed. */
    public java.util.HashMap<Class<?>, UserData> mUserDataMap = new java.util.HashMap<>();

    public void checkThreadAndState() {
        if (mUserDataMap == null) throw new IllegalStateException("Operation is not allowed after destroy().");
    }

    public <T> T getUserData(Class<T> key) {
        return key.cast(mUserDataMap.get(key));
    }

    public <T> T setUserData(Class<T> key, T object) {
        mUserDataMap.put(key, (UserData) object);
        return object;
    }
    // --- end kept ---
    public UserDataHost() {
    }

    public UserDataHost(Object p0) {
    }

    public static Object getInstance() {
        return null;
    }

    public com.yandex.experiments.filter.FilterParameter getParameter(String p0) {
        return null;
    }
}

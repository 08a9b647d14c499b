// Stand-in for the browser engine's LibraryLoader (its native library is not available).
package org.chromium.base.library_loader;

public class LibraryLoader {
    public static final LibraryLoader sInstance = new LibraryLoader();

    private boolean mInitialized;
    private int mLibraryProcessType;

    /** The engine's native library is never loaded here, so this stays false. */
    public boolean isInitialized() {
        return mInitialized;
    }

    public void setLibraryProcessType(int type) {
        mLibraryProcessType = type;
    }
}

// Stand-in for the browser engine's LibraryLoader (its native library is not available).
package org.chromium.base.library_loader;

public class LibraryLoader {
    public static Object sInstance;
}

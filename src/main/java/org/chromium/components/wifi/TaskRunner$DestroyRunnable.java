/*
 * Holds a native pointer and an owner tag, and when run passes the pointer to the matching native
 * destroy function. It keeps only the raw pointer, not a reference to the owning Java object.
 */
package org.chromium.components.wifi;

import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

public final class TaskRunner$DestroyRunnable implements Runnable {
    // 0 destroys a native task runner, any other value a native bookmarks provider.
    public final int mOwnerType;
    public final long mNativePtr;

    @Override
    public final void run() {
        switch (mOwnerType) {
            case 0 -> TaskRunner.nativeDestroy(mNativePtr);
            default -> BookmarksProvider.nativeDestroy(mNativePtr);
        }
    }

    /**
     * The pointer comes first and the owner tag second; TaskRunner passes 0 as the tag.
     */
    public TaskRunner$DestroyRunnable(long mNativePtr, int ownerType) {
        mOwnerType = ownerType;
        this.mNativePtr = mNativePtr;
    }
}

package org.chromium.chrome.browser.media;

/**
 * The pending initialization of one overlay window: createActivity fills it in and
 * PictureInPictureInitTask runs its stages from it (the first commit reads it under the merged
 * ListenerManager's field names, kept here).
 */
public final class PictureInPictureInitState {
    /** The ActivityHandler the stages are posted to. */
    public Object mWebSocket;

    /** The native overlay window handle this initialization belongs to. */
    public long connectionStartTime;

    /** The PictureInPictureAsyncClient being set up. */
    public Object mListeners;

    /** The pending next stage, so that onWindowDestroyed can cancel it. */
    public Object mCopiedListeners;

    /** Set once the first stage has been posted. */
    public boolean mSyncNeeded;
}

/*
 * One Runnable class serves three unrelated call sites, and mClassId selects the behaviour in
 * run(). Case 0 passes a fetch to the executor of an InsistentIdentityGetter. Case 1 and every
 * other id send ExoPlayer video events to the listener held in a RequestService's systemCallbacks.
 * All arguments are captured at construction.
 */
package ru.yandex.searchplugin;

import coil.request.RequestService;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final /* synthetic */ class InsistentIdentityGetter$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int mClassId;
    public final /* synthetic */ Object mOwner;
    public final /* synthetic */ long mTimeValue;
    public final /* synthetic */ int mIntValue;

    /**
     * The caller picks mClassId. Id 0 needs an InsistentIdentityGetter owner and any other id
     * needs a RequestService owner, otherwise the cast in run() throws ClassCastException.
     */
    public /* synthetic */ InsistentIdentityGetter$$ExternalSyntheticLambda0(long j, int i, int i2, Object obj) {
        this.mClassId = i2;
        this.mOwner = obj;
        this.mTimeValue = j;
        this.mIntValue = i;
    }

    /**
     * Fixes the id at 1, the dropped-frames case.
     */
    public /* synthetic */ InsistentIdentityGetter$$ExternalSyntheticLambda0(RequestService requestService, int i, long j) {
        this.mClassId = 1;
        this.mOwner = requestService;
        this.mIntValue = i;
        this.mTimeValue = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mClassId) {
            case 0:
                InsistentIdentityGetter insistentIdentityGetter = (InsistentIdentityGetter) this.mOwner;
                // The fetch runs on the executor, not on the thread that runs this runnable, and
                // receives both captured values.
                insistentIdentityGetter.mExecutorService.execute(new InsistentIdentityGetter$GetIdentityProviderRunnable(insistentIdentityGetter, this.mTimeValue, this.mIntValue));
                return;
            case 1:
                ((VideoRendererEventListener) ((RequestService) this.mOwner).systemCallbacks).onDroppedFrames(this.mIntValue, this.mTimeValue);
                return;
            default:
                ((VideoRendererEventListener) ((RequestService) this.mOwner).systemCallbacks).onVideoFrameProcessingOffset(this.mTimeValue, this.mIntValue);
                return;
        }
    }
}

// Stand-in for the browser engine's CallbackController (its native library is not available).
package org.chromium.base;

public class CallbackController {
    public CallbackController(int p0) {
    }

    public CallbackController(kotlinx.serialization.json.JsonObject p0, com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator p1) {
    }

    public CallbackController() {
    }

    public Object contentControllerProvider;

    public final java.util.ArrayList mCancelables = new java.util.ArrayList();

    public Object mExecutorsProviderImplInstance;

    public com.yandex.browser.base.ui.animators.ValueAnimator createValueAnimator() {
        return null;
    }

    private boolean mDestroyed;

    public Object destroy() {
        mDestroyed = true;
        return null;
    }

    /**
     * The tab-chain tracker (kind 5) keeps in mCancelables the ids of the tabs of one chain, the
     * tab it started from first.
     */
    public void startTracking(com.yandex.browser.tabs.BaseTabController tab) {
        mCancelables.clear();
        mCancelables.add(tab.mPersistentTabInfo.id);
    }

    /** A tab opened from a tab of the chain joins it. */
    public void tryPutTabToChain(com.yandex.browser.tabs.BaseTabController tab) {
        com.yandex.browser.tabs.BaseTabController parent = tab.mParentTab;
        java.util.UUID id = tab.mPersistentTabInfo.id;
        if (parent != null && mCancelables.contains(parent.mPersistentTabInfo.id) && !mCancelables.contains(id)) {
            mCancelables.add(id);
        }
    }

    public boolean isChainRoot(com.yandex.browser.tabs.BaseTabController p0) {
        return !mCancelables.isEmpty() && mCancelables.get(0).equals(p0.mPersistentTabInfo.id);
    }

    public boolean isTracking() {
        return !mCancelables.isEmpty();
    }

    /** Results reach the callback only until destroy() is called. */
    public <T> Callback<T> makeCancelable(Callback<T> callback) {
        return result -> {
            if (!mDestroyed) callback.onResult(result);
        };
    }

    public void subscribe(Object p0) {
    }

    public Object writeToJSON() {
        return null;
    }
}

package com.yandex.browser.content;

/**
 * The bridge's delegate for one web contents: passes each overscroll on to the client its state
 * holds at that moment, if any.
 */
final class OverScrollClientForwarder implements OverscrollDelegateBridge.Delegate {
    private final TexturedWebContentsController$MutableState mState;

    OverScrollClientForwarder(TexturedWebContentsController$MutableState state) {
        mState = state;
    }

    @Override
    public void overScrollBy(int initiator, float relativeLoc, float absLocation, int areaType) {
        OverscrollDelegateBridge.Delegate client = mState.mOverScrollClient;
        if (client != null) {
            client.overScrollBy(initiator, relativeLoc, absLocation, areaType);
        }
    }
}

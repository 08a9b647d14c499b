/*
 * Reacts to changes in the feed's initial-position state for one of two owners, chosen by classId.
 * For classId 0, reaching the initial position takes the owning
 * OnlyInitialDocumentPresenterDecorator's pending update, clears it and runs it. For any other id,
 * the flag is copied onto the helper's load controller. If the feed is back at the initial
 * position and a stashed auto-updated document exists, the flex endpoint's document query is
 * reloaded through the cache document engine. Owners create these instances and add them to the
 * scroll controller's observer list.
 */
package com.yandex.browser.flexntp;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

public final class InitialPositionObserverImpl implements InitialPositionObserver {
    // 0: owner is an OnlyInitialDocumentPresenterDecorator; otherwise a SingleComponentFlexNtpLoadControllerActivityHelper.
    public final int classId;
    public final Object owner;

    public InitialPositionObserverImpl(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onInitialPositionChanged(boolean isInInitialPosition) {
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
            case 0:
                OnlyInitialDocumentPresenterDecorator onlyInitialDocumentPresenterDecorator = (OnlyInitialDocumentPresenterDecorator) obj;
                // Leaving the initial position does nothing here, so a deferred update stays
                // pending until the feed returns.
                if (isInInitialPosition) {
                    DebugUtils$$ExternalSyntheticLambda9 pendingUpdate = onlyInitialDocumentPresenterDecorator.pendingUpdate;
                    // Cleared before running so the same update cannot run twice, even if this
                    // callback fires again while it runs.
                    onlyInitialDocumentPresenterDecorator.pendingUpdate = null;
                    if (pendingUpdate != null) {
                        pendingUpdate.run();
                        return;
                    }
                    return;
                }
                return;
            default:
                SingleComponentFlexNtpLoadController singleComponentFlexNtpLoadController = ((SingleComponentFlexNtpLoadControllerActivityHelper) obj).singleComponentFlexNtpLoadController;
                // Stored on every change, including false, so the controller always knows the
                // current position.
                singleComponentFlexNtpLoadController.isInInitialPosition = isInInitialPosition;
                // hasStashedAutoUpdatedDocument is only read here, not reset. The reload passes a
                // null second argument and false.
                if (isInInitialPosition && singleComponentFlexNtpLoadController.hasStashedAutoUpdatedDocument) {
                    ((Yatagan$FeedSdkComponent) singleComponentFlexNtpLoadController.feedSdkComponentProvider.get()).cacheDocumentEngine().loadDocument(singleComponentFlexNtpLoadController.flexEndpoint.documentQuery, null, false);
                    return;
                }
                return;
        }
    }
}

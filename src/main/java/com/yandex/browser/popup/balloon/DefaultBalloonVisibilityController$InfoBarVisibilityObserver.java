/*
 * Stores only the owning DefaultBalloonVisibilityController, which removes this observer from its
 * info-bar visibility source in stop().
 */
package com.yandex.browser.popup.balloon;

public final class DefaultBalloonVisibilityController$InfoBarVisibilityObserver {

    public final DefaultBalloonVisibilityController this$0;

    public DefaultBalloonVisibilityController$InfoBarVisibilityObserver(DefaultBalloonVisibilityController owner) {
        this.this$0 = owner;
    }

}

/*
 * Value object for a tutorial action identified by an int code; equality and the hash depend only
 * on that code.
 */
package com.yandex.browser.tutorial.video.div.stories;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class DivStoriesTutorialController$TutorialAction {
    public final int actionName;

    public DivStoriesTutorialController$TutorialAction(int actionName) {
        this.actionName = actionName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DivStoriesTutorialController$TutorialAction) && this.actionName == ((DivStoriesTutorialController$TutorialAction) obj).actionName;
        }
        return true;
    }

    public final int hashCode() {
        // Built from actionName alone through shared helpers, so actions that equals treats as
        // equal get the same hash.
        return PendingValue$$ExternalSyntheticOutline0.m(1, ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.actionName) * 31, 31);
    }

    public final String toString() {
        int actionName = this.actionName;
        // Codes 1, 2 and 3 print as CLOSE, NEXT and PREV, and any other code prints the text null.
        // The source and UI parts are always printed as BUTTON and null.
        String actionNameText = actionName != 1 ? actionName != 2 ? actionName != 3 ? "null" : "PREV" : "NEXT" : "CLOSE";
        StringBuilder builder = new StringBuilder("TutorialAction(actionName=");
        builder.append(actionNameText);
        builder.append(", actionSource=");
        builder.append("BUTTON");
        builder.append(", actionUI=null)");
        return builder.toString();
    }
}

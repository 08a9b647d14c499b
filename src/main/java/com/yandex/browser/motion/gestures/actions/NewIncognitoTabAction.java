/*
 * Gesture action with the fixed id new_incognito_tab. It opens a new incognito tab by asking the
 * activator to activate with the incognito-gesture entry point and the incognito tab group.
 */
package com.yandex.browser.motion.gestures.actions;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;

public final class NewIncognitoTabAction implements MotionGestureAction {
    public final Activator activator;

    public NewIncognitoTabAction(Activator activator) {
        this.activator = activator;
    }

    @Override // com.yandex.browser.motion.gestures.actions.MotionGestureAction
    public final String getId() {
        return "new_incognito_tab";
    }

    @Override // com.yandex.browser.motion.gestures.actions.MotionGestureAction
    public final void trigger() {
        this.activator.activate(ActivationEntry.NEW_TAB_INCOGNITO_GESTURE, IncognitoTabGroupId.INSTANCE);
    }
}

/*
 * Holds one shortcut request: the owning controller, a queue of step callbacks and a completion
 * callback.
 */
package com.yandex.browser.passman.shortcut;

import java.util.LinkedList;
import java.util.List;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public final class PassmanShortcutRequestTransaction {

    public final PassmanShortcutController mController;
    public final LinkedList mSteps;
    public final Promise$$ExternalSyntheticLambda0 mRequestCompleted;

    public PassmanShortcutRequestTransaction(PassmanShortcutController controller,
                                             List steps,
                                             Promise$$ExternalSyntheticLambda0 completion) {
        mController = controller;
        // Copies the steps into a LinkedList so they can be polled off one at a time. The
        // controller passes a Collections.singletonList, which cannot be modified.
        mSteps = new LinkedList<>(steps);
        mRequestCompleted = completion;
    }

}

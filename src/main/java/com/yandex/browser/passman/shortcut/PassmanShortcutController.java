/*
 * Starts a password manager shortcut request. The controller builds a request transaction that
 * holds a queue of step callbacks and a completion callback, then runs the first queued step with
 * that transaction. The reporter, shortcut controller, resources, lazy toaster and executors are
 * public fields, so a step can reach them through the transaction's controller.
 */
package com.yandex.browser.passman.shortcut;

import android.app.Activity;
import android.content.res.Resources;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.core.util.Consumer;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.report.reporter.PassmanShortcutReporter;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.yatagan.Lazy;

import java.util.Collections;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public final class PassmanShortcutController {

    public final PassmanShortcutReporter mPassmanShortcutReporter;
    public final String mShortcutId;
    public final ShortcutControllerModern mShortcutController;
    public final Resources mResources;
    public final Lazy mToaster;
    public final ExecutorsProvider mExecutorsProvider;

    public PassmanShortcutController(final Activity activity,
                                     final PassmanShortcutReporter passmanShortcutReporter,
                                     final ShortcutControllerModern shortcutController,
                                     final Lazy toaster,
                                     final ExecutorsProvider executorsProvider) {
        mResources = activity.getResources();
        mPassmanShortcutReporter = passmanShortcutReporter;
        mShortcutController = shortcutController;
        mToaster = toaster;
        mExecutorsProvider = executorsProvider;
        // The id is the package name followed by a fixed suffix: a package p gives
        // "p_PassmanShortcut", so each package gets its own id.
        mShortcutId = activity.getPackageName() + "_" + "PassmanShortcut";
    }

    /**
     * Only the first step runs here, and it receives the whole transaction. Any further step has
     * to be polled from mSteps by code that holds the transaction. With the single step given
     * here, the queue is empty after the poll.
     */
    public final void requestCreateShortcutManually() {
        PassmanShortcutRequestTransaction transaction = new PassmanShortcutRequestTransaction(this,
                Collections.singletonList(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 21)),
                new Promise$$ExternalSyntheticLambda0(4));

        // Starts the transaction by running its first step.
        Consumer consumer = (Consumer) transaction.mSteps.poll();
        // poll returns null on an empty queue, so a transaction built without steps does nothing.
        if (consumer != null) {
            consumer.accept(transaction);
        }
    }
}

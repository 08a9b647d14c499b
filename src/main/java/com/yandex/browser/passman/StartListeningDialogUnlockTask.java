package com.yandex.browser.passman;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.passman.unlock.DialogController;
import com.yandex.yatagan.Lazy;

/**
 * KeyguardSuggester's idle task: starts observing the unlock dialog once the main thread is idle.
 */
public final class StartListeningDialogUnlockTask extends IdleTask {
    private final KeyguardSuggester mSuggester;

    public StartListeningDialogUnlockTask(KeyguardSuggester suggester) {
        mSuggester = suggester;
    }

    @Override
    public void run() {
        ((DialogController) ((Lazy) mSuggester.mUnlockDialogController).get()).addObserver(mSuggester.mUnlockObserver);
    }
}

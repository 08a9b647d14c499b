/*
 * Shows the auth-request dialog on demand. Each call to showAuthPopup creates a new dialog, shows
 * it through the fragment manager, cancels recognition in the engine, logs the shown stage and
 * then stores the dialog. The constructor registers an engine listener that holds this controller,
 * so the engine can reach it from construction onward.
 */
package ru.yandex.searchplugin.dialog.ui.auth;

import androidx.fragment.app.FragmentManager;

import com.yandex.alice.SpotterConsts$Models;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IOListener$1;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.yatagan.Optional;

/**
 * Shows {@link AliceV2AuthRequestDialog}.
 */
public final class AliceV2AuthRequestDialogViewController {

    public final SpotterConsts$Models authActivityLauncherProvider;
    public final AccountInfoProvider accountInfoProvider;
    public final IOAliceEngine aliceEngine;
    public final FragmentManager fragmentManager;
    public final AliceDialogLogger dialogLogger;
    public final Optional shadowViewController;
    /**
     * Null until the first showAuthPopup call. After that it holds the most recently shown dialog,
     * and each call replaces it.
     */
    public AliceV2AuthRequestDialog dialog;

    public AliceV2AuthRequestDialogViewController(
            final SpotterConsts$Models authActivityLauncherProvider,
            final AccountInfoProvider accountInfoProvider,
            final IOAliceEngine aliceEngine,
            final AliceDialogLogger dialogLogger,
            final FragmentManager fragmentManager,
            final Optional shadowViewController) {
        this.authActivityLauncherProvider = authActivityLauncherProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.aliceEngine = aliceEngine;
        this.dialogLogger = dialogLogger;
        this.fragmentManager = fragmentManager;
        this.shadowViewController = shadowViewController;
        // Registered as the last step, so the listener that receives this sees every field already
        // assigned.
        aliceEngine.addAliceEngineListener(new IOListener$1(this, 17));
    }

    public final void showAuthPopup() {
        AliceV2AuthRequestDialog authRequestDialog = new AliceV2AuthRequestDialog();
        // A null tag is passed, so the dialog is shown without a tag.
        authRequestDialog.show(fragmentManager, null);
        // Recognition is cancelled right after showing, so listening stops while the dialog is up.
        aliceEngine.cancelRecognitionOnly();
        dialogLogger.log(DialogStage.ALICE_AUTH_REQUEST_DIALOG_SHOWN);
        // Stored only after show, logging and cancelling complete. If any of them throws, the
        // previous dialog stays in the field.
        dialog = authRequestDialog;
    }
}

/*
 * Opens Alice Pro screens through an ActivityModel. route is the AliceProRouter entry point. It
 * builds a new promotion fragment each time, adds it through the fragment switch delegate of the
 * model's activity logic, and commits it with commitTransactionSafe. openNewProDialog starts a
 * dedicated PRO dialog with a random UUID session. Because of that, each call asks for a distinct
 * dialog in CREATE_DIALOG mode instead of reopening an earlier one.
 */
package com.yandex.alice.alicepro;

import androidx.fragment.app.FragmentTransaction;

import com.yandex.alice.FragmentSwitchDelegate;

import com.yandex.alice.ActivityModel;
import com.yandex.alice.AliceActivityLogic;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogModelType;
import com.yandex.alice.OpenDialogArgs;
import com.yandex.alice.DialogType;
import com.yandex.alice.TransactionsController;
import com.yandex.alice.promo.fragment.AliceV2PromotionFragment;

import java.util.UUID;

import ru.yandex.searchplugin.dialog.DialogOpenMode;

public final class AliceProPaywallRouter implements AliceProRouter {
    public final ActivityModel promotionOpener;

    public AliceProPaywallRouter(ActivityModel promotionOpener) {

        this.promotionOpener = promotionOpener;
    }

    public void openNewProDialog(boolean fullscreen) {
        String session = UUID.randomUUID().toString();
        DialogId dialogId = new DialogId(DialogType.DEDICATED, session);
        OpenDialogArgs dialogSession = new OpenDialogArgs(
            dialogId,
            null,
            DialogOpenMode.CREATE_DIALOG,
            DialogModelType.PRO,
            fullscreen
        );
        promotionOpener.openDialog(dialogSession);
    }

    @Override
    public void route() {
        // route reads the activity logic from the model's mDelegate, so that logic must already be
        // set when route is called.
        AliceActivityLogic aliceActivityLogic = promotionOpener.mDelegate;
        FragmentSwitchDelegate fragmentSwitchDelegate = aliceActivityLogic.mFragmentSwitchDelegate;
        AliceV2PromotionFragment fragment = new AliceV2PromotionFragment();
        // The promotion screen's DialogId reuses the fragment tag as its type and has no session.
        DialogId dialogId = new DialogId("alice_v2_promotion", null);
        FragmentTransaction transaction = fragmentSwitchDelegate.fragmentTransactions
                .createAddFragmentTransaction(fragment, "alice_v2_promotion", dialogId, true);
        aliceActivityLogic.mTransactionsController.commitTransactionSafe(transaction);
    }
}

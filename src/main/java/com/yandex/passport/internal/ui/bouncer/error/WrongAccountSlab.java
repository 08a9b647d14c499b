/*
 * Fills the shared error panel for a wrong-account state. Each bind writes a fixed "login not
 * available" message, relabels the back button as a choose-another-account action and attaches a
 * click handler built around this slab. The bound state's contents do not affect what is shown.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.widget.TextView;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.evraro.slab.BindableSlab;
import com.evraro.visum.ui.Ui;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WrongAccountSlab extends BindableSlab {
    public final BouncerWishSource wishSource;
    public final ErrorSlabUi ui;

    public WrongAccountSlab(ErrorSlabUi ui, BouncerWishSource wishSource) {
        this.ui = ui;
        this.wishSource = wishSource;
    }

    @Override
    public final Ui getUi() {
        return ui;
    }

    /**
     * Every bind sets the text and the click handler again, so repeated binds leave the same
     * result and replace the earlier listener.
     */
    @Override
    public final Object performBind(Object value, Continuation continuation) {
        // The bound value must be a BouncerUiState.WrongAccount, or the cast throws. The state is
        // not read further.
        BouncerUiState.WrongAccount state = (BouncerUiState.WrongAccount) value;
        ErrorSlabUi ui = this.ui;
        ui.messageLayout.errorMessage.setText(R.string.passport_error_login_not_available);
        TextView buttonBack = ui.messageLayout.buttonBack;
        buttonBack.setText(R.string.passport_am_choose_another_account);
        // The click handler is constructed with this slab, which gives it access to the slab's
        // wishSource and ui fields.
        ViewHelpersApp.onClick(buttonBack, new WrongAccountSlab$BackClick(this));
        // Returning Unit.INSTANCE directly means the bind finishes at once without suspending.
        return Unit.INSTANCE;
    }
}

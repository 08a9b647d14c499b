/*
 * Binds a roundabout UI state to the inner screen. It chooses which of three logo slabs goes into
 * the logo slot, shows or hides the close button, and attaches its click handler. All
 * collaborators come in through the constructor; performBind completes synchronously and returns
 * Unit without suspending.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.evraro.slab.BindableSlab;
import com.evraro.slab.UiSlab;
import com.evraro.visum.ui.Ui;
import com.yandex.passport.api.AccountListBranding;
import com.yandex.passport.internal.properties.AccountListProperties;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoundaboutInnerSlab extends BindableSlab {
    public final CustomLogoSlab customLogoSlab;
    public final Properties passportProperties;
    public final RoundaboutInnerUi ui;
    public final BouncerWishSource wishSource;
    public final WhiteLabelLogoSlab whiteLabelLogoSlab;
    public final YandexLogoSlab yandexLogoSlab;

    public RoundaboutInnerSlab(RoundaboutInnerUi roundaboutInnerUi, BouncerWishSource bouncerWishSource, WhiteLabelLogoSlab whiteLabelLogoSlab, YandexLogoSlab yandexLogoSlab, CustomLogoSlab customLogoSlab, Properties properties) {
        this.ui = roundaboutInnerUi;
        this.wishSource = bouncerWishSource;
        this.whiteLabelLogoSlab = whiteLabelLogoSlab;
        this.yandexLogoSlab = yandexLogoSlab;
        this.customLogoSlab = customLogoSlab;
        this.passportProperties = properties;
    }

    @Override
    public final Ui getUi() {
        return this.ui;
    }

    @Override
    public final Object performBind(Object obj, Continuation continuation) {
        // The bound object must be a BouncerUiState.Roundabout, or this cast throws
        // ClassCastException.
        AccountListProperties accountListProperties = ((BouncerUiState.Roundabout) obj).loginProperties.visualProperties.accountListProperties;
        AccountListBranding accountListBranding = accountListProperties.branding;
        // Custom branding always wins, even for white-label builds; otherwise isWhiteLabel picks
        // the white-label logo, else the Yandex logo. For example, non-custom branding with
        // isWhiteLabel true selects whiteLabelLogoSlab.
        UiSlab bindableSlab = accountListBranding instanceof AccountListBranding.Custom ? this.customLogoSlab : this.passportProperties.isWhiteLabel ? this.whiteLabelLogoSlab : this.yandexLogoSlab;
        if (accountListBranding instanceof AccountListBranding.Custom) {
            // Only the custom slab receives the branding data, and it does so before it is
            // inserted into the slot.
            this.customLogoSlab.bind(accountListBranding);
        }
        RoundaboutInnerUi roundaboutInnerUi = this.ui;
        roundaboutInnerUi.logoSlot.insert(bindableSlab);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also takes no layout space.
        roundaboutInnerUi.buttonClose.setVisibility(accountListProperties.showCloseButton ? 0 : 8);
        // A new click handler holding this slab replaces the old one on every bind.
        ViewHelpersApp.onClick(roundaboutInnerUi.buttonClose, new RoundaboutInnerSlab$CloseClick(this));
        return Unit.INSTANCE;
    }
}

package com.yandex.browser.personaldatamanager.mainmenu;

/**
 * The autofill service promo shown on the personal data screen. tabStatesFactory and
 * turboAppDataProvider both hold the screen's promo controller (its fragment, reporter and logo
 * controller); tabFactory holds the promo view.
 */
public final class PersonalDataManagerPromoController$PromoViewController {
    public Object tabStatesFactory;
    public Object turboAppDataProvider;
    public Object tabFactory;
}

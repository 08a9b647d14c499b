/*
 * Holds the eleven collaborators that payment-request code reads. They are an account provider,
 * the personal-data and passport facades, an account uid factory, two activity launchers,
 * master-password storage, init preferences, passport config, dark-theme state and a portal login
 * launcher. Every field is public and final and is set once in the constructor, so code holding
 * the delegate reads them directly.
 */
package com.yandex.browser.payment;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.auth.browser.impl.PassportConfigImpl;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;

public final class PaymentRequestFactoryDelegate {
    public final BroPaymentAccountProvider accountProvider;
    public final PersonalDataManagerFacade personalDataManagerFacade;
    /**
     * The constructor parameter is the concrete PassportApiFacadeJavaImpl, but this field exposes
     * only the PassportApiFacadeJava interface type.
     */
    public final PassportApiFacadeJava passportApiFacade;
    public final InternalAccountUidFactory accountUidFactory;
    public final PaymentActivityLauncher paymentActivityLauncher;
    public final TokenYandexPayActivityLauncher tokenYandexPayActivityLauncher;
    public final MasterPasswordStorageController masterPasswordStorageController;
    /**
     * Typed as CommonInitPreferences despite the field's name, so callers get only that type's
     * methods.
     */
    public final CommonInitPreferences reportManager;
    public final PassportConfigImpl passportConfig;
    public final DarkThemeStateControllerImpl darkThemeStateController;
    public final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher;

    /**
     * Arguments are stored without null checks, so a null collaborator is only noticed when a
     * consumer first uses that field.
     */
    public PaymentRequestFactoryDelegate(BroPaymentAccountProvider accountProvider, PersonalDataManagerFacade personalDataManagerFacade, PassportApiFacadeJavaImpl passportApiFacade, InternalAccountUidFactory accountUidFactory, PaymentActivityLauncher paymentActivityLauncher, TokenYandexPayActivityLauncher tokenYandexPayActivityLauncher, MasterPasswordStorageController masterPasswordStorageController, CommonInitPreferences reportManager, PassportConfigImpl passportConfig, DarkThemeStateControllerImpl darkThemeStateController, PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher) {
        this.accountProvider = accountProvider;
        this.personalDataManagerFacade = personalDataManagerFacade;
        this.passportApiFacade = passportApiFacade;
        this.accountUidFactory = accountUidFactory;
        this.paymentActivityLauncher = paymentActivityLauncher;
        this.tokenYandexPayActivityLauncher = tokenYandexPayActivityLauncher;
        this.masterPasswordStorageController = masterPasswordStorageController;
        this.reportManager = reportManager;
        this.passportConfig = passportConfig;
        this.darkThemeStateController = darkThemeStateController;
        this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
    }
}

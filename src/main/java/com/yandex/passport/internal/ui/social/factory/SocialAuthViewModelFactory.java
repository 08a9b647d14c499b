/*
 * Builds the social view model for one sign-in or account-binding flow. The first constructor sets
 * classId to 0 and stores an AuthTrack and an application string. The second sets classId to 1 and
 * stores LoginProperties and the account to bind, in the same untyped fields. Each create override
 * switches on classId and passes a SocialAuthMode or a SocialBindingMode to the matching
 * createViewModel overload. That overload pulls dependencies from the process-wide component and
 * returns an AuthSocialViewModel or a BindingSocialViewModel. Mail OAuth and mail-password modes
 * exist only for sign-in; with classId 1 they throw IllegalStateException.
 */
package com.yandex.passport.internal.ui.social.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.view.PreviewViewImplementation;

import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.social.SocialAuthMode;
import com.yandex.passport.internal.ui.social.SocialAuthMode$BrowserMail;
import com.yandex.passport.internal.ui.social.SocialAuthMode$BrowserSocial;
import com.yandex.passport.internal.ui.social.SocialAuthMode$NativeMail;
import com.yandex.passport.internal.ui.social.SocialAuthMode$NativeMailPassword;
import com.yandex.passport.internal.ui.social.SocialAuthMode$NativeSocial;
import com.yandex.passport.internal.ui.social.SocialAuthMode$WebViewSocial;
import com.yandex.passport.internal.ui.social.SocialBindingMode;
import com.yandex.passport.internal.ui.social.authenticators.AuthSocialViewModel;
import com.yandex.passport.internal.ui.social.authenticators.BindingSocialViewModel;
import com.yandex.passport.internal.ui.social.authenticators.SocialViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.usecase.ui.AuthorizeByMailOAuthTaskIdUseCase;
import com.yandex.passport.internal.util.HashEncoder;

/**
 * Фабрика, помогающая создавать {@link SocialViewModel} под конкретный случай авторизации или привязки
 */
public final class SocialAuthViewModelFactory extends PreviewViewImplementation {
    public final PassportProcessGlobalComponent component;
    /**
     * Holds an AuthTrack when classId is 0 and LoginProperties when it is 1. Each createViewModel
     * overload casts it to the type it expects.
     */
    public final Parcelable baseTrack;
    public final Bundle savedInstanceState;
    /**
     * Holds the application String for sign-in (classId 0) or the ModernAccount being bound
     * (classId 1).
     */
    public final Object nativeApplication;
    // 0 - authorization, 1 - social binding
    public final int classId;

    /**
     * Sign-in constructor. The configuration and account go to the superclass, and createViewModel
     * reads them back as mResolution and mPreviewTransform.
     */
    public SocialAuthViewModelFactory(
            AuthTrack baseTrack,
            String nativeApplication,
            Bundle savedInstanceState,
            SocialConfiguration mResolution,
            Context mTransformedPreview,
            boolean mIsPreviewFromTransform,
            ModernAccount mPreviewTransform
    ) {
        super(mResolution, mTransformedPreview, mIsPreviewFromTransform, mPreviewTransform);
        classId = 0;
        this.baseTrack = baseTrack;
        this.nativeApplication = nativeApplication;
        this.savedInstanceState = savedInstanceState;

        // Dependencies are looked up from this process-global component each time a view model is
        // created, not passed in.
        this.component = DaggerWrapper.getPassportProcessGlobalComponent();
    }

    /**
     * Sign-in overload. It casts baseTrack to AuthTrack, so it only works on an instance built by
     * the first constructor; the switch branches call it only when classId is 0.
     */
    public AuthSocialViewModel createViewModel(final SocialAuthMode mode) {
        HashEncoder hashEncoder = component.getHashEncoder();
        AuthorizeByCodeUseCase authByCodeUseCase = component.getAuthByCodeUseCase();
        AuthorizeByMailOAuthTaskIdUseCase authorizeByMailOAuthTaskIdUseCase = component.getAuthorizeByMailOAuthTaskIdUseCase();
        AuthByCookieUseCase authByCookieUseCase = component.getAuthByCookieUseCase();
        AccountsRetriever accountsRetriever = component.getAccountsRetriever();
        LoginController loginController = component.getLoginController();
        SocialReporter socialReporter = component.getSocialReporter();
        // Copies the current session hash onto the social reporter before the view model is built,
        // so the reporter carries the same session hash as the stateful reporter.
        socialReporter.sessionHash = component.getStatefulReporter().sessionHash;
        ClientChooser clientChooser = component.getClientChooser();
        LoginProperties loginProperties = ((AuthTrack) baseTrack).properties;
        // True only when the sign-in constructor received a non-null account.
        boolean isAccountChangingAllowed = mPreviewTransform != null;

        return new AuthSocialViewModel(
                mode,
                hashEncoder,
                authByCodeUseCase,
                authorizeByMailOAuthTaskIdUseCase,
                authByCookieUseCase,
                accountsRetriever,
                loginController,
                socialReporter,
                clientChooser,
                loginProperties,
                (SocialConfiguration) mResolution, savedInstanceState, isAccountChangingAllowed);
    }

    @Override
    public final SocialViewModel createWebViewSocialViewModel() {
        // Sign-in builds a web-view mode from the application string and the track id. Binding
        // uses INSTANCE_ALT so the web-view case stays distinct from the browser case below.
        switch (classId) {
            case 0:
                return createViewModel(new SocialAuthMode$WebViewSocial((String) nativeApplication, ((AuthTrack) baseTrack).trackId));
            default:
                return createViewModel(SocialBindingMode.Browser.INSTANCE_ALT);
        }
    }

    @Override
    public final SocialViewModel createBrowserSocialViewModel() {
        switch (classId) {
            case 0:
                return createViewModel(new SocialAuthMode$BrowserSocial((String) nativeApplication));
            default:
                return createViewModel(SocialBindingMode.Browser.INSTANCE);
        }
    }

    @Override
    public final SocialViewModel createNativeSocialViewModel(Intent intent) {
        // The intent travels inside the mode object. For binding it becomes
        // SocialBindingMode.Native, whose equality follows the intent.
        switch (classId) {
            case 0:
                return createViewModel(new SocialAuthMode$NativeSocial(intent));
            default:
                return createViewModel(new SocialBindingMode.Native(intent));
        }
    }

    @Override
    public final SocialViewModel createNativeMailOAuthViewModel(Intent intent) {
        // Any classId other than 0 means binding, and binding has no mail flows, so this branch
        // throws instead of returning.
        switch (classId) {
            case 0:
                return createViewModel(new SocialAuthMode$NativeMail(intent));
            default:
                throw new IllegalStateException("Mailish accounts can't be used in social binding");
        }
    }

    @Override
    public final SocialViewModel createWebViewMailOAuthViewModel() {
        // Mirrors the binding split: INSTANCE_ALT marks the web-view mail flow and INSTANCE marks
        // the browser mail flow in the next method.
        switch (classId) {
            case 0:
                return createViewModel(SocialAuthMode$BrowserMail.INSTANCE_ALT);
            default:
                throw new IllegalStateException("Mailish accounts can't be used in social binding");
        }
    }

    @Override
    public final SocialViewModel createBrowserMailOAuthViewModel() {
        switch (classId) {
            case 0:
                return createViewModel(SocialAuthMode$BrowserMail.INSTANCE);
            default:
                throw new IllegalStateException("Mailish accounts can't be used in social binding");
        }
    }

    @Override
    public final SocialViewModel createNativeMailPasswordViewModel() {
        switch (classId) {
            case 0:
                // The display name stays null when no account was given. With an account, its
                // primary display name is passed into NativeMailPassword.
                String displayName = null;
                if (mPreviewTransform != null) {
                    displayName = ((ModernAccount) mPreviewTransform).getPrimaryDisplayName();
                }
                return createViewModel(new SocialAuthMode$NativeMailPassword(displayName));
            default:
                throw new IllegalStateException("Mailish accounts can't be used in social binding");
        }
    }

    /**
     * Binding constructor. It passes null as the superclass account and keeps the account in
     * nativeApplication instead, so mPreviewTransform is null for binding.
     */
    public SocialAuthViewModelFactory(
            LoginProperties loginProperties,
            Bundle savedInstanceState,
            ModernAccount mPreviewTransform,
            SocialConfiguration mResolution,
            Context mTransformedPreview,
            boolean mIsPreviewFromTransform
    ) {
        super(mResolution, mTransformedPreview, mIsPreviewFromTransform, null);
        classId = 1;
        this.baseTrack = loginProperties;
        this.savedInstanceState = savedInstanceState;
        this.nativeApplication = mPreviewTransform;

        this.component = DaggerWrapper.getPassportProcessGlobalComponent();
    }

    /**
     * Binding overload. It casts baseTrack to LoginProperties and nativeApplication to
     * ModernAccount, so on an instance from the first constructor these casts throw
     * ClassCastException. The switch branches call it only when classId is not 0.
     */
    public BindingSocialViewModel createViewModel(SocialBindingMode mode) {
        HashEncoder hashEncoder = component.getHashEncoder();
        ClientChooser clientChooser = component.getClientChooser();
        LoginProperties loginProperties = (LoginProperties) baseTrack;
        SocialConfiguration socialConfiguration = (SocialConfiguration) mResolution;
        SocialReporter socialReporter = component.getSocialReporter();
        ModernAccount account = (ModernAccount) nativeApplication;

        return new BindingSocialViewModel(mode,
                hashEncoder,
                clientChooser,
                socialReporter,
                account,
                loginProperties,
                socialConfiguration,
                savedInstanceState
        );
    }
}

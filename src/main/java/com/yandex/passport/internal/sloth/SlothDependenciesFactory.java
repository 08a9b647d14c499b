/*
 * Builds a SlothDependencies bundle from injected collaborators and from flag values read at call
 * time. The constructor only stores its twelve arguments. Each invoke call queries FlagRepository
 * for the registration type and nine boolean flags, packs them into SlothFlags, and passes them on
 * with the application context. The repository therefore reaches SlothDependencies only through
 * that SlothFlags snapshot.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.ui.domik.webam.WebAmRegistrationType;
import com.yandex.passport.sloth.data.SlothRegistrationType;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
import com.yandex.passport.sloth.dependencies.SlothFlags;

public final class SlothDependenciesFactory {
    /**
     * invoke passes on this context's application context rather than this exact object.
     */
    public final Context context;
    public final CoroutineDispatchers coroutineDispatchers;
    public final SlothAuthDelegateImpl authDelegate;
    public final SlothUrlProviderImpl urlProviderImpl;
    public final SlothBaseUrlProviderImpl baseUrlProvider;
    public final FlagRepository flagRepository;
    public final SlothReportDelegateImpl reportDelegate;
    public final UiLanguageProvider uiLanguageProvider;
    public final SlothWebParamsProviderImpl webParamsProvider;
    public final SlothUrlCheckerImpl slothExternalUrlChecker;
    public final SlothAuthCookieProviderImpl authCookieProvider;
    public final SlothConnectionTypeImpl slothConnectionTypeProvider;

    /**
     * Only stores its arguments, so no flag is read until invoke runs.
     */
    public SlothDependenciesFactory(Context context, CoroutineDispatchers coroutineDispatchers, SlothAuthDelegateImpl authDelegate, SlothUrlProviderImpl urlProviderImpl, SlothBaseUrlProviderImpl baseUrlProvider, FlagRepository flagRepository, SlothReportDelegateImpl reportDelegate, UiLanguageProvider uiLanguageProvider, SlothWebParamsProviderImpl webParamsProvider, SlothUrlCheckerImpl slothExternalUrlChecker, SlothAuthCookieProviderImpl authCookieProvider, SlothConnectionTypeImpl slothConnectionTypeProvider) {
        this.context = context;
        this.coroutineDispatchers = coroutineDispatchers;
        this.authDelegate = authDelegate;
        this.urlProviderImpl = urlProviderImpl;
        this.baseUrlProvider = baseUrlProvider;
        this.flagRepository = flagRepository;
        this.reportDelegate = reportDelegate;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.slothExternalUrlChecker = slothExternalUrlChecker;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
    }

    public final SlothDependencies invoke() {
        // This local shadows the field, so the bundle receives the application context instead of
        // a possibly shorter-lived Context such as an Activity.
        Context context = this.context.getApplicationContext();

        WebAmRegistrationType flagRegType = flagRepository.get(PassportFlags.WEB_AM_REG_TYPE);
        SlothRegistrationType type;
        // Mapped by declaration order of WebAmRegistrationType
        switch (flagRegType.ordinal()) {
            case 0 -> type = SlothRegistrationType.Portal;
            case 1 -> type = SlothRegistrationType.Neophonish;
            case 2 -> type = SlothRegistrationType.Doregish;
            case 3 -> type = SlothRegistrationType.Nothing;
            default -> throw new IllegalStateException();
        }
        boolean fastAuthAccountUpgrade = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_ACCOUNT_UPGRADE);
        boolean fastAuthPhoneConfirm = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_PHONE_CONFIRM);
        boolean flagAuthQr = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_AUTH_QR);
        boolean fastAuthQrWithoutSlider = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_AUTH_QR_WITHOUT_QR_SLIDER);
        boolean fastAuthSdk = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_AUTH_SDK);
        boolean fastAuthPayUrl = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_PAY_URL);
        boolean fastAuthDeleteForever = this.flagRepository.get(PassportFlags.FAST_ACCOUNT_DELETE_FOREVER);
        boolean fastAuthUrlPush = this.flagRepository.get(PassportFlags.FAST_AUTH_URL_WEB_URL_PUSH);
        boolean webAmClearCookieBeforeAuth = this.flagRepository.get(PassportFlags.WEB_AM_CLEAR_COOKIE_BEFORE_AUTH);
        // These arguments are positional and are not in the order the flags are read above.
        // fastAuthUrlPush goes sixth, between the QR-without-slider flag and the SDK flag, so
        // swapping two booleans here would still compile but mislabel the flags.
        SlothFlags slothFlags = new SlothFlags(
                type,
                fastAuthAccountUpgrade,
                fastAuthPhoneConfirm,
                flagAuthQr,
                fastAuthQrWithoutSlider,
                fastAuthUrlPush,
                fastAuthSdk,
                fastAuthPayUrl,
                fastAuthDeleteForever,
                webAmClearCookieBeforeAuth);
        // These locals only rename fields and pass the same objects on.
        SlothUrlCheckerImpl externalUrlChecker = slothExternalUrlChecker;
        SlothAuthCookieProviderImpl cookieProvider = authCookieProvider;
        SlothBaseUrlProviderImpl baseUrlProvider = this.baseUrlProvider;
        SlothReportDelegateImpl reportDelegate = this.reportDelegate;
        SlothUrlProviderImpl urlProvider = urlProviderImpl;
        SlothConnectionTypeImpl connectionTypeProvider = slothConnectionTypeProvider;
        // slothFlags takes the place that flagRepository holds in the field order, and the URL
        // checker moves ahead of it. Reordering these arguments needs care wherever two of them
        // share a type.
        return new SlothDependencies(context,
                coroutineDispatchers,
                authDelegate,
                urlProvider,
                baseUrlProvider,
                externalUrlChecker,
                slothFlags,
                reportDelegate,
                uiLanguageProvider,
                webParamsProvider,
                cookieProvider,
                connectionTypeProvider);
    }
}

/*
 * Holds ten collaborators of a sloth web screen in public final fields set once by the
 * constructor. Nothing is checked, derived or transformed, so a null argument ends up as a null
 * field. Consumers read the fields directly, as there are no getters or other methods.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

import ru.talnetro.webview.WebViewSslErrorHandler;

/**
 * What a sloth web screen is built with (SlothUiDependenciesFactory); SlothUiDependencies_GetActivityFactory
 * hands each part to the screen's component.
 */
public final class SlothUiDependencies {
    /**
     * Keeps a strong reference to the Activity for as long as this object is reachable.
     */
    public final Activity activity;
    public final SlothStringRepository stringRepository;
    public final SlothWishConsumer wishConsumer;
    public final SlothDebugInformationDelegate debugInformationDelegate;
    public final SlothNetworkStatus networkStatus;
    public final SlothUiSettings uiSettings;
    public final ApplicationDetailsProvider applicationDetailsProvider;
    public final SlothWebViewSettings webViewSettings;
    public final WebViewSslErrorHandler sslErrorHandler;
    public final SlothUrlProvider urlProvider;

    /**
     * Parameter order matches field order. All ten parameter types differ, so passing arguments in
     * the wrong order fails to compile rather than mixing up fields.
     */
    public SlothUiDependencies(Activity activity, SlothStringRepository stringRepository,
            SlothWishConsumer wishConsumer, SlothDebugInformationDelegate debugInformationDelegate,
            SlothNetworkStatus networkStatus, SlothUiSettings uiSettings,
            ApplicationDetailsProvider applicationDetailsProvider, SlothWebViewSettings webViewSettings,
            WebViewSslErrorHandler sslErrorHandler, SlothUrlProvider urlProvider) {
        this.activity = activity;
        this.stringRepository = stringRepository;
        this.wishConsumer = wishConsumer;
        this.debugInformationDelegate = debugInformationDelegate;
        this.networkStatus = networkStatus;
        this.uiSettings = uiSettings;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.webViewSettings = webViewSettings;
        this.sslErrorHandler = sslErrorHandler;
        this.urlProvider = urlProvider;
    }
}

/*
 * Gathers the activity and the sloth support services (strings, debug information, network status,
 * application details, SSL error handling and URLs) into one object. UserMenuSlothSlabProvider
 * receives it as its dependencies factory.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;

import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothSslErrorHandler;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;

public final class UserMenuSlothDependenciesFactory {
    public final Activity activity;
    public final ApplicationDetailsProviderImpl applicationDetailsProvider;
    public final SlothDebugInformationDelegateImpl debugInformationDelegate;
    public final SlothNetworkStatusImpl slothNetworkStatus;
    public final SlothSslErrorHandler slothSslErrorHandler;
    public final SlothUrlProviderImpl slothUrlProvider;
    public final SlothStringRepositoryImpl stringRepository;

    /**
     * Every field is final and is set straight from its argument, with no copy or null check. The
     * object's own references therefore never change after construction. The coroutineScopes
     * argument is not kept in any field.
     */
    public UserMenuSlothDependenciesFactory(
            Activity activity,
            SlothStringRepositoryImpl slothStringRepositoryImpl,
            CoroutineScopes coroutineScopes,
            SlothDebugInformationDelegateImpl slothDebugInformationDelegateImpl,
            SlothNetworkStatusImpl slothNetworkStatusImpl,
            ApplicationDetailsProviderImpl applicationDetailsProviderImpl,
            SlothSslErrorHandler slothSslErrorHandler,
            SlothUrlProviderImpl slothUrlProviderImpl
    ) {
        this.activity = activity;
        this.stringRepository = slothStringRepositoryImpl;
        this.debugInformationDelegate = slothDebugInformationDelegateImpl;
        this.slothNetworkStatus = slothNetworkStatusImpl;
        this.applicationDetailsProvider = applicationDetailsProviderImpl;
        this.slothSslErrorHandler = slothSslErrorHandler;
        this.slothUrlProvider = slothUrlProviderImpl;
    }
}

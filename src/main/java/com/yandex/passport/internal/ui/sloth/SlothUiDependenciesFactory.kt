package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

/**
 * Holds the dependencies that every invoke shares. Each invoke adds the caller's wish consumer and
 * settings to build new SlothUiDependencies.
 */
internal class SlothUiDependenciesFactory(
    val activity: Activity,
    val stringRepository: SlothStringRepositoryImpl,
    @Suppress("UNUSED_PARAMETER")
    scopes: CoroutineScopes,
    val debugInformationDelegate: SlothDebugInformationDelegateImpl,
    val slothNetworkStatus: SlothNetworkStatusImpl,
    val applicationDetailsProvider: ApplicationDetailsProviderImpl,
    val slothSslErrorHandler: SlothSslErrorHandler,
    val slothUrlProvider: SlothUrlProviderImpl
) {

    /**
     * With only a wish consumer passed, each call gets new default settings instances. The
     * arguments are passed by position, so their order must match the SlothUiDependencies
     * constructor.
     */
    operator fun invoke(
        wishConsumer: SlothWishConsumer,
        flowSettings: SlothUiSettings = DefaultSlothUiSettings(0),
        webViewSettings: SlothWebViewSettings = SlothWebViewSettingsImpl(),
    ) = SlothUiDependencies(
            activity,
            stringRepository,
            wishConsumer,
            debugInformationDelegate,
            slothNetworkStatus,
            flowSettings,
            applicationDetailsProvider,
            webViewSettings,
            slothSslErrorHandler,
            slothUrlProvider
        )
}

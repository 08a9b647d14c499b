/*
 * Bundles the twelve collaborators the sloth code needs into one immutable holder that the
 * constructor fills once. SlothDependencies_GetFlagsFactory later reads these public fields by
 * name, so the field a provider returns depends on the field name and not on the order of
 * constructor arguments.
 */
package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.sloth.SlothAuthCookieProviderImpl;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothConnectionTypeImpl;
import com.yandex.passport.internal.sloth.SlothUrlCheckerImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;

public final class SlothDependencies {
    /**
     * The factory reads these public final fields directly, so renaming one means updating the
     * matching branch in its get method.
     */
    public final Context applicationContext;
    public final SlothAuthCookieProviderImpl authCookieProvider;
    public final SlothAuthDelegateImpl authDelegate;
    public final SlothBaseUrlProviderImpl baseUrlProvider;
    public final SlothConnectionTypeImpl connectionTypeProvider;
    public final CoroutineDispatchers coroutineDispatchers;
    public final SlothFlags flags;
    public final SlothReportDelegate reportDelegate;
    public final UiLanguageProvider uiLanguageProvider;
    public final SlothUrlCheckerImpl urlChecker;
    public final SlothUrlProvider urlProvider;
    public final SlothWebParamsProviderImpl webParamsProvider;

    /**
     * Assigns the arguments as given, with no null checks. The factory's get later passes ten of
     * these fields through checkNotNullFromProvides, but not flags or applicationContext.
     */
    public SlothDependencies(Context applicationContext, CoroutineDispatchers coroutineDispatchers, SlothAuthDelegateImpl authDelegate, SlothUrlProvider urlProvider, SlothBaseUrlProviderImpl baseUrlProvider, SlothUrlCheckerImpl urlChecker, SlothFlags flags, SlothReportDelegate reportDelegate, UiLanguageProvider uiLanguageProvider, SlothWebParamsProviderImpl webParamsProvider, SlothAuthCookieProviderImpl authCookieProvider, SlothConnectionTypeImpl connectionTypeProvider) {
        this.applicationContext = applicationContext;
        this.coroutineDispatchers = coroutineDispatchers;
        this.authDelegate = authDelegate;
        this.urlProvider = urlProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.urlChecker = urlChecker;
        this.flags = flags;
        this.reportDelegate = reportDelegate;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.authCookieProvider = authCookieProvider;
        this.connectionTypeProvider = connectionTypeProvider;
    }
}

/*
 * Supplies one SlothDependencies field per factory instance, chosen by an integer id fixed at
 * construction, so a single class serves as twelve providers. Each get call reads the field from
 * the shared module again. Because those fields are final, repeated calls on one instance return
 * the same object.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.sloth.SlothAuthCookieProviderImpl;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothConnectionTypeImpl;
import com.yandex.passport.internal.sloth.SlothUrlCheckerImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;

import dagger.internal.Factory;

public final class SlothDependencies_GetFlagsFactory implements Factory {
    // selects which dependency this merged factory provides
    public final int classId;
    /**
     * Several instances can share this holder, and all of them hand out the same underlying
     * objects.
     */
    public final SlothDependencies module;

    /**
     * classId is not range-checked, so any id outside 0 to 10 falls through to the default branch.
     */
    public SlothDependencies_GetFlagsFactory(SlothDependencies slothDependencies, int classId) {
        this.classId = classId;
        this.module = slothDependencies;
    }

    @Override
    public final Object get() {
        // Mapping: 0 flags, 1 applicationContext, 2 authCookieProvider, 3 authDelegate, 4
        // baseUrlProvider, 5 connectionTypeProvider, 6 coroutineDispatchers, 7 reportDelegate, 8
        // uiLanguageProvider, 9 urlChecker, 10 urlProvider, and any other id webParamsProvider.
        // For example, classId 11 and classId -1 both yield webParamsProvider.
        switch (this.classId) {
            // Cases 0 and 1 return the field without the checkNotNullFromProvides call that every
            // other branch makes.
            case 0:
                return this.module.flags;
            case 1:
                return this.module.applicationContext;
            case 2: {
                SlothAuthCookieProviderImpl authCookieProvider = this.module.authCookieProvider;
                UtilsKt.checkNotNullFromProvides(authCookieProvider);
                return authCookieProvider;
            }
            case 3: {
                SlothAuthDelegateImpl authDelegate = this.module.authDelegate;
                UtilsKt.checkNotNullFromProvides(authDelegate);
                return authDelegate;
            }
            case 4: {
                SlothBaseUrlProviderImpl baseUrlProvider = this.module.baseUrlProvider;
                UtilsKt.checkNotNullFromProvides(baseUrlProvider);
                return baseUrlProvider;
            }
            case 5: {
                SlothConnectionTypeImpl connectionTypeProvider = this.module.connectionTypeProvider;
                UtilsKt.checkNotNullFromProvides(connectionTypeProvider);
                return connectionTypeProvider;
            }
            case 6: {
                CoroutineDispatchers coroutineDispatchers = this.module.coroutineDispatchers;
                UtilsKt.checkNotNullFromProvides(coroutineDispatchers);
                return coroutineDispatchers;
            }
            case 7: {
                SlothReportDelegate reportDelegate = this.module.reportDelegate;
                UtilsKt.checkNotNullFromProvides(reportDelegate);
                return reportDelegate;
            }
            case 8: {
                UiLanguageProvider uiLanguageProvider = this.module.uiLanguageProvider;
                UtilsKt.checkNotNullFromProvides(uiLanguageProvider);
                return uiLanguageProvider;
            }
            case 9: {
                SlothUrlCheckerImpl urlChecker = this.module.urlChecker;
                UtilsKt.checkNotNullFromProvides(urlChecker);
                return urlChecker;
            }
            case 10: {
                SlothUrlProvider urlProvider = this.module.urlProvider;
                UtilsKt.checkNotNullFromProvides(urlProvider);
                return urlProvider;
            }
            // Catches every id not matched above, so an unlisted id returns webParamsProvider
            // instead of throwing.
            default: {
                SlothWebParamsProviderImpl webParamsProvider = this.module.webParamsProvider;
                UtilsKt.checkNotNullFromProvides(webParamsProvider);
                return webParamsProvider;
            }
        }
    }
}

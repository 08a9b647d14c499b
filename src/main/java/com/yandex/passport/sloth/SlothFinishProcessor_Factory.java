/*
 * Builds one of two sloth objects through a single Dagger factory: classId 0 makes a
 * SlothFinishProcessor and any other value a SlothUrlProcessor. The constructor used fixes the
 * classId, and the two constructors differ only in where the dagger.internal.Provider sits in the
 * parameter list. Fields are named after the SlothFinishProcessor inputs, but in the
 * SlothUrlProcessor branch they carry other types, so the position of each provider passed in must
 * match the casts in get().
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.url.SlothUrlChecker;
import com.yandex.passport.sloth.url.SlothUrlProcessor;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SlothFinishProcessor_Factory implements Factory {
    // 0 builds a SlothFinishProcessor, any other value a SlothUrlProcessor.
    public final int classId;
    public final InstanceFactory paramsProvider;
    public final Provider byCookieAuthorizerProvider;
    public final Provider cookieManagerProvider;
    public final Provider reporterProvider;
    public final dagger.internal.Provider coroutineScopeProvider;
    public final Provider eventSenderProvider;

    /**
     * Selects the SlothUrlProcessor branch; the fifth argument, the dagger Provider, ends up in
     * coroutineScopeProvider and supplies the SlothErrorProcessor, while the sixth feeds
     * eventSenderProvider with the SlothReporter.
     */
    public SlothFinishProcessor_Factory(InstanceFactory instanceFactory, Provider provider, Provider provider2, Provider provider3, dagger.internal.Provider provider5, Provider provider4) {
        this.classId = 1;
        this.paramsProvider = instanceFactory;
        this.byCookieAuthorizerProvider = provider;
        this.cookieManagerProvider = provider2;
        this.reporterProvider = provider3;
        this.coroutineScopeProvider = provider5;
        this.eventSenderProvider = provider4;
    }

    /**
     * Selects the SlothFinishProcessor branch, with the dagger Provider last supplying the
     * SlothCoroutineScope.
     */
    public SlothFinishProcessor_Factory(InstanceFactory instanceFactory, Provider provider, Provider provider2, Provider provider3, Provider provider4, dagger.internal.Provider provider5) {
        this.classId = 0;
        this.paramsProvider = instanceFactory;
        this.byCookieAuthorizerProvider = provider;
        this.cookieManagerProvider = provider2;
        this.reporterProvider = provider3;
        this.eventSenderProvider = provider4;
        this.coroutineScopeProvider = provider5;
    }

    @Override
    public final Object get() {
        // Every provider is asked again on each get(), so a new processor is built per call from
        // whatever the providers return.
        switch (this.classId) {
            case 0:
                {
                    SlothParams params = (SlothParams) this.paramsProvider.get();
                    SlothAuthDelegateImpl authDelegate = (SlothAuthDelegateImpl) this.byCookieAuthorizerProvider.get();
                    SlothCookieManager cookieManager = (SlothCookieManager) this.cookieManagerProvider.get();
                    SlothReporter reporter = (SlothReporter) this.reporterProvider.get();
                    SlothEventSender eventSender = (SlothEventSender) this.eventSenderProvider.get();
                    SlothCoroutineScope coroutineScope = (SlothCoroutineScope) this.coroutineScopeProvider.get();
                    return new SlothFinishProcessor(params, authDelegate, cookieManager, reporter, eventSender, coroutineScope);
                }
            default:
                {
                    SlothParams params = (SlothParams) this.paramsProvider.get();
                    // Field names do not fit this branch: byCookieAuthorizerProvider gives the
                    // base URL provider, cookieManagerProvider the URL checker and
                    // reporterProvider the SlothFinishProcessor.
                    SlothBaseUrlProviderImpl baseUrlProvider = (SlothBaseUrlProviderImpl) this.byCookieAuthorizerProvider.get();
                    SlothUrlChecker urlChecker = (SlothUrlChecker) this.cookieManagerProvider.get();
                    SlothFinishProcessor finishProcessor = (SlothFinishProcessor) this.reporterProvider.get();
                    SlothErrorProcessor errorProcessor = (SlothErrorProcessor) this.coroutineScopeProvider.get();
                    SlothReporter reporter = (SlothReporter) this.eventSenderProvider.get();
                    return new SlothUrlProcessor(params, baseUrlProvider, urlChecker, finishProcessor, errorProcessor, reporter);
                }
        }
    }
}

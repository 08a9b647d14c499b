/*
 * Produces the result of the get-user-id-url method by running a ByteChannelsKt$copyToBoth$1 block
 * under BlockingCatching.runBlockingCatching. The block receives the method and this performer,
 * through which it can reach the account manager, base URL dispatcher, authorization URL use case,
 * UI language provider and web params provider held in the fields.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetUserIdUrl;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;

import io.ktor.util.ByteChannelsKt$copyToBoth$1;

public final class GetUserIdUrlPerformer implements MethodPerformer {

    public final BaseUrlDispatcher baseUrlDispatcher;
    public final CurrentAccountManager currentAccountManager;
    public final GetAuthorizationUrlUseCase getAuthorizationUrlUseCase;
    public final UiLanguageProvider uiLanguageProvider;
    public final SlothWebParamsProviderImpl webParamsProvider;

    /**
     * Parameter order differs from field order, with the account manager first and the dispatcher
     * second, so wiring code must follow this signature rather than the field list.
     */
    public GetUserIdUrlPerformer(
            final CurrentAccountManager currentAccountManager,
            final BaseUrlDispatcher baseUrlDispatcher,
            final GetAuthorizationUrlUseCase getAuthorizationUrlUseCase,
            final UiLanguageProvider uiLanguageProvider,
            final SlothWebParamsProviderImpl webParamsProvider) {
        this.currentAccountManager = currentAccountManager;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.getAuthorizationUrlUseCase = getAuthorizationUrlUseCase;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        Method$GetUserIdUrl getUserIdUrl = (Method$GetUserIdUrl) method;
        // Unlike the Store$wireWith$1 performers, this block takes no trailing integer, only the
        // method, the performer and null.
        return BlockingCatching.runBlockingCatching(
                new ByteChannelsKt$copyToBoth$1(getUserIdUrl, this, null));
    }

}

/*
 * Turns auto-login off. For each ModernAccount in the list passed to run, it sets the per-uid
 * auto-login-disabled preference. It then sets one flag in PreferenceStorage that does not depend
 * on any account to true, and returns a boxed Unit. The work runs on the default dispatcher.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.PreferenceStorage$ByUid;

import java.util.List;

import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

public final class DisableAutoLoginUseCase extends ResultAwareUseCase {
    public final PreferenceStorage preferenceStorage;

    public DisableAutoLoginUseCase(CoroutineDispatchers dispatchers, PreferenceStorage preferenceStorage) {
        super(((CoroutineDispatchersImpl) dispatchers).default_);
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public Object run(Object o, Continuation continuation) {
        // An empty list skips the loop, but the shared flag below is still set.
        List<?> accounts = (List<?>) o;
        for (Object account : accounts) {
            new PreferenceStorage$ByUid(preferenceStorage, ((ModernAccount) account).uid).setAutoLoginDisabled(true);
        }

        AliceRecognizerBase delegate = preferenceStorage.isAutoLoginFromCredentialManagerDisabled$delegate;
        // The descriptor at index 6 of $$delegatedProperties is passed as the property argument
        // when writing TRUE through the delegate held in
        // isAutoLoginFromCredentialManagerDisabled$delegate.
        KProperty property = PreferenceStorage.$$delegatedProperties[6];
        delegate.setValue(preferenceStorage, Boolean.TRUE, property);
        return ResultBoxAppKt.boxResult(Unit.INSTANCE);
    }
}

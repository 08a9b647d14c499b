/*
 * Sets or clears the current account in preference storage and reports the change. With a uid, the
 * account is looked up through the accounts retriever and the call fails with
 * PassportAccountNotFoundException if none matches. Otherwise the stored name is cleared, the uid
 * is written and the set is reported. With null, both name and uid are cleared and the clearing is
 * reported. Failures, including timeouts, come back as a Result failure, while other cancellations
 * propagate.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.TimeoutCancellationException;

import ru.yandex.json.BaseHomeParser;

/**
 * Sets or removes the current account from the [CurrentAccountStorage].
 * Passing [null] stands for the removal of the current account,
 * [Uid] for setting the current account.
 */
public final class SetCurrentAccountUseCase extends ResultAwareUseCase {

    public final AccountsRetriever accountsRetriever;
    public final CurrentAccountStorage currentAccountStorage;
    public final EventReporter eventReporter;

    public SetCurrentAccountUseCase(CoroutineDispatchers coroutineDispatchers, AccountsRetriever accountsRetriever, CurrentAccountStorage currentAccountStorage, EventReporter eventReporter) {
        // The cast requires a CoroutineDispatchersImpl; any other implementation throws
        // ClassCastException here, and the use case runs on its default_ dispatcher.
        super(((CoroutineDispatchersImpl) coroutineDispatchers).default_);
        this.accountsRetriever = accountsRetriever;
        this.currentAccountStorage = currentAccountStorage;
        this.eventReporter = eventReporter;
    }

    @Override
    public final Object run(Object params, Continuation continuation) {
        // The cast sits outside the try, so a params value that is neither a Uid nor null throws
        // instead of becoming a Result failure.
        Uid uid = (Uid) params;
        EventReporter eventReporter = this.eventReporter;
        CurrentAccountStorage currentAccountStorage = this.currentAccountStorage;
        Object result;
        try {
            if (uid != null) {
                // A null result means no modern account in the retrieved list has this uid.
                ModernAccount modernAccount = accountsRetriever.retrieve().getModernAccount(uid);
                if (modernAccount == null) {
                    // The throw happens before any storage write, so a missing account leaves the
                    // stored name and uid unchanged and the caller gets a Result failure.
                    throw new PassportAccountNotFoundException(uid);
                }
                PreferenceStorage preferenceStorage = currentAccountStorage.preferenceStorage;
                BaseHomeParser currentAccountNameDelegate = preferenceStorage.currentAccountName$delegate;
                KProperty[] delegatedProperties = PreferenceStorage.$$delegatedProperties;
                // Both branches null the stored name, so after the call only the uid field records
                // the current account.
                currentAccountNameDelegate.setValue(preferenceStorage, null, delegatedProperties[1]);
                preferenceStorage.currentAccountUid$delegate.setValue(preferenceStorage, uid, delegatedProperties[2]);
                // The event is reported only after both writes succeed; a write that throws skips
                // the report.
                eventReporter.reportCurrentAccountSet(modernAccount);
            } else {
                PreferenceStorage preferenceStorage = currentAccountStorage.preferenceStorage;
                BaseHomeParser currentAccountNameDelegate = preferenceStorage.currentAccountName$delegate;
                KProperty[] delegatedProperties = PreferenceStorage.$$delegatedProperties;
                currentAccountNameDelegate.setValue(preferenceStorage, null, delegatedProperties[1]);
                preferenceStorage.currentAccountUid$delegate.setValue(preferenceStorage, null, delegatedProperties[2]);
                eventReporter.reportClearCurrentAccount();
            }
            result = Unit.INSTANCE;
        } catch (TimeoutCancellationException e) {
            result = new Result.Failure(e);
        } catch (CancellationException e) {
            // Other cancellations are rethrown so the coroutine's cancellation is not swallowed as
            // a result.
            throw e;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // Boxes either Unit or the failure so the caller receives a Result.
        return ResultBoxAppKt.boxResult(result);
    }
}

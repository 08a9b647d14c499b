/*
 * ViewModel factory that builds a ChatListViewModel from the four dependencies passed to its
 * constructor. Each create call returns a new view model, and every such model shares the same
 * storage, background dispatcher, account provider and AliceHost.
 */
package com.yandex.alice.list.alice2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.alice.AliceHost;
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl;
import com.yandex.alicekit.core.auth.AccountInfoProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final AliceDialogsStorageV2Impl aliceDialogsStorage;

    public final CoroutineDispatcher backgroundDispatcher;

    public final AccountInfoProvider accountInfoProvider;

    /**
     * Typed as AliceHost and passed as the fourth argument of the ChatListViewModel constructor.
     */
    public final AliceHost defaultModelTypeProvider;

    public ChatListViewModelFactory(AliceDialogsStorageV2Impl aliceDialogsStorage,
            CoroutineDispatcher backgroundDispatcher,
            AccountInfoProvider accountInfoProvider,
            AliceHost defaultModelTypeProvider) {
        this.aliceDialogsStorage = aliceDialogsStorage;
        this.backgroundDispatcher = backgroundDispatcher;
        this.accountInfoProvider = accountInfoProvider;
        this.defaultModelTypeProvider = defaultModelTypeProvider;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        AccountInfoProvider accountInfoProvider = this.accountInfoProvider;
        AliceHost defaultModelTypeProvider = this.defaultModelTypeProvider;
        AliceDialogsStorageV2Impl aliceDialogsStorage = this.aliceDialogsStorage;
        CoroutineDispatcher backgroundDispatcher = this.backgroundDispatcher;
        return new ChatListViewModel(aliceDialogsStorage, backgroundDispatcher, accountInfoProvider,
                defaultModelTypeProvider);
    }
}

package com.yandex.auth.authenticator.repository

import com.yandex.auth.authenticator.data_source.AccountsDataSource
import com.yandex.auth.authenticator.models.Account

/**
 * The three-argument store lets callers allow an empty list or save only the container. It returns
 * a Boolean to report success.
 */
interface IAccountsRepository : AccountsDataSource<Account> {

    override fun load(): List<Account>

    /**
     * Сохраняет контейнер и опционально секреты.
     *
     * @param list список аккаунтов для сохранения
     * @param allowEmptyContainerSaving разрешить сохранять пустой список
     * @param updateSecrets сохранять ли секреты? Если false - сохраняет только контейнер.
     */
    fun store(
        list: List<Account>,
        allowEmptyContainerSaving: Boolean,
        updateSecrets: Boolean,
    ): Boolean
}

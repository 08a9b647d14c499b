/*
 * Adds a store variant that can explicitly allow saving an empty list of account blueprints.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.AccountBlueprint

interface IAccountsFileSystemDataSource : AccountsDataSource<AccountBlueprint> {

    fun store(list: List<AccountBlueprint>, allowEmptyContainerSaving: Boolean): Boolean
}

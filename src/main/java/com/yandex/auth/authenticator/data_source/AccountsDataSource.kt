package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.Id

/** A stored list of accounts, known by their ids. */
interface AccountsDataSource<T> : DataSource<Id, T>

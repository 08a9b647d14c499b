/*
 * Contract for a store of secrets keyed by Id. It loads the whole map at once and changes single
 * entries: adding a secret, updating its counter or pin, and deleting it. Every mutating call
 * reports success as a Boolean.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter

interface ISecretsSecureStorageDataSource {

    fun loadAll(): Map<Id, Secret>?

    fun put(id: Id, secret: Secret): Boolean

    fun updateCounter(id: Id, counter: Counter): Boolean

    fun updatePin(id: Id, pin: Pin?): Boolean

    fun isEmpty(): Boolean

    fun delete(id: Id): Boolean

    fun clear(): Boolean

    fun upgradeAccounts(): Boolean
}

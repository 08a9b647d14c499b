/*
 * Narrows the generic list store to Service values with Any as its ID type, restating its members
 * without adding any.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.Service

interface IServicesFileSystemDataSource : DataSource<Any, Service> {

    override fun clear(): Boolean

    override val containerExists: Boolean

    override fun load(): List<Service>?

    override fun store(list: List<Service>): Boolean
}

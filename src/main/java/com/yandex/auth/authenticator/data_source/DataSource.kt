/*
 * Contract for stores that save, load and clear a whole list at once; ID appears in no member.
 */
package com.yandex.auth.authenticator.data_source

interface DataSource<ID, T> {
    fun store(list: List<T>): Boolean
    fun clear(): Boolean
    fun load(): List<T>?
    val containerExists: Boolean
}

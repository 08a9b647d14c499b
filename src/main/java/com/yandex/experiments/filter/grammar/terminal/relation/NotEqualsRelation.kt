/*
 * Stores one value that suspend get/set read and replace, and relate reports whether a given value
 * differs from it by equals.
 */
package com.yandex.experiments.filter.grammar.terminal.relation

import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.talnetro.certificatetransparency.loglist.RawLogListResult

class NotEqualsRelation(private var mValue: Any?) : Relation<Any?>, DataSource<Any?> {
    constructor() : this(null)

    override suspend fun get(): Any? {
        return mValue
    }

    override suspend fun isValid(value: Any?): Boolean {
        return value is RawLogListResult.Success
    }

    override fun relate(value: Any?): Boolean {
        // Needs a non-null stored value, or the !! throws.
        return !mValue!!.equals(value)
    }

    override suspend fun set(value: Any?) {
        mValue = value
    }
}

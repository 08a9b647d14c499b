package ru.talnetro.certificatetransparency.datasource

/** A place that holds one value (a log list, a cached copy of it): read, stored and checked. */
interface DataSource<Value> {
    suspend fun get(): Value?

    suspend fun set(value: Value)

    suspend fun isValid(value: Value?): Boolean

    /**
     * This source in front of [other]: a value that isn't valid here is read from [other] instead,
     * and a valid one from [other] is stored here.
     */
    fun compose(other: DataSource<Value>): DataSource<Value> {
        val first = this
        return object : DataSource<Value> {
            override suspend fun get(): Value? {
                val value = first.get()
                if (first.isValid(value)) return value
                val fetched = other.get()
                if (fetched != null && other.isValid(fetched)) first.set(fetched)
                return fetched
            }

            override suspend fun set(value: Value) {
                first.set(value)
                other.set(value)
            }

            override suspend fun isValid(value: Value?): Boolean = first.isValid(value)
        }
    }
}

/*
 * Wraps one of several fixed behaviours, chosen by the constructor id, in a callback that takes
 * one untyped argument. Ids 0 to 4 cast the argument to Unit and id 5 casts it to Throwable, so
 * any other argument type throws ClassCastException. Every id other than 0 to 6 takes the else
 * branch. The companion shares instances for ids 0 to 5 only, so a failing callback needs a new
 * instance.
 */
package ru.rustore.sdk.appupdate

import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.reactive.single.SingleEmitterImpl

// Ids 0 to 5 ignore their argument; 6 and 7 fail the given emitter
class EmitterCallback(private val classId: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> value as Unit
            1 -> value as Unit
            2 -> value as Unit
            3 -> value as Unit
            4 -> value as Unit
            5 -> value as Throwable
            6 -> (value as SingleEmitterImpl<Any?>).error(RuStoreException("update not available"))
            else -> (value as SingleEmitterImpl<Any?>).error(IllegalStateException("AppUpdateInfo object is already used. Call the method getAppUpdateInfo() again"))
        }
    }

    companion object {
        val UNIT_NOOP = EmitterCallback(0)
        val UNIT_1= EmitterCallback(1)
        val UNIT_2 = EmitterCallback(2)
        val UNIT_3= EmitterCallback(3)
        val UNIT_4 = EmitterCallback(4)
        val ERROR_NOOP = EmitterCallback(5)
    }
}

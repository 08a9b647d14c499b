/*
 * Adapts a FacadeSupplier to a Provider. For every classId, get() calls the wrapped supplier and
 * casts its result to String?, so a non-null result that is not a string throws.
 */
package com.yandex.smartcamera.search

import javax.inject.Provider

class FacadeSupplierProvider(
    private val innerArg: FacadeSupplier,
    @JvmField
    val classId: Int
) : Provider<Any> {
    override fun get(): Any? {
        when (classId) {
            0 -> return innerArg.invoke() as String?
            1 -> return innerArg.invoke() as String?
            2 -> return innerArg.invoke() as String?
            3 -> return innerArg.invoke() as String?
            else -> return innerArg.invoke() as String?
        }
    }
}

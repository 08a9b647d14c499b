@file:JvmName("PropertyKt")
@file:JvmMultifileClass

package com.evraro.cookies

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.YSError

/** A result that holds [value]. */
fun resultValue(value: Any?): Result = Result(value, null)

/** A result that failed with [error]. */
fun resultError(error: YSError): Result = Result(null, error)

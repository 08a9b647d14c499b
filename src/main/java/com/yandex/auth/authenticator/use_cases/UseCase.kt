/*
 * Common contract for suspending operations that take one argument and return one result.
 */
package com.yandex.auth.authenticator.use_cases

interface UseCase<in Arguments, out Result> {
    suspend fun execute(arguments: Arguments): Result
}

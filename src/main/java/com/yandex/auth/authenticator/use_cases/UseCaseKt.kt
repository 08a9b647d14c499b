/*
 * Lets use cases whose argument type is Unit be called without an argument.
 */
package com.yandex.auth.authenticator.use_cases

suspend inline fun <Result> UseCase<Unit, Result>.execute(): Result {
    return execute(Unit)
}

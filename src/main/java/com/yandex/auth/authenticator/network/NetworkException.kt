/*
 * Wraps a server Error; the message lists its errors, comma-separated.
 */
package com.yandex.auth.authenticator.network

class NetworkException(val error: Error) : Exception("Server errors: " + error.errors.joinToString())

/*
 * Converts a Uid to an Id with the same string value.
 */
package com.yandex.auth.authenticator.models

fun Uid.asId(): Id = Id(value)

/*
 * Holds one token string whose getter and setter both synchronize on the instance.
 */
package com.yandex.quark.antirobot

class SyncValidatorTokenProvider {
    @set:Synchronized
    @get:Synchronized
    var token: String = ""
}

/*
 * Supplies host strings for the passport API, the mobile proxy and the registrator.
 */
package com.yandex.auth.authenticator.network

interface IHostProvider {
    val passportApi: String
    val mobileProxy: String
    val registrator: String
}

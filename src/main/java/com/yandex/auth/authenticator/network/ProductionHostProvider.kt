/*
 * Fixed production base URLs for the passport API, registrator and mobile proxy, each returned by
 * a constant getter.
 */
package com.yandex.auth.authenticator.network

object ProductionHostProvider : IHostProvider {
  override val passportApi: String
    get() = "https://id.accounts.example/"

  override val registrator: String
    get() = "https://registrator.mobile.example/"

  override val mobileProxy: String
    get() = "https://mobileproxy.accounts.example/"
}

/*
 * Fixed release-candidate base URLs; the registrator host is the same one the production provider
 * returns.
 */
package com.yandex.auth.authenticator.network

object RcHostProvider : IHostProvider {
  override val passportApi: String
    get() = "https://id-rc.accounts.example/"

  override val registrator: String
    get() = "https://registrator.mobile.example/"

  override val mobileProxy: String
    get() = "https://mobileproxy-rc.accounts.example/"
}

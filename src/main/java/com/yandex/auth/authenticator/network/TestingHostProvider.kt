/*
 * Fixed testing base URLs; registrator and mobileProxy both return the same mobile proxy test
 * host.
 */
package com.yandex.auth.authenticator.network

object TestingHostProvider : IHostProvider {
  override val passportApi: String
    get() = "https://id-test.accounts.example/"

  override val registrator: String
    get() = "https://mobileproxy-test.accounts.example/"

  override val mobileProxy: String
    get() = "https://mobileproxy-test.accounts.example/"
}

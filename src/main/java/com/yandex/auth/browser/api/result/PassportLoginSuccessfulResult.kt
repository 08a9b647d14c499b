/*
 * Login succeeded; loginData tells which account and what came with it.
 */
package com.yandex.auth.browser.api.result

data class PassportLoginSuccessfulResult(val loginData: PassportLoginData) : PassportLoginResult

/*
 * Login was cancelled; there is no data, so one object serves.
 */
package com.yandex.auth.browser.api.result

data object PassportLoginCancelledResult : PassportLoginResult

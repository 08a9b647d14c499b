package com.yandex.auth.browser.impl.result

import com.yandex.auth.browser.api.result.PassportLoginResult

/** A login result that, once set, is delivered in place of the real one. */
class FakeLoginResult(@Volatile var value: PassportLoginResult?)

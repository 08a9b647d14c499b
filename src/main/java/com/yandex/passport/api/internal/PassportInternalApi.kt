package com.yandex.passport.api.internal

import com.yandex.passport.api.PassportApi

/** The passport API of the maker's own applications, which may override the library's experiments. */
interface PassportInternalApi : PassportApi

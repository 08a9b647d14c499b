package com.yandex.passport.api

/** The passport API an application holds; its callers reach the members through the implementation. */
interface PassportApi

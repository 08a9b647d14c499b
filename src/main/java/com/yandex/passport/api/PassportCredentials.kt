package com.yandex.passport.api

/** An application's client id and secret at the passport backend, as the application hands them in. */
interface PassportCredentials

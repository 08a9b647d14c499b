package com.yandex.passport.api

/** A social network to sign in through. No file of the tree names one of its values yet. */
enum class PassportSocialConfiguration

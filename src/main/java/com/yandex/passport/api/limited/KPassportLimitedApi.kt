package com.yandex.passport.api.limited

/** The part of the passport API kept for the host's own apps; callers call none of its members yet. */
interface KPassportLimitedApi

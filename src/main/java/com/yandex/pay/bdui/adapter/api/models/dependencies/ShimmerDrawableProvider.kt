package com.yandex.pay.bdui.adapter.api.models.dependencies

/** Gives the BDUI library the drawable shown while content loads; no file calls a member of it. */
interface ShimmerDrawableProvider

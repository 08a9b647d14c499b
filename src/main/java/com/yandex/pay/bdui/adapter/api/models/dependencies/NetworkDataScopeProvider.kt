package com.yandex.pay.bdui.adapter.api.models.dependencies

/** Gives the BDUI library the scope its network data loads run in; no file calls a member of it. */
interface NetworkDataScopeProvider

package com.yandex.pay.bdui.adapter.api.models.dependencies

/** Creates the factory delegate for the host's custom views in BDUI layouts; no file calls a member of it. */
interface CustomViewFactoryDelegateCreator

package com.yandex.pay.bdui.adapter.api.models.dependencies

/** Configuration of one host custom view, keyed by its type name in BduiDependencies.Core; no file reads a member of it. */
interface CustomViewConfig

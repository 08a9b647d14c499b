package com.yandex.pay.bdui.adapter.api.models.dependencies

/** Analytics sink given to the BDUI library (BduiDependencies.Core.metrica); no file calls a member of it. */
interface BduiMetrica

package com.yandex.iot.js

/*
 * The promise that a JavaScript handler completes, under the name the iot handlers import.
 */
typealias Promise = com.yandex.imagesearch.qr.ui.`QrResultViewController$$ExternalSyntheticLambda5`

package com.yandex.imagesearch.qr.ui

/*
 * Other names under which callers reach the promise that a JavaScript handler completes.
 */

typealias QrResultViewControllerLambda5 = `QrResultViewController$$ExternalSyntheticLambda5`

typealias Promise = `QrResultViewController$$ExternalSyntheticLambda5`

typealias QrResultViewControllerPromise = `QrResultViewController$$ExternalSyntheticLambda5`

typealias QrResultViewControllerPromiseCompleter = `QrResultViewController$$ExternalSyntheticLambda5`

typealias JsPromise = `QrResultViewController$$ExternalSyntheticLambda5`

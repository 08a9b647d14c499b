package com.yandex.smartcamera.search.multimodal

/**
 * What the results page's JavaScript bridge reports to: [a] is the multimodal controller that
 * injected it (the bridge sends the page's events to that controller's store).
 */
class MultimodalJsListener(@JvmField val a: Any)

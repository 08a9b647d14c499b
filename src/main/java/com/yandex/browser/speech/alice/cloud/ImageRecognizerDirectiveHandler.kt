package com.yandex.browser.speech.alice.cloud

/** Hands the cloud's image recognizer directive, as an image search uri, to the cloud's uri handler. */
class ImageRecognizerDirectiveHandler(@JvmField val uriHandler: AliceCloudUriHandlerWrapper)

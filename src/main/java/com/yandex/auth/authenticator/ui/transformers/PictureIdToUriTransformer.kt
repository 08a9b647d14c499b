package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.network.IHostProvider
import com.yandex.auth.authenticator.ui.DeviceDensity

/** The image URI of a login picture, by its id, for the device's density. */
class PictureIdToUriTransformer(
    private val density: DeviceDensity,
    private val hostProvider: IHostProvider,
) : Transformer<Int, Uri> {
    // The picture URL's form (host, path, density suffix) is in no file.
    override fun transform(input: Int): Uri = throw IllegalStateException("body in no file")
}

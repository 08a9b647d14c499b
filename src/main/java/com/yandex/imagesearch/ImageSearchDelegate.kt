package com.yandex.imagesearch

import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** Receives the image search screen's events; its implementers decide what each one does. */
interface ImageSearchDelegate {

    /** The search configuration as it stood when a new search was asked for. */
    interface ConfigurationSnapshot

    /** A QR code configuration event of the launch. */
    interface LaunchConf

    fun onImageSearched()

    fun newSearch(
        urlParameters: String,
        configuration: ConfigurationSnapshot,
        source: String,
        isPartner: Boolean,
        cropRect: Rect?
    )

    fun onOAuthLoginSuccessful(fragment: ImageSearchFragment, callerId: String?, oauthToken: String?)

    fun onOverlayUserInteraction(action: String)

    fun onDisplaySearchPageResult(query: String)

    fun onShowFragmentIfHidden(manager: FragmentManager)

    fun onResult(returnData: Bundle)

    fun onImageSearchPoweredOffLayoutClick()

    fun onQrCodeConfigurationEvent(event: LaunchConf)
}

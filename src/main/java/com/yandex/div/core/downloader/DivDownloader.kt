package com.yandex.div.core.downloader

import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivPatch

/** Hears how the download of a patch ends. */
interface DivPatchDownloadCallback {
    fun onSuccess(patch: DivPatch)

    fun onFail()
}

/** Downloads the patches that actions of cards ask for. */
interface DivDownloader {
    fun downloadPatch(divView: Div2View, downloadUrl: String, callback: DivPatchDownloadCallback): LoadReference

    companion object {
        /** Downloads nothing: each patch fails at once. */
        @JvmField
        val STUB: DivDownloader = object : DivDownloader {
            override fun downloadPatch(divView: Div2View, downloadUrl: String, callback: DivPatchDownloadCallback): LoadReference {
                callback.onFail()
                return LoadReference { }
            }
        }
    }
}

/*
 * Builds and sends the OCR upload requests for OnlineTextDetector and supplies the query
 * parameters they carry. Both request branches parse a base URL from the detector's onlineConfig
 * and append smartcam query parameters through a second instance of this class with id 1. They
 * then attach the image as a JPEG multipart file at the configured quality and post it through the
 * detector's network client between reporter start and finish calls. The network result is
 * returned untyped and cast back by doRequest.
 */
package com.yandex.smartcamera.textcore.text.ocr

import android.net.Uri

import com.yandex.smartcam.util.appendSmartcamQueryParams
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcam.util.UserInfoBuilder
import com.yandex.smartcam.util.`StringUtilsKt$$ExternalSyntheticLambda0` as StringUtilsFunction
import com.yandex.smartcamera.textcore.text.Reporter

/**
 * Steps of [OnlineTextDetector] chosen by [classId]: 0 sends a crop OCR request,
 * 1 fills in the smartcam query parameters, any other id sends a full OCR request.
 */
class OnlineTextDetectorFunction(

    private val detector: OnlineTextDetector,
    private val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The input type depends on the id. Id 1 expects a QueryParamsBuilder and every other id
     * expects a WrappedImage, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
                       0 -> {
                           val image = p1 as WrappedImage
                           val online = detector.onlineConfig
                           // Crop requests target the URL held in the translation field.
                           val builder = Uri.parse(online.translation).buildUpon()
                           appendSmartcamQueryParams(
                               builder,
                               OnlineTextDetectorFunction(detector, 1)
                           )
                           val requestUrl = builder.build().toString()
                           val files = arrayOf(
                               image.toMultipartCompressedData(online.ocrJpegQuality, "image.jpg")
                           )
                           val reporter: Reporter = detector.reporter
                           // The finish report is skipped if postMultipart throws, since nothing
                           // here catches around the call.
                           reporter.reportOnlineCropOcrStart()
                           val result: NetworkClient.Result =
                               detector.netClient.postMultipart(requestUrl, files, emptyMap(), true)
                           reporter.reportOnlineCropOcrFinish()
                           result
                       }

                       1 -> {
                           (p1 as QueryParamsBuilder).run {
                               appInfo(detector.appInfoProvider)
                               userInfo(detector.userInfoProvider, StringUtilsFunction(16) as (UserInfoBuilder) -> Unit)
                           }
                           Unit
                       }

                       else -> {
                           val image = p1 as WrappedImage
                           val online = detector.onlineConfig
                           // Full requests differ from crop requests only in this URL field and in
                           // the reporter calls made around the post.
                           val builder = Uri.parse(online.recognitionLang).buildUpon()
                           appendSmartcamQueryParams(
                               builder,
                               OnlineTextDetectorFunction(detector, 1)
                           )
                           val requestUrl = builder.build().toString()
                           val files = arrayOf(
                               image.toMultipartCompressedData(online.ocrJpegQuality, "image.jpg")
                           )
                           val reporter: Reporter = detector.reporter
                           reporter.reportOnlineOcrStart(1)
                           val result: NetworkClient.Result =
                               detector.netClient.postMultipart(requestUrl, files, emptyMap(), true)
                           reporter.reportOnlineOcrFinish(1)
                           result
                       }
                   }
}

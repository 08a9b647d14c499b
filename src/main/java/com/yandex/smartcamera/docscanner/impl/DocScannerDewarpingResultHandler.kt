package com.yandex.smartcamera.docscanner.impl

import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult

/**
 * Hands a dewarping result to the result model for its document (moved, body unchanged, from the
 * merged QuarkImplLambda1 kind 13).
 */
class DocScannerDewarpingResultHandler(
  private val resultModel: DocScannerResultModelImpl,
  private val documentId: String
) : (ImageDewarperResult) -> Unit {

  override fun invoke(dewarpResult: ImageDewarperResult) {
    resultModel.`handleDewarpingResult$impl_release`(documentId, dewarpResult)
  }
}

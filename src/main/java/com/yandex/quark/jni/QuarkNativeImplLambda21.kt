/*
 * Disposable capturing a QuarkNativeImpl and a native pointer; dispose passes the pointer to the
 * promo-data body for classId 0 and to the flags body otherwise.
 */
package com.yandex.quark.jni

import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.jni.NativeSharedPtr

// Shared disposable lambda class; `$classId` selects which body runs.
internal class QuarkNativeImplLambda21(
  public val `this$0`: QuarkNativeImpl,
  public val `$ptr`: NativeSharedPtr,
  public val `$classId`: Int,
) : Disposable {

  override fun dispose() {
    when (`$classId`) {
      0 -> `this$0`.`providePromoLoaderPromoData$lambda-17`(`$ptr`)
      else -> `this$0`.`provideFlags$lambda-21`(`$ptr`)
    }
  }
}

/*
 * Captures a QuarkNativeImpl and a feature; on invoke, classId 0 calls the isFeatureSupported body
 * and every other value calls the isFeatureRegistered body.
 */
package com.yandex.quark.jni

import com.yandex.quark.features.SupportedFeature

// Shared lambda class; `$classId` selects which body runs.
internal class QuarkNativeImplLambda13(
  public val `this$0`: QuarkNativeImpl,
  public val `$feature`: SupportedFeature,
  public val `$classId`: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (`$classId`) {
    0 -> `this$0`.`isFeatureSupported$lambda-5`(`$feature`)
    else -> `this$0`.`isFeatureRegistered$lambda-6`(`$feature`)
  }
}

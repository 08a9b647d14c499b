/*
 * Captures a QuarkNativeImpl and a promo key; invoking runs getPromo for classId 0, loadPromo for
 * 1, and disableInstantPromoLoading for any other value.
 */
package com.yandex.quark.jni

// Shared lambda class; `$classId` selects which body runs.
internal class QuarkNativeImplLambda8(
  public val `this$0`: QuarkNativeImpl,
  public val `$promoPersistentKey`: String,
  public val `$classId`: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (`$classId`) {
    0 -> `this$0`.getPromo(`$promoPersistentKey`)
    1 -> `this$0`.loadPromo(`$promoPersistentKey`)
    else -> `this$0`.disableInstantPromoLoading(`$promoPersistentKey`)
  }
}

// Plain stand-in for the payment kit's native-route executor (billing client UI): a type only.
package com.yandex.payment.sdk.route;

/**
 * Plain stand-in for the payment kit's native-route executor (the billing client's UI): the kit's
 * factories only provide and hand it on, and no file calls a member of it.
 */
public final class NativeRoutesExecutor {
}

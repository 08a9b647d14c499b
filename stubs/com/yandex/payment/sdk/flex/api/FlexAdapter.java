// Plain stand-in for the payment kit's Flex adapter type (billing client UI): a type only.
package com.yandex.payment.sdk.flex.api;

/**
 * Plain stand-in for the payment kit's Flex adapter type (the billing client's UI): the kit's
 * factory only checks an adapter class against it, and no file calls a member of it.
 */
public interface FlexAdapter {
}

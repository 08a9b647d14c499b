/*
 * Declares an empty interface with no members, so implementers take on no obligations.
 */
package com.yandex.payment.sdk.core.impl;

public interface InternalPayingProcessing {
}

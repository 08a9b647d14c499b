package com.yandex.payment.common.data;

/**
 * The text a bind screen's snack bar shows. Has no members: nothing in the tree reads it beyond
 * DKBindOwnedCallbacks.showSnackBar's parameter type.
 */
public interface TextRes {
}

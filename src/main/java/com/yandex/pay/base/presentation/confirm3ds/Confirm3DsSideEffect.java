package com.yandex.pay.base.presentation.confirm3ds;

/**
 * Side effects that the 3DS confirmation screens post to their fragment.
 */
public abstract class Confirm3DsSideEffect {
}

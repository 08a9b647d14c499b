package com.yandex.payment.divkit.divkit_components;

/**
 * Declares no fields or members of its own: an empty div container item.
 */
public final class DivContainer {
}

/*
 * An interface with no members, implemented by the DivKit component.
 */
package com.yandex.payment.divkit.di;

public interface DivKitDeps {
}

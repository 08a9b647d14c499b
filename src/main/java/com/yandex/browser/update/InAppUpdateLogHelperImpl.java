/*
 * Memberless final class that controllers hold and hand to the install-state handler.
 */
package com.yandex.browser.update;

public final class InAppUpdateLogHelperImpl {
}

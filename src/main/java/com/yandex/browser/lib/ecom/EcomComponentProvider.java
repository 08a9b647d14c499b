/*
 * Declares two accessors, each returning a DivSovetnikComponent to the caller.
 */
package com.yandex.browser.lib.ecom;

import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent;

public interface EcomComponentProvider {
    DivSovetnikComponent getComponent();

    DivSovetnikComponent getCreatedComponent();
}

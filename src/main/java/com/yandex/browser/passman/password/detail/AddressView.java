/*
 * An EditView that also exposes setVisibility, which lets the address field be hidden or shown.
 */
package com.yandex.browser.passman.password.detail;

public interface AddressView extends EditView {
    void setVisibility(int visibility);
}

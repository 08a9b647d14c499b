/*
 * Stateless class with only an empty constructor, carrying no data or behaviour.
 */
package com.yandex.browser.setdefault.popup.div;

public final class FirstScreenDefaultBrowserDivReporterImpl {
    public FirstScreenDefaultBrowserDivReporterImpl() {
    }

}

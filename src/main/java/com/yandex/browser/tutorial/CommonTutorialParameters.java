/*
 * Gives a tutorial the layout resource id it uses.
 */
package com.yandex.browser.tutorial;

public interface CommonTutorialParameters {
    int getLayoutRes();
}

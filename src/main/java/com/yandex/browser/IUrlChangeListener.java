/*
 * A single callback that receives the URL that became active.
 */
package com.yandex.browser;

public interface IUrlChangeListener {
    void onActiveUrlChanged(String url);
}

/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.yandex.browser.ui;

public interface Translucent {

}

/*
 * Empty type that declares no methods, so implementing it requires nothing.
 */
package com.yandex.browser.inside.view;

public interface InsideTeaserDesignProvider {


}

/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.yandex.browser.alice.webui.di;

public interface AliceWebUiDependenciesCreate {
}

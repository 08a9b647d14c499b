/*
 * Common type shared by the Loading, Completed and Failure states.
 */
package com.yandex.browser.lib.slidepanel.details.web.loading;

public interface WebDetailsLoadingState {
}

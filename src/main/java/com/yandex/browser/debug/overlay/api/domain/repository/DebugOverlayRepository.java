/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.yandex.browser.debug.overlay.api.domain.repository;

public interface DebugOverlayRepository {

}

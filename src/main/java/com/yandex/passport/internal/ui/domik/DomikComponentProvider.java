/*
 * An empty interface with no methods, so implementing it adds no behavior.
 */
package com.yandex.passport.internal.ui.domik;

public interface DomikComponentProvider {
}

/*
 * Marker interface declaring no callback methods, so implementing it requires nothing.
 */
package com.yandex.quark.alice;

public interface AliceProListener {}

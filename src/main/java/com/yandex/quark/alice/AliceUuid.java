/*
 * Marker interface for an identifier that is either Known, with a string value, or Unknown.
 */
package com.yandex.quark.alice;

public interface AliceUuid {}

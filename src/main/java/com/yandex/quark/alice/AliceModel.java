/*
 * Marker interface with no methods, implemented by the Base, Pro and Unknown model classes.
 */
package com.yandex.quark.alice;

public interface AliceModel {}

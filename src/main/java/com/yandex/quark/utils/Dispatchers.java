/*
 * Interface with no members, implemented by the empty default class.
 */
package com.yandex.quark.utils;

public interface Dispatchers {
}

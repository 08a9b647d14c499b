/*
 * Interface that declares no members.
 */
package com.yandex.quark.utils.concurrent;

public interface AndroidThreadRunner {
}

/*
 * Two-valued enum naming the base and pro model kinds.
 */
package com.yandex.quark.alice;

public enum AliceModelType {
    BASE,
    PRO
}

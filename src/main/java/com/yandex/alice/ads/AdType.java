/*
 * Three ad kinds, listed in declaration order: PINNED, INLINED and RANDOM.
 */
package com.yandex.alice.ads;

public enum AdType {
    PINNED,
    INLINED,
    RANDOM,
}

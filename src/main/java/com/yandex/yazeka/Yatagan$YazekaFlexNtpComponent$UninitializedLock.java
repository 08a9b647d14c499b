/*
 * Empty marker placed in a component's cache field until the real instance is built. It also
 * serves as that field's lock.
 */
package com.yandex.yazeka;

public final class Yatagan$YazekaFlexNtpComponent$UninitializedLock {
}

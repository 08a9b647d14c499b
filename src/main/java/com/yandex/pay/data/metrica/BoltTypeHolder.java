/*
 * Holds a single volatile string that any thread can read or overwrite.
 */
package com.yandex.pay.data.metrica;

public final class BoltTypeHolder {

    public volatile String boltType;
}

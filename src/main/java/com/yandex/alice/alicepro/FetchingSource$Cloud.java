/*
 * Three distinct Cloud instances are created once when the class loads. Since they are separate
 * objects, only identity comparison tells them apart.
 */
package com.yandex.alice.alicepro;

public final class FetchingSource$Cloud extends FetchingSource {
    public static final FetchingSource$Cloud CLOUD_1;
    public static final FetchingSource$Cloud INSTANCE;
    public static final FetchingSource$Cloud CLOUD_3;

    static {
        CLOUD_1 = new FetchingSource$Cloud();
        INSTANCE = new FetchingSource$Cloud();
        CLOUD_3 = new FetchingSource$Cloud();
    }

}

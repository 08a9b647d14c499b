/*
 * Holds emptyData, one shared Data built from the stub cover, two empty strings, false and true.
 */
package com.yandex.music.view;

public abstract class DataKt {
    public static final Data emptyData = new Data(Cover$Stub.INSTANCE, "", "", false, true);
}

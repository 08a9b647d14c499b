/*
 * Attribute-id array through which OknyxView reads its styled size ratio at index 0.
 */
package com.yandex.alice.oknyx;

public abstract class R$styleable {

    public static final int[] OknyxView = {2130968762};

}

/*
 * Empty class with a ready-made INSTANCE and no state or behaviour.
 */
package ru.yandex.mt.translate.collections;

public final class CollectionDialogsStub {

    public static final CollectionDialogsStub INSTANCE = new CollectionDialogsStub();
}

package com.yandex.yazeka;

/**
 * What registering the yazeka menu button needs: the menu controller (a), the pilot service (b)
 * and the menu button registrator (c). Readers cast each slot to its type.
 */
public final class YazekaMenuButtonRegistratorImpl {
    public final Object a;
    public final Object b;
    public final Object c;

    public YazekaMenuButtonRegistratorImpl(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

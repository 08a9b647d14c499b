/*
 * Stateless AliceModel case shared through INSTANCE; with no equals override, instances compare by
 * identity.
 */
package com.yandex.quark.alice;

public final class AliceModel$Pro implements AliceModel {
        public static final AliceModel$Pro INSTANCE = new AliceModel$Pro();
    }

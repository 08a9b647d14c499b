/*
 * Stateless AliceModel case shared through INSTANCE; with no equals override, instances compare by
 * identity.
 */
package com.yandex.quark.alice;

public final class AliceModel$Unknown implements AliceModel {
        public static final AliceModel$Unknown INSTANCE = new AliceModel$Unknown();
    }

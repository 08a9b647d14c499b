/*
 * Stateless ShowCondition variant shared through a single static INSTANCE.
 */
package com.yandex.smartcamera.promo.base;

public final class ShowCondition$CustomCondition extends ShowCondition {
    public static final ShowCondition$CustomCondition INSTANCE = new ShowCondition$CustomCondition();
}

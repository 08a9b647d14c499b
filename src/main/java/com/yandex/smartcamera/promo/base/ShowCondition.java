package com.yandex.smartcamera.promo.base;

/**
 * When a promo may be shown: always, after a number of starts, or by the promo's own condition.
 */
public abstract class ShowCondition {
}

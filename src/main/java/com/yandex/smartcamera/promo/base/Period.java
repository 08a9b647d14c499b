package com.yandex.smartcamera.promo.base;

/**
 * When a promo may be shown: from a date (Period$From), until a date (Period$Until) or between two
 * dates (Period$Range), each bound inclusive.
 */
public abstract class Period {
}

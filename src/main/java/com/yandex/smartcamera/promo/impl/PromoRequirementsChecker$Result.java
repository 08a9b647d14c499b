package com.yandex.smartcamera.promo.impl;

/**
 * Three result values, one valid and two not-valid variants, in declaration order.
 */
public enum PromoRequirementsChecker$Result
{
    VALID, NOT_VALID_BLOCK, NOT_VALID_NEXT;

    PromoRequirementsChecker$Result()
    {
    }
}

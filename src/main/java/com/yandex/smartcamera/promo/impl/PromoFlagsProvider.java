package com.yandex.smartcamera.promo.impl;

/**
 * Wraps one boolean, fixed at construction, as automaticPromoEnabled.
 */
public final class PromoFlagsProvider
{
    public final boolean automaticPromoEnabled;


    public PromoFlagsProvider(boolean flag)
    {
        automaticPromoEnabled = flag;
    }
}

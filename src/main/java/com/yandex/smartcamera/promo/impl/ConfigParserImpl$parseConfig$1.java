/*
 * Holds one list reference, passed in at construction, in a public final field.
 */
package com.yandex.smartcamera.promo.impl;

import java.util.ArrayList;

public final class ConfigParserImpl$parseConfig$1
{
    public final ArrayList $promoList;


    public ConfigParserImpl$parseConfig$1(ArrayList arrayList)
    {
        this.$promoList = arrayList;
    }
}

/*
 * Owns one insertion-ordered map, created empty per instance and exposed as a public field.
 */
package com.yandex.smartcamera.promo.impl;

import java.util.LinkedHashMap;

public final class ExternalPromoRegistry
{

    public final LinkedHashMap _externalPromoProviders;


    public ExternalPromoRegistry()
    {
        _externalPromoProviders = new LinkedHashMap();
    }
}

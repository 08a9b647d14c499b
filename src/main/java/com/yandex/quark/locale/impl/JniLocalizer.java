/*
 * Final class implementing the empty Localizer interface, adding no members.
 */
package com.yandex.quark.locale.impl;

import com.yandex.quark.locale.Localizer;

public final class JniLocalizer implements Localizer {
}

/*
 * Implements the Div2 logger interface and overrides none of its methods.
 */
package com.yandex.smartcamera.promo.div;

import com.yandex.div.core.Div2Logger;

public final class PromoDivLogger implements Div2Logger {
}

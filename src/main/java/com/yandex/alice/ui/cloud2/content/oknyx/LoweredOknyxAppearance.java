/*
 * Empty marker type; its presence in an Optional lowers the oknyx container.
 */
package com.yandex.alice.ui.cloud2.content.oknyx;

public final class LoweredOknyxAppearance {
}

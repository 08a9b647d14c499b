/*
 * Declares an abstract View.OnClickListener with no members of its own.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.view.View;

public abstract class ReadabilityIcon$$ExternalSyntheticLambda0 implements View.OnClickListener {
}

/*
 * Immutable styling for drawing a card image. It holds two background colors, for the top-left and
 * bottom-right corners, a text color, and the bank and payment-system logos.
 */
package com.yandex.browser.passman.cardman;

import android.graphics.Bitmap;

public final class CreditCardImageStyle {

    public final Bitmap mBankLogo;
    public final int mBottomRightBackgroundColor;
    public final Bitmap mPaymentSystemLogo;
    public final int mTextColor;
    public final int mTopLeftBackgroundColor;

    public CreditCardImageStyle(int topLeftBackgroundColor, int bottomRightBackgroundColor, int textColor, Bitmap bankLogo, Bitmap paymentSystemLogo) {
        mTopLeftBackgroundColor = topLeftBackgroundColor;
        mBottomRightBackgroundColor = bottomRightBackgroundColor;
        mTextColor = textColor;
        mBankLogo = bankLogo;
        mPaymentSystemLogo = paymentSystemLogo;
    }

    /**
     * Static factory that passes its arguments straight to the constructor, in the same order.
     */
    public static CreditCardImageStyle create(int topLeftBackgroundColor, int bottomRightBackgroundColor, int textColor, Bitmap bankLogo, Bitmap paymentSystemLogo) {
        return new CreditCardImageStyle(topLeftBackgroundColor, bottomRightBackgroundColor, textColor, bankLogo, paymentSystemLogo);
    }
}

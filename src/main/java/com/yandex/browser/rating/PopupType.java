package com.yandex.browser.rating;

import android.content.Context;

/**
 * What the rating popup shows and does: its texts, whether it has a rating bar, what the primary
 * button does, and the popup type that follows it (null ends the chain).
 */
public abstract class PopupType {
    public abstract int getIdentifier();

    public abstract int getTitleRes();

    public abstract int getDescriptionRes();

    public abstract int getOkButtonRes();

    public abstract int getCancelButtonRes();

    public abstract boolean isAcceptButtonAlwaysClickable();

    public abstract boolean hasRatingBar();

    public abstract PopupType getTypeForNextWindow();

    public abstract void onOkButtonClicked(Context context, int rating);
}

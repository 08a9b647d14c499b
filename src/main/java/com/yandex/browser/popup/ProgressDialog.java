package com.yandex.browser.popup;

/**
 * A popup showing a title, a description, a progress bar and one button. The dialog's views are
 * updated from a {@link Bundle}.
 */
public final class ProgressDialog {

    private ProgressDialog() {}

    /**
     * One state of the dialog. progress runs from 0 to 100. With dismissOnTouch a touch outside
     * the dialog dismisses it.
     */
    public static final class Bundle {
        public final String titleText;
        public final String descriptionText;
        public final String buttonText;
        public final int progressColor;
        public final Runnable showCallback;
        public final Runnable closeCallback;
        public final int progress;
        public final boolean dismissOnTouch;

        public Bundle(String titleText, String descriptionText, String buttonText, int progressColor,
                Runnable showCallback, Runnable closeCallback, int progress, boolean dismissOnTouch) {
            this.titleText = titleText;
            this.descriptionText = descriptionText;
            this.buttonText = buttonText;
            this.progressColor = progressColor;
            this.showCallback = showCallback;
            this.closeCallback = closeCallback;
            this.progress = progress;
            this.dismissOnTouch = dismissOnTouch;
        }
    }
}

/*
 * Holds a ChooserActivity reference so LoaderController_Factory can receive the activity as a
 * dependency.
 */
package com.yandex.attachments.activity;

public final class ChooserActivityHolder {
    public final ChooserActivity activity;

    public ChooserActivityHolder(ChooserActivity chooserActivity) {
        this.activity = chooserActivity;
    }
}

/*
 * Adapts a Functions$wrap$3 into a view click listener. Every click invokes the function whatever
 * classId was given, since both switch branches make the same call.
 */
package com.yandex.browser.downloader;

import android.view.View;

import com.yandex.browser.base.utils.Functions$wrap$3;

public final class ImageDownloadSnackbarClickListener implements View.OnClickListener {
    public final int classId;
    public final Functions$wrap$3 function;

    public ImageDownloadSnackbarClickListener(final Functions$wrap$3 function, final int classId) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.classId) {
            default: {
                this.function.invoke();
                break;
            }
            case 0: {
                this.function.invoke();
            }
        }
    }
}

/*
 * Contract for a dialog body: init receives a container, a DialogBodyListener and a purpose code,
 * and DialogController calls onActivityDestroy on the body when it closes the dialog.
 */
package com.yandex.browser.passman.unlock;

import android.view.ViewGroup;

import com.yandex.ioc.ActivityDestroy;

public interface DialogBodyController extends ActivityDestroy {
    void init(ViewGroup viewGroup, DialogBodyListener listener, int purpose);
}

/*
 * Stores the Context of a PassmanBaseActivity, typed as a plain Context, and declares nothing
 * else.
 */
package com.yandex.browser.personaldata.ui.view;

import android.content.Context;

import com.yandex.browser.preferences.activities.PassmanBaseActivity;

public final class EditableTextViewFactory {
    public final Context context;

    public EditableTextViewFactory(PassmanBaseActivity context) {
        this.context = context;
    }
}

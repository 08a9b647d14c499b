/*
 * Supplies the translator FAB views: it inflates bro_fab_translate through BaseFabViewProvider and
 * returns the translator_tab_fab view found inside it.
 */
package com.yandex.browser.tabs.fab.translator;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.tabs.fab.BaseFabViewProvider;
import com.yandex.yazeka.R;

public final class FabTranslatorViewProvider extends BaseFabViewProvider {
    @Override
    public View doCreate() {
        return ViewUtils.findViewById(R.id.translator_tab_fab, super.doCreate());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.bro_fab_translate;
    }

    @Override
    public TextView getTextView() {
        // The label is searched under getView(), so it must sit inside translator_tab_fab.
        return (TextView) ViewUtils.findViewById(R.id.translator_tab_fab_text, getView());
    }

    public FabTranslatorViewProvider(Activity activity, int themeRes) {
        super(activity, themeRes);
    }
}

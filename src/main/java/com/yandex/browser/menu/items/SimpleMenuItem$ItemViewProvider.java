/*
 * Supplies the layout that a SimpleMenuItem's view is inflated from. In postCreate it attaches a
 * click listener for the item and writes the item's label into the text view.
 */
package com.yandex.browser.menu.items;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.yazeka.R;

public final class SimpleMenuItem$ItemViewProvider extends InflateViewProvider {
    public final SimpleMenuItem item;

    public SimpleMenuItem$ItemViewProvider(SimpleMenuItem simpleMenuItem, Activity activity) {
        super(activity, 0);
        this.item = simpleMenuItem;
    }

    // Inflated without a stub (class id 0), so no stub id is needed.
    @Override
    public final int getViewStubResource() {
        return 0;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.bro_menu_item;
    }

    @Override
    public final void postCreate(View view) {
        SimpleMenuItem simpleMenuItem = this.item;
        // mLabel is read here rather than in the constructor, because SimpleMenuItem builds this
        // provider before it assigns mLabel.
        view.setOnClickListener(new SimpleMenuItem$ItemClickListener(simpleMenuItem));
        ((TextView) findViewById(R.id.menu_item_text_view)).setText(simpleMenuItem.mLabel);
    }
}

/*
 * Builds the stories pager view on demand for one activity. It turns off overscroll effects and
 * gives the view a fixed resource id.
 */
package com.yandex.divpro.stories.pager;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.yandex.yazeka.R;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

public final class StoriesPagerViewProvider extends BaseViewProvider {

    public final ComponentActivity activity;

    public StoriesPagerViewProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View doCreate() {
        View stroies = new StoriesPagerView(activity);
        // With OVER_SCROLL_NEVER, no edge glow appears when swiping past the first or last story.
        stroies.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A fixed id lets the view be looked up and lets Android save and restore its state.
        stroies.setId(R.id.div_stories_view_pager);
        return stroies;
    }
}

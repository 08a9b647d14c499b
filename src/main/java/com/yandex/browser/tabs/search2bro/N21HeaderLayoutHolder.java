/*
 * Looks up the header views of the omnibox layout once and keeps direct references to them.
 * hideSupplementaryViews resets the header to a bare title by hiding the extra image and text
 * buttons and the menu, and by clearing the title's compound drawables.
 */
package com.yandex.browser.tabs.search2bro;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yandex.yazeka.R;

public final class N21HeaderLayoutHolder {

    public final SearchAppOmniboxView rootView;

    public final TextView headerView;

    public final ImageButton startImageButton;

    public final ImageButton endImageButtonFirst;

    public final ImageButton endImageButtonSecond;

    public final TextView startTextButton;

    public final TextView endTextButton;

    public final ImageButton menuButton;

    public N21HeaderLayoutHolder(final SearchAppOmniboxView rootView) {
        this.rootView = rootView;

        // Each lookup assumes the root view's layout contains the given ID; a missing ID leaves
        // the field null and fails later when it is used.
        headerView = rootView.findViewById(R.id.n21_header);

        startImageButton = rootView.findViewById(R.id.n21_header_button_start);
        endImageButtonFirst = rootView.findViewById(R.id.n21_header_button_end_first);
        endImageButtonSecond = rootView.findViewById(R.id.n21_header_button_end_second);

        startTextButton = rootView.findViewById(R.id.n21_text_button_start);
        endTextButton = rootView.findViewById(R.id.n21_text_button_end);

        menuButton = rootView.findViewById(R.id.n21_header_menu_button);
    }

    /**
     * Only hides views; showing any button again is left to callers, since nothing here restores
     * visibility.
     */
    public void hideSupplementaryViews() {
        startImageButton.setVisibility(View.GONE);
        endImageButtonFirst.setVisibility(View.GONE);
        endImageButtonSecond.setVisibility(View.GONE);

        startTextButton.setVisibility(View.GONE);
        endTextButton.setVisibility(View.GONE);

        menuButton.setVisibility(View.GONE);

        // Zero resource IDs remove the start, top, end and bottom drawables from the title.
        headerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}

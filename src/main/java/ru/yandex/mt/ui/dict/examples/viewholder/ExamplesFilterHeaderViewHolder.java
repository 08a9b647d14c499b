/*
 * Shows the examples header: a title marked as an accessibility heading and a horizontal strip of
 * filter tabs. The constructor builds the strip once with its own ExamplesTabFilterAdapter, layout
 * manager and item decoration. Each bindItem then replaces the adapter's tabs wholesale from the
 * ExamplesItem and selects the first tab again.
 */
package ru.yandex.mt.ui.dict.examples.viewholder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yandex.yazeka.R;

import java.util.List;

import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;
import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.NonInterceptedTouchRecyclerView;
import ru.yandex.mt.ui.dict.examples.ExamplesTabFilterAdapter;
import ru.yandex.mt.ui.dict.examples.ExamplesTabItemDecoration;
import ru.yandex.mt.ui.dict.items.ExamplesItem;
import ru.yandex.mt.ui.dict.MtUiDictItem;

import yads.ExamplesAdapterDelegate;

public final class ExamplesFilterHeaderViewHolder extends MtUiDictBaseViewHolder {
    public final ExamplesAdapterDelegate listener;
    public final TextView titleTextView;
    public final NonInterceptedTouchRecyclerView recyclerView;
    public final ExamplesTabFilterAdapter adapter;

    public ExamplesFilterHeaderViewHolder(View view, ExamplesAdapterDelegate listener, NewTranslateDialog dialog) {
        super(view);
        this.listener = listener;
        titleTextView = view.findViewById(R.id.mt_ui_dict_example_tabs_title);
        recyclerView = view.findViewById(R.id.mt_ui_dict_example_tabs);
        adapter = new ExamplesTabFilterAdapter(new e(this));
        recyclerView.setDisableInterceptTouchListener(dialog);
        // Horizontal and not reversed, so position 0 is the leftmost tab.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ExamplesTabItemDecoration(view.getResources(), 0));
    }

    /**
     * Throws ClassCastException for any item that is not an ExamplesItem.
     */
    @Override
    public final void bindItem(MtUiDictItem item) {
        bindItem((ExamplesItem) item);
    }

    public final void bindItem(ExamplesItem item) {
        SpannableString text = item.text;
        titleTextView.setText(text);
        ViewCompat.setAccessibilityHeading(this.titleTextView, true);

        List list = item.tabs;
        // Reset before the new tabs go in, so a recycled holder doesn't keep the previous item's
        // selected index.
        adapter.checkedPosition = 0;
        adapter.tabs.clear();
        adapter.tabs.addAll(list);
        // The whole list was replaced, so a full refresh is used rather than range notifications.
        adapter.notifyDataSetChanged();

        // Scrolling back to the start is only needed when there is more than one tab.
        if (list.size() > 1) {
            recyclerView.smoothScrollToPosition(0);
        }

        boolean isEmpty = list.isEmpty();
        // An empty tab list hides the strip with GONE, so it takes no layout space; the title
        // stays visible.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}

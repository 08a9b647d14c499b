/*
 * One click listener class with three behaviours, selected by classId. Id 0 runs a Runnable unless
 * the owning component is destroyed. Id 1 starts an Intent from a FragmentActivity owner. Any
 * other id handles a tap on an informer line in widget preferences: existing lines open an
 * ordering screen, single full-line elements only show a toast, and taps past the active lines
 * open a dialog for adding a new line.
 */
package com.yandex.browser.pip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.yandex.yazeka.R;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter$OnElementsLineClickListener;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen$1;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformersLineViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.InformersOrderConfigurationActivity;

import yads.PipVideoControls;

public final class PipVideoControls$DestroyAwareClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Holds a Runnable, an Intent or a line-click listener, depending on classId.
     */
    public final Object mCallback;
    /**
     * Holds a component, an activity or a view holder, depending on classId.
     */
    public final Object owner;

    public PipVideoControls$DestroyAwareClickListener(int classId, Object owner, Object callback) {
        this.classId = classId;
        this.owner = owner;
        this.mCallback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Clicks that arrive after the component is destroyed are dropped instead of
                // running the callback.
                if (((PipVideoControls) this.owner).destroyed) {
                    return;
                }
                ((Runnable) this.mCallback).run();
                return;
            case 1:
                ((FragmentActivity) this.owner).startActivity((Intent) this.mCallback);
                return;
            default: {
                BaseWidgetPreferencesAdapter$OnElementsLineClickListener listener = (BaseWidgetPreferencesAdapter$OnElementsLineClickListener) this.mCallback;
                // The adapter position is read at click time, so it reflects where the row
                // currently sits.
                int position = ((InformersLineViewHolder) this.owner).getBindingAdapterPosition();
                InformerLinesPreferencesScreen$1 lineClickListener = (InformerLinesPreferencesScreen$1) listener;
                InformerLinesPreferencesScreen screen = lineClickListener.this$0;
                // Positions below the active count are existing lines; any other position opens
                // the add dialog. Example: with 3 active lines, position 3 opens the dialog.
                if (position < lineClickListener.val$previewSettings.getActiveItemsCount()) {
                    List elements = (List) screen.mPreferenceScreenDelegate.getInformerLinesPreviewSettings().mItems
                            .get(position);
                    int size = elements.size();
                    // Lines with two or more elements always go straight to the ordering screen;
                    // only a line with at most one element is checked for a full-line element.
                    if (size <= 1) {
                        // The element provider is created once, on first need, and cached on the
                        // screen.
                        if (screen.mWidgetElementProvider == null) {
                            Object availableElementIds = WidgetElementProviderImpl.AVAILABLE_ELEMENT_IDS;
                            Context context = screen.getContext();
                            Map emptyMap = Collections.EMPTY_MAP;
                            BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                            Collection sideInformersProviders = SearchLibCommon.impl().mSideInformersProviders;
                            screen.mWidgetElementProvider = new WidgetElementProviderImpl(context,
                                    sideInformersProviders);
                        }
                        // A line holding a single full-line element cannot be reordered.
                        if (screen.mWidgetElementProvider.isFullLineElement(((WidgetElement) elements.get(0)).getId())) {
                            if (size > 0) {
                                String message = screen.getString(R.string.searchlib_widget_non_configurable_informer,
                                        ((WidgetElement) elements.get(0)).getName(lineClickListener.val$context));
                                // Duration 0 is Toast.LENGTH_SHORT; after the toast the method
                                // returns without opening the ordering screen.
                                Toast.makeText(screen.getContext(), message, 0).show();
                            }
                            return;
                        }
                    }
                    // The title is taken from val$lineNames[position], so that array must cover
                    // every active position.
                    int appWidgetId = lineClickListener.val$appWidgetId;
                    String title = lineClickListener.val$lineNames[position];
                    Context context = screen.getContext();
                    // Request code 1 identifies this launch when the ordering screen's result
                    // comes back to the screen.
                    screen.startActivityForResult(new Intent(context, InformersOrderConfigurationActivity.class)
                            .putExtra("LINE", position).putExtra("appWidgetId", appWidgetId)
                            .putExtra("TITLE", title), 1);
                } else {
                    new InformerLinesPreferencesScreen.AddNewLineDialog().show(screen.getFragmentManager(), null);
                }
                return;
            }
        }
    }
}

/*
 * A Fragment lets the user configure which informer lines a widget shows. It builds a RecyclerView
 * of line models from the delegate's preview settings and wires them to a controller, an adapter,
 * a click listener and a divider decoration; when the model changes, the preview layout is
 * requested again. Between onStart and onStop it sits in the hosting BaseConfigurationActivity's
 * preview-settings listeners, and mIsRegistered keeps each add and remove from happening twice.
 * onAttach gives the delegate its activity references and onDetach clears them. The nested types
 * supply a help-link dialog, the row dividers, and a model-change listener that the informers
 * order activity also uses.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;
import com.yandex.yazeka.R;


import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import ru.yandex.searchlib.deeplinking.LaunchStrategies;
import ru.yandex.searchlib.deeplinking.LaunchStrategy;
import ru.yandex.searchlib.deeplinking.LaunchStrategy$Step;
import ru.yandex.searchlib.deeplinking.TimeLaunchStep;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.BaseDeactivateItemDecoration;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettingsChangeListener;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.InformersOrderConfigurationActivity;

import yads.EventReporter2;

public class InformerLinesPreferencesScreen extends Fragment
    implements WidgetPreviewSettingsChangeListener
{
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int CHOOSE_LINES_LAUNCH_CODE = 0x01;

    /**
     * Its printer, debugger and context fields are set in onAttach; the last two are cleared in
     * onDetach, so calls through them need the fragment to be attached.
     */
    public final PreferenceScreenDelegate mPreferenceScreenDelegate
        = new PreferenceScreenDelegate();

    public RecyclerView mLinesListView;
    public InformerLinesPreferencesAdapter mListAdapter;
    public DialogSession mLinesListController;
    /**
     * True while this fragment is in the activity's mPreviewSettingsChangeListeners; each add and
     * remove checks it so the list never holds this fragment twice.
     */
    public boolean mIsRegistered;
    public WidgetElementProviderImpl mWidgetElementProvider;

    /**
     * Rebuilds the line list from the current preview settings. It returns early if the view isn't
     * created yet, and it makes a new adapter on every call.
     */
    public final void initElementsList() {
        final View view = this.getView();
        if (view == null) {
            return;
        }

        final Context context = view.getContext();
        final View listView = view.findViewById(R.id.elements_list);
        Uris.nonNullView(listView);
        mLinesListView = (RecyclerView) listView;

        final InformerLinesPreviewSettings previewSettings =
            mPreferenceScreenDelegate.getInformerLinesPreviewSettings();

        // The active items count goes to the decoration, the controller and the adapter alike.
        final int width = previewSettings.getActiveItemsCount();

        int selectedLinesCount = previewSettings.mEnabledItemsCount;

        // The listener's constructor reads mLinesListView, so the assignment above has to come
        // before it.
        final LinesModelChangedListener modelChangedListener =
            new LinesModelChangedListener(this);

        // The controller is created only on the first call; later rebuilds keep it and just pass
        // the new active count.
        if (mLinesListController == null) {
            mLinesListController = new DialogSession(
                mLinesListView,
                modelChangedListener,
                new LineItemDecoration(context, width)
            );
        } else {
            mLinesListController.setActiveItemsCount(width);
        }

        final String[] linesNames = getResources()
            .getStringArray(R.array.searchlib_widget_preferences_line_names);

        // requireActivity throws if the fragment is detached, and the cast expects the host to be
        // a BaseConfigurationActivity, which supplies the widget id.
        final InformerLinesPreferencesScreen$1 preferenceElementsClickListener =
            new InformerLinesPreferencesScreen$1(this, previewSettings, context,
                ((BaseConfigurationActivity) requireActivity()).mAppWidgetId, linesNames);

        final List items = previewSettings.mItems;

        final String lineNamesDelimiter  = getString(R.string
            .searchlib_widget_preferences_line_summary_delimiter);

        // A negative count means every active line is enabled
        if (selectedLinesCount < 0) {
            // For example, with 3 active lines and a count of -1, the count becomes 3.
            selectedLinesCount = width;
        }

        final List<InformerLineElementModel> elements = new ArrayList<>(
            items.size()
        );
        // Each item list becomes one model, and only the first selectedLinesCount are enabled;
        // with 5 items and a count of 2, indexes 0 and 1 are enabled and 2 to 4 are not.
        for (int i = 0; i < items.size(); i++) {
            elements.add(
                new InformerLineElementModel(
                    (List) items.get(i), linesNames, lineNamesDelimiter, i < selectedLinesCount
                )
            );
        }

        mListAdapter = new InformerLinesPreferencesAdapter(
            elements,
            preferenceElementsClickListener,
            modelChangedListener,
            width
        );
        // The controller receives the adapter only after every model has been built.
        mLinesListController.init(mListAdapter);
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(
            R.layout.searchlib_widget_informer_lines_preferences_screen,
            container,
            false
        );
    }

    @Override
    public final void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists by this callback, so initElementsList gets past its null-view check.
        initElementsList();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // This cast throws if the host is not a WidgetConfigurationActivity.
        final WidgetConfigurationActivity activity =
            (WidgetConfigurationActivity) this.getActivity();
        // printer takes the given context, while debugger and context both take the activity.
        mPreferenceScreenDelegate.printer = context;
        mPreferenceScreenDelegate.debugger = activity;
        mPreferenceScreenDelegate.context = activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // printer is left as set, while the two activity references are dropped so the activity
        // isn't held after detach.
        mPreferenceScreenDelegate.debugger = null;
        mPreferenceScreenDelegate.context = null;
    }

    @Override
    public final void onActivityResult(
        final int requestCode,
        final int resultCode,
        final Intent data
    ) {
        // Only a successful result for the lines-choice request is handled; cancels and other
        // codes are ignored.
        if (requestCode == CHOOSE_LINES_LAUNCH_CODE &&
            resultCode == Activity.RESULT_OK)
        {
            // The fragment registers before the reset, so settings-change callbacks fired during
            // the reset and layout reach it; the block below then removes it, leaving
            // mIsRegistered false whenever the context is a BaseConfigurationActivity.
            if (!mIsRegistered) {
                final Context context = getContext();
                if (context instanceof BaseConfigurationActivity) {
                    ((BaseConfigurationActivity) context)
                        .mPreviewSettingsChangeListeners.add(this);
                    mIsRegistered = true;
                }
            }

            final PreferenceScreenDelegate delegate = mPreferenceScreenDelegate;
            // The settings are reset and the renderer recreated before the preview layout is
            // requested, so the layout runs against the reset state.
            PreferenceScreenDelegate.ensureNonNull((WidgetConfigurationActivity) delegate.context);
            ((WidgetConfigurationActivity) delegate.context).resetSettingsAndRecreateRenderer();
            PreferenceScreenDelegate.ensureNonNull((BaseConfigurationActivity) delegate.debugger);
            ((BaseConfigurationActivity) delegate.debugger).requestPreviewLayout();

            if (mIsRegistered) {
                final Context context = getContext();
                if (context instanceof BaseConfigurationActivity) {
                    ((BaseConfigurationActivity) context)
                        .mPreviewSettingsChangeListeners.remove(this);
                    mIsRegistered = false;
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started; onStop undoes it.
        if (!mIsRegistered) {
            final Context context = getContext();
            if (context instanceof BaseConfigurationActivity) {
                ((BaseConfigurationActivity) context)
                    .mPreviewSettingsChangeListeners.add(this);
                mIsRegistered = true;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mIsRegistered) {
            final Context context = getContext();
            if (context instanceof BaseConfigurationActivity) {
                ((BaseConfigurationActivity) context)
                    .mPreviewSettingsChangeListeners.remove(this);
                mIsRegistered = false;
            }
        }
    }

    /**
     * A confirmation dialog whose positive button opens the widget help page.
     */
    public static class AddNewLineDialog extends DialogFragment {
        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(R.string.searchlib_widget_preferences_add_line_dialog_title);
            builder.setMessage(R.string.searchlib_widget_preferences_add_line_dialog_message);

            builder.setPositiveButton(
                R.string.searchlib_widget_preferences_add_line_dialog_go_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getContext is null if the dialog has already been detached when the
                        // button is pressed.
                        final Context context = AddNewLineDialog.this.getContext();

                        final Uri widgetPageUri = Uri.parse(
                            AddNewLineDialog.this.getString(R.string.searchlib_widget_expand_help_url)
                        );

                        // The steps run in queue order, so YBroLaunchStep is tried first and
                        // TimeLaunchStep is only the fallback.
                        final Queue<LaunchStrategy$Step> steps = new LinkedList<>();
                        steps.add(new LaunchStrategies.YBroLaunchStep(widgetPageUri));
                        steps.add(new TimeLaunchStep(widgetPageUri));

                        // Try each step in turn until one of them launches something
                        for (final LaunchStrategy$Step step : steps) {
                            // A non-null result counts as launched and ends the loop; if every
                            // step returns null, nothing opens.
                            if (step.launch(context) != null) {
                                break;
                            }
                        }
                    }
                }
            );

            return builder.create();
        }
    }

    /**
     * Adds a gap below each row and draws a divider line across it, on top of the base decoration.
     */
    public static final class LineItemDecoration extends BaseDeactivateItemDecoration {
        public final int mDividerSize;
        public final int mHalfOfDividerSize;
        public final Paint mDividerPaint;

        public LineItemDecoration(final Context context, final int activeItemsCount) {
            super(context, activeItemsCount);
            final Resources resources = context.getResources();
            mDividerSize = resources.getDimensionPixelSize(
                R.dimen.searchlib_widget_preferences_element_list_divider_size
            );
            // Integer half, used to put the line in the middle of the gap; with a 4 px divider the
            // line is drawn at bottom + 2, and its 4 px stroke fills bottom to bottom + 4.
            mHalfOfDividerSize = mDividerSize / 2;
            mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mDividerPaint.setColor(
                ContextCompat.getColor(context,
                    R.color.searchlib_widget_configuration_line_divider
                )
            );
            mDividerPaint.setStrokeWidth(mDividerSize);
        }

        @Override
        public final void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state
        ) {
            super.getItemOffsets(outRect, view, parent, state);
            // The gap is added after the base offsets, so rows keep whatever spacing the base
            // class sets.
            outRect.bottom += mDividerSize;
        }

        @Override
        public final void onDraw(
            final Canvas c,
            final RecyclerView parent,
            final RecyclerView.State state
        ) {
            // The base decoration draws first, so the dividers are painted over it.
            super.onDraw(c, parent, state);

            // Only attached children get a divider, so lines follow the rows currently laid out on
            // screen.
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                final float y =
                    (float) (child.getBottom() + mHalfOfDividerSize);

                c.drawLine(
                    child.getLeft(),
                    y,
                    child.getRight(),
                    y,
                    mDividerPaint
                );
            }
        }
    }

    /**
     * One listener class serves two owners, and kind selects which one reinitElements rebuilds.
     */
    public static final class LinesModelChangedListener extends EventReporter2 {
        // 0: informer lines screen, 1: informers order activity
        private final int kind;
        private final Object owner;

        public LinesModelChangedListener(
            final InformersOrderConfigurationActivity activity
        ) {
            super(activity.mElementsList, 14);
            kind = 1;
            owner = activity;
        }

        public LinesModelChangedListener(
            final InformerLinesPreferencesScreen fragment
        ) {
            // The list view passed here is the one that initElementsList assigned just before it
            // builds this listener.
            super(fragment.mLinesListView, 14);
            kind = 0;
            owner = fragment;
        }

        @Override
        public final void reinitElements() {
            // Kind 0 rebuilds the fragment's adapter from the delegate's settings; every other
            // kind goes to the informers order activity.
            switch (kind) {
                case 0: {
                    final InformerLinesPreferencesScreen fragment =
                        (InformerLinesPreferencesScreen) owner;
                    final PreferenceScreenDelegate
                        configuration = fragment.mPreferenceScreenDelegate;
                    EventReporter2.reinitElementsInner(
                        fragment.mListAdapter,
                        configuration.getInformerLinesPreviewSettings()
                    );
                    // debugger is null after onDetach, so this branch relies on the fragment still
                    // being attached.
                    PreferenceScreenDelegate.ensureNonNull((BaseConfigurationActivity) configuration.debugger);
                    ((BaseConfigurationActivity) configuration.debugger).requestPreviewLayout();
                    break;
                }
                default: {
                    final InformersOrderConfigurationActivity activity =
                        (InformersOrderConfigurationActivity) owner;
                    EventReporter2.reinitElementsInner(
                        activity.mWidgetElementsAdapter,
                        activity.getWidgetPreviewSettings()
                    );
                    activity.requestPreviewLayout();
                    break;
                }
            }
        }
    }
}

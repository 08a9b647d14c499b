/*
 * Shows and hides the suggest-lite background view in step with suggest sessions and forwards
 * assistant requests to the activator. The constructor binds a view stub under the activity's root
 * layout with the background layout set to inflate. A session opening shows it only when the start
 * state asks to start in suggest lite, while closing or cancelling always hides it.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite;

import android.view.View;

import com.yandex.android.view.ViewStubWrapperImpl;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.suggestlite.SuggestLiteStartState;
import com.yandex.yazeka.R;

public final class SuggestLiteBackgroundStubController implements SuggestViewResultListenerEmpty {
    public final SuggestLiteStartState startInSuggestState;
    public final Activator activator;
    public final ViewStubWrapperImpl suggestView;

    public SuggestLiteBackgroundStubController(
            YandexBrowserMainActivity activity,
            SuggestLiteStartState startInSuggestState,
            Activator activator) {
        this.startInSuggestState = startInSuggestState;
        this.activator = activator;
        // Looks up bro_root_layout on the activity, so the activity's content view must already be
        // set when this constructor runs.
        suggestView = ViewStubWrapperImpl.create(
                activity.findViewById(R.id.bro_root_layout),
                R.id.bro_suggest_lite_background_stub,
                R.id.bro_suggest_lite_background
        );
        suggestView.setInflateLayout(R.layout.suggest_view_background_layout);
    }

    public void onOpenSession() {
        if (startInSuggestState.isStartInSuggestLite()) {
            suggestView.setVisibility(View.VISIBLE);
        }
    }

    public void onCloseSession() {
        suggestView.setVisibility(View.GONE);
    }

    public void onCancel() {
        suggestView.setVisibility(View.GONE);
    }

    public void requestAssistant() {
        activator.activate(ActivationEntry.APP_SHORTCUT_ALICE, null);
    }
}

/*
 * When NTP dependencies are created, runs one of three setup routines chosen by kind. Kind 0 comes
 * from the first constructor. It declares preference-backed div variables, attaches an observer to
 * each, and registers an activity listener that holds the variable map. Other kinds come from the
 * second constructor and add a lifecycle observer to the owner activity. The shared fields hold
 * different types per constructor: preferences is a preferences provider for kind 0 and the
 * activity otherwise, so each branch casts them its own way.
 */
package ru.yandex.searchplugin.morda.div;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.EmojiCompatInitializer$1;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.YazekaAppProvider;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapper;
import com.yandex.browser.config.Features;
import javax.inject.Provider;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.data.Variable;
import com.yandex.div.data.VariableDeclarationException;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityListenerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate;

public final class DivPersistentVariablesStorage
        implements OnNtpDependenciesCreate
{

    /**
     * An ActivityCallbackDispatcher for kind 0. From the second constructor it is an app provider
     * that this class never reads itself.
     */
    public final Object activityCallbackDispatcher;

    /**
     * Resolved on every loop iteration of kind 0 to reach the div variable controller.
     */
    public final Provider divContext;
    public final Object preferences;
    // Selects which setup onNtpDependenciesCreated performs.
    public final int kind;

    public DivPersistentVariablesStorage(final Provider divContext,
            final Provider preferences,
            final ActivityCallbackDispatcher activityCallbackDispatcher)
    {
        // Fixed at 0 so onNtpDependenciesCreated takes the preference-variable path.
        kind = 0;
        this.divContext = divContext;
        this.preferences = preferences;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    public DivPersistentVariablesStorage(final YandexBrowserMainActivity ownerActivity,
            final Provider divContext, final YazekaAppProvider activityCallbackDispatcher, final int n)
    {
        // Kind 1 and every other value register lifecycle observers that differ only in their
        // selector.
        kind = n;
        preferences = ownerActivity;
        this.divContext = divContext;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public void onNtpDependenciesCreated()
    {
        switch (kind) {
            case 0: {
                // LinkedHashMap keeps insertion order. When the toggle feature is off the map
                // stays empty, so no variable is declared and the listener receives an empty map.
                final Map<Variable, Function1> fillMap =
                        new LinkedHashMap<>();
                if (Features.DIV_FEATURE_TOGGLE.isEnabled()) {
                    final CommonPreferencesWrapper preferences =
                            (CommonPreferencesWrapper) ((Provider) this.preferences).get();
                    final JsonObject$$ExternalSyntheticLambda0 preferenceToggleObserver =
                            new JsonObject$$ExternalSyntheticLambda0(preferences,
                            14);
                    // Starts from the stored preference value, or false when the preference is
                    // unset.
                    final Variable.BooleanVariable booleanVariable =
                            new Variable.BooleanVariable("is_feature_toggle_expanded",
                            CommonPreferences.getBoolean("is_feature_toggle_expanded", false));
                    fillMap.put(booleanVariable, preferenceToggleObserver);
                }
                for (Map.Entry<Variable, Function1> entry : fillMap.entrySet()) {
                    final Variable key = entry.getKey();
                    final Function1 value = entry.getValue();
                    final DivVariableController mDivVariableController =
                            ((Div2Context) this.divContext.get()).div2Component.mDivVariableController;
                    // Only undeclared names are declared, and a declaration exception is swallowed
                    // so setup continues. The observer is attached in either case.
                    if (!mDivVariableController.isDeclared(key.getName())) {
                        try {
                            mDivVariableController.declare(key);
                        } catch (VariableDeclarationException ignored) {
                        }
                    }
                    key.addObserver(value);
                }
                final ActivityCallbackDispatcher activityCallbackDispatcher =
                        (ActivityCallbackDispatcher) this.activityCallbackDispatcher;
                // The listener receives the same map whose variables were just observed, with
                // selector 1.
                final ActivityListenerAdapter listenerAdapter = new ActivityListenerAdapter(fillMap, 1);
                activityCallbackDispatcher.addListener(listenerAdapter);
                return;
            }
            // Both non-zero branches pass this instance to the lifecycle observer, using selector
            // 8 for kind 1 and 10 otherwise.
            case 1: {
                ((AppCompatActivity) preferences).getLifecycle()
                        .addObserver(new EmojiCompatInitializer$1(this, 8));
                break;
            }
            default: {
                ((AppCompatActivity) preferences).getLifecycle()
                        .addObserver(new EmojiCompatInitializer$1(this, 10));
            }
        }
    }
}

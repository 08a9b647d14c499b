/*
 * Implements nine small callback interfaces in one class, with $r8$classId choosing the behaviour
 * wherever a method has more than one. Depending on the interface, it creates per-WebContents
 * helpers, returns no stored values, creates and feeds a statistics sender that discards data,
 * logs a password checkbox change, checks that longs are non-negative, pads a view by its window
 * insets, ignores infobar dismissal, and finishes or abandons a card save. One instance can be
 * passed as any of these types, so the id given at construction decides which branches its methods
 * take.
 */
package com.yandex.browser.di;



import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.content.TexturedWebContentsController$MutableState;
import com.yandex.browser.flexntp.fab.RightFabVisibilityManager;
import com.yandex.browser.media.MediaPlayerEventTabHelper;
import com.yandex.browser.neuro.NeuroPageControllersHolder;
import com.yandex.browser.neuro.editor.mojo.NeuroEditorMojoFactories;
import com.yandex.browser.neuro.translator.mojo.NeuroTranslatorMojoFactories;
import com.yandex.browser.neuroeditor.PromptModeActiveStateTabHelper;
import com.yandex.browser.passman.cardman.SaveCardCallback;
import com.yandex.browser.preferences.views.BaseBooleanPreference$OnBooleanPreferenceChangedListener;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.statistics.SessionStatistics;
import com.yandex.suggest.statistics.SessionStatisticsSender;
import com.yandex.suggest.statistics.SessionStatisticsSenderFactory;
import com.yandex.yatagan.Optional$Consumer;

import flex.utils.android.DimensionKt;

import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents$UserDataFactory;

public final /* synthetic */ class LibBroAppModule$Companion$$ExternalSyntheticLambda0 implements WebContents$UserDataFactory, StoredValueProvider, SessionStatisticsSenderFactory, SessionStatisticsSender, ValueValidator, OnApplyWindowInsetsListener, InfoBarListeners$Dismiss, Optional$Consumer, BaseBooleanPreference$OnBooleanPreferenceChangedListener {
    /**
     * Fixed at construction; only create(WebContentsImpl), isValid and accept read it, and every
     * other method behaves the same for all ids.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ LibBroAppModule$Companion$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Fixes the id at 5, which create(WebContentsImpl) maps to the PromptModeActiveStateTabHelper
     * branch, isValid to the non-negative check, and accept to an abandoned save.
     */
    public /* synthetic */ LibBroAppModule$Companion$$ExternalSyntheticLambda0(RightFabVisibilityManager manager) {
        this.$r8$classId = 5;
    }

    @Override // com.yandex.div.evaluable.StoredValueProvider
    public /* synthetic */ Object get(String str) {
        // Every key yields null, so any lookup through this provider finds no stored value.
        return null;
    }

    @Override // com.yandex.yatagan.Optional.Consumer
    public /* synthetic */ void accept(Object obj) {
        SaveCardCallback saveCardCallback = (SaveCardCallback) obj;
        // Only id 23 reports a finished save; every other id reports the save as abandoned.
        if (this.$r8$classId == 23) {
            saveCardCallback.onSaveCardFinished();
        } else {
            saveCardCallback.onSaveCardAbandoned();
        }
    }

    @Override // org.chromium.content_public.browser.WebContents.UserDataFactory
    public /* synthetic */ Object create(WebContentsImpl webContentsImpl) {
        // Ids 1 and 18 build helpers bound to the given WebContents, ids 15, 19 and 20 build
        // unbound ones, and any other id falls through to PromptModeActiveStateTabHelper(0); for
        // example, id 19 yields NeuroEditorMojoFactories and id 20 NeuroTranslatorMojoFactories.
        int i = this.$r8$classId;
        if (i == 1) {
            return new TexturedWebContentsController$MutableState(webContentsImpl);
        }
        if (i == 15) {
            return new MediaPlayerEventTabHelper();
        }
        if (i != 18) {
            return i != 19 ? i != 20 ? new PromptModeActiveStateTabHelper(0) : new NeuroTranslatorMojoFactories() : new NeuroEditorMojoFactories();
        }
        return new NeuroPageControllersHolder(webContentsImpl);
    }

    @Override // com.yandex.suggest.statistics.SessionStatisticsSenderFactory
    public /* synthetic */ SessionStatisticsSender create(SuggestProviderInternal.Parameters parameters) {
        // The parameters are ignored, and each call returns a new sender with id 8, whose send
        // discards the statistics it receives.
        return new LibBroAppModule$Companion$$ExternalSyntheticLambda0(8);
    }

    @Override // com.yandex.suggest.statistics.SessionStatisticsSender
    public /* synthetic */ void send(SessionStatistics sessionStatistics) {
    }

    @Override // com.yandex.browser.preferences.views.BaseBooleanPreference.OnBooleanPreferenceChangedListener
    public /* synthetic */ void onCheckedChanged(boolean checked) {
        // Logs the new checked value under the action key each time the checkbox changes.
        DimensionKt.logSettingsParamChanged("settings -> password checkbox tapped", "action", checked);
    }

    // The PrefService value provider and setter moved to LibBroAppModule$Companion$LambdaGroup.

    @Override // com.yandex.div.internal.parser.ValueValidator
    public /* synthetic */ boolean isValid(Object obj) {
        // Id 9 accepts every value without casting; any other id casts to Long, so a non-Long
        // throws ClassCastException and a null throws on unboxing, and it accepts zero and up: 0
        // passes, -1 fails.
        if (this.$r8$classId != 9) {
            return ((Long) obj).longValue() >= 0;
        }
        return true;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public /* synthetic */ WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The view's padding is replaced by the insets of the requested types, and the same insets
        // object is returned unchanged, so it is passed on as received.
        Insets insets = windowInsetsCompat.getInsets(519);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    @Override // org.chromium.components.infobars.InfoBarListeners$Dismiss
    public /* synthetic */ void onInfoBarDismissed(InfoBar infoBar) {
        // Dismissal triggers no action.
    }
}

/*
 * Shows a first-run screen, built from a cached div card, that asks the user to make the browser
 * the default, and closes it once the default is set or the user dismisses it. shouldShow$1 and
 * onResume decide whether the prompt is still needed. They use the delegate's default-state facade
 * when present, and otherwise its state controller and checker. Card actions reach the
 * GptDivActionHandler built in the constructor. Its dismissal callback and the back key both lead
 * to close, which notifies the popup delegate, logs the source and finishes the screen.
 */
package com.yandex.browser.lib.firstscreen.onboarding.defaultbrowser.div;

import android.app.role.RoleManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.firstscreen.FirstScreenFragment;
import com.yandex.browser.firstscreen.activation.defaultbrowser.FirstScreenDefaultStateFacade;
import com.yandex.browser.firstscreen.div.FirstScreenDivParametersProvider$DivCardData;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter;
import com.yandex.browser.popup.div.DivPopupLocalStorageCardData;
import com.yandex.browser.setdefault.popup.div.FirstScreenDefaultBrowserDivDelegateImpl;
import com.yandex.browser.setdefault.popup.div.FirstScreenDefaultBrowserDivParametersProvider;
import com.yandex.browser.setdefault.popup.div.FirstScreenDefaultBrowserDivReporterImpl;
import com.yandex.browser.tabs.books.div.BooksDivActionHandler;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.report.ReportManager;
import com.yandex.smartcamera.multimodal.gpt.GptDivActionHandler;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegateExternalSyntheticLambda4;
import ru.yandex.searchplugin.navigation.ExternalBrowserEnabledStateImpl;

public final class FirstScreenDefaultBrowserDivFragment extends FirstScreenFragment {

    public final FirstScreenDefaultBrowserDivDelegateImpl delegate;

    public final FirstScreenDefaultBrowserDivReporterImpl reporter;

    public final FirstScreenDefaultBrowserDivParametersProvider divParametersProvider;

    public final GptDivActionHandler actionHandler;

    public FirstScreenDefaultBrowserDivFragment(final TutorialFragmentFactoryDelegateExternalSyntheticLambda4 tutorialFragmentFactoryDelegate$$ExternalSyntheticLambda4, final MordaConfigModule$$ExternalSyntheticLambda3 mordaConfigModule$$ExternalSyntheticLambda3, FirstScreenDefaultBrowserDivParametersProvider parametersProvider, final DefaultSetter defaultSetter, FirstScreenDefaultBrowserDivDelegateImpl delegate, FirstScreenDefaultBrowserDivReporterImpl reporter) {
        super(tutorialFragmentFactoryDelegate$$ExternalSyntheticLambda4, mordaConfigModule$$ExternalSyntheticLambda3);
        divParametersProvider = parametersProvider;
        this.delegate = delegate;
        this.reporter = reporter;
        // The handler gets the default setter, the reporter and a callback that turns the
        // dismissal source it reports into a call to close, so dismissals raised from the card
        // take the same path as the back key.
        actionHandler = new GptDivActionHandler(
                defaultSetter, reporter, (Function1<FirstScreenDefaultBrowserDivReporter$DismissSource, Unit>) source -> {
                    close(source);
                    return Unit.INSTANCE;
                }, 1
        );
    }

    /**
     * Tells the popup delegate the prompt is gone and logs the dismiss event with the source's
     * reportName under the key source. It then finishes the screen with the same code used when no
     * card is found.
     */
    public final void close(FirstScreenDefaultBrowserDivReporter$DismissSource dismissSource) {
        delegate.popupDelegate.onPopupDismissed();
        reporter.getClass();
        PlayerSpeed$EnumUnboxingLocalUtility.logReportEvent(ReportManager.getReporter("main"), "source", dismissSource.reportName, "tutorial div default dismissed");
        onScreenFinished(3);
    }

    @Override
    public final NavigationBarColorOverride getNavigationBarColorOverride() {
        int color = getResources().getColor(R.color.fsa_set_default_navigation_bar, null);
        // The second argument is true only when the navigation bar color is not dark, so it
        // follows the color resource rather than being fixed.
        return new NavigationBarColorOverride(color, !CommonKt.isDarkColor(color), null, false);
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(R.color.fsa_set_default_status_bar, null);
    }

    @Override
    public final boolean onBackPressed() {
        // Back counts as a Back-sourced dismissal and returns true, so the press is consumed here.
        close(FirstScreenDefaultBrowserDivReporter$DismissSource.Back);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; the div view is added into this layout's
        // container later in onViewCreated.
        return layoutInflater.inflate(R.layout.bro_div_first_screen_layout, viewGroup, false);
    }

    @Override
    public final void onResume() {
        // Closes with SetDefault once the default is confirmed; each early return below keeps the
        // screen open.
        super.onResume();
        FirstScreenDefaultBrowserDivDelegateImpl delegate = this.delegate;
        Optional optional = delegate.defaultBrowserFacade;
        if (!optional.isPresent()) {
            DefaultStateResult defaultStateResult = delegate.defaultStateController.requestStateSync();
            // Without a facade the checker decides, and the screen stays if it still wants the
            // browser made default. A null state result makes the condition false, so the screen
            // closes as if the default were set.
            if ((defaultStateResult != null ? delegate.defaultStateChecker.needToMakeDefault(defaultStateResult) : false)) {
                return;
            }
        } else {
            DefaultByRoleSetter defaultByRoleSetter = ((FirstScreenDefaultStateFacade) optional.get()).defaultSetter;
            // When the role-based setter is unavailable the screen is kept rather than closed.
            if (!defaultByRoleSetter.isAvailable()) {
                return;
            }
            // Stay on screen until the browser role is held.
            RoleManager roleManager = defaultByRoleSetter.getRoleManager();
            if (roleManager == null || !roleManager.isRoleHeld("android.app.role.BROWSER")) {
                return;
            }
        }
        close(FirstScreenDefaultBrowserDivReporter$DismissSource.SetDefault);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        FirstScreenDivParametersProvider$DivCardData firstScreenDivParametersProvider$DivCardData;
        FirstScreenDefaultBrowserDivParametersProvider divParametersProvider = this.divParametersProvider;
        DivConfiguration.Builder builder = divParametersProvider._divConfiguration;
        // A missing card for this key yields null, and the screen then finishes at once.
        DivPopupLocalStorageCardData cardData = divParametersProvider.storage.getCardData("div2/start_default_browser");
        if (cardData != null) {
            // The card's variables are extended with zero insets and the accept_action link.
            // MapsKt.plus lets these right-hand entries replace card variables that have the same
            // names.
            firstScreenDivParametersProvider$DivCardData = new FirstScreenDivParametersProvider$DivCardData(cardData.getDivData(), (LinkedHashMap) MapsKt.plus(cardData.getVariables(), MapsKt.mapOf(new Pair("inset_top", "0"), new Pair("inset_bottom", "0"), new Pair("inset_left", "0"), new Pair("inset_right", "0"), new Pair("accept_action", "div-first-screen-default://set-default"))));
        } else {
            firstScreenDivParametersProvider$DivCardData = null;
        }

        if (firstScreenDivParametersProvider$DivCardData == null) {
            onScreenFinished(3);
        } else {

            // Builds once to read the handler already configured. It then replaces that handler
            // with a BooksDivActionHandler combining it with this fragment's actionHandler. The
            // change stays on the builder held by the provider.
            builder.mActionHandler = new BooksDivActionHandler(1, builder.build().mActionHandler, actionHandler);

            DivConfiguration divConfiguration = builder.build();


            Div2Context div2Context = new Div2Context(requireActivity(), divConfiguration);
            Div2View div2View = new Div2View(div2Context, null, 0);

            // A fresh random tag on each call keeps every shown card's data tag distinct.
            DivDataTag divDataTag = new DivDataTag(UUID.randomUUID().toString());
            DivData divData = firstScreenDivParametersProvider$DivCardData.divData;
            div2View.setData(divDataTag, divData);

            // Variables are applied after setData, one per entry, so the card sees the insets and
            // accept_action values added above.
            for (Map.Entry entry : (Set<Map.Entry>) firstScreenDivParametersProvider$DivCardData.variables.entrySet()) {
                div2View.setVariable((String) entry.getKey(), (String) entry.getValue());
            }

            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.bro_div_first_screen_container);
            frameLayout.addView(div2View);
        }

        // These run after either branch, including when the card was missing and the screen was
        // already finished.
        delegate.popupDelegate.onPopupShown();

        reporter.getClass();
        ReportManager.getReporter("main").logEvent("tutorial div default shown");
    }

    @Override
    public final boolean shouldShow$1() {
        // Returns true only when the enabled flag reads true and the default still needs setting.
        // With no facade, the checker must approve the synchronous state. With a facade, the role
        // setter must be available, the browser role must not be held, and the facade's checker
        // must approve.
        FirstScreenDefaultBrowserDivDelegateImpl delegate = this.delegate;
        Optional optional = delegate.defaultBrowserFacade;
        Object obj = delegate.externalBrowserEnabledState.value;
        Optional enabledOptional;
        // When a state object is present it is refreshed synchronously, but the flag recorded is
        // false, which makes the method return false. Only an absent state leaves the flag empty,
        // so that it defaults to true below.
        if (obj != null) {
            ((ExternalBrowserEnabledStateImpl) obj).updateStateSync();
            Boolean valueOf = Boolean.FALSE;
            enabledOptional = new Optional(valueOf);
        } else {
            enabledOptional = Optional.Empty;
        }
        Object enabledValue = enabledOptional.value;

        if ((Boolean) (enabledValue != null ? enabledValue : Boolean.TRUE)) {
            if (!optional.isPresent()) {
                DefaultStateResult defaultStateResult = delegate.defaultStateController.requestStateSync();
                // A null state result leaves nothing to check, so the prompt is not shown.
                if (defaultStateResult == null) {
                    return false;
                }
                return delegate.defaultStateChecker.needToMakeDefault(defaultStateResult);
            }

            FirstScreenDefaultStateFacade facade = (FirstScreenDefaultStateFacade) optional.get();
            DefaultByRoleSetter defaultByRoleSetter = facade.defaultSetter;
            if (defaultByRoleSetter.isAvailable()) {
                RoleManager roleManager = defaultByRoleSetter.getRoleManager();
                // A missing RoleManager counts as the role not being held, so the state check
                // still runs.
                if (roleManager == null ? true : !roleManager.isRoleHeld("android.app.role.BROWSER")) {
                    DefaultStateResult defaultStateResult = facade.defaultStateController.requestStateSync();
                    if (defaultStateResult != null) {
                        return facade.defaultStateChecker.needToMakeDefault(defaultStateResult);
                    }
                }
            }
        }
        return false;
    }
}

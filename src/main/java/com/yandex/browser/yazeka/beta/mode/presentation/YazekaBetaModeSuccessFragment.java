/*
 * Shows the beta-mode success screen as a Compose view inside a first-screen fragment and routes
 * both system Back and the screen's own action to the root of the flow. The dependency component
 * is built lazily from the hosting YandexBrowserMainActivity on first use, and the navigator is
 * then taken from that component, so neither may be read before the fragment is attached. The
 * composition follows the app's dark-theme setting. onViewCreated installs tutorial-specific
 * status and navigation bar overrides.
 */
package com.yandex.browser.yazeka.beta.mode.presentation;

import android.graphics.Color;
import com.galraro.cookies.CommonKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.room.RoomApp;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.firstscreen.FirstScreenFragment;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeSuccessScreenKt;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class YazekaBetaModeSuccessFragment extends FirstScreenFragment {
    public final OnFirstScreenFinishListener finishListener;
    public final DoubleCheckProvider statusBarManager;
    public final com.yandex.yatagan.Lazy navigationBarManager;
    public final MordaConfigModule$$ExternalSyntheticLambda3 fragmentContainerIdProvider;
    /**
     * Holds a kotlin.Lazy typed as Object, so every reader casts it back before calling getValue.
     */
    public final Object component$delegate;
    public final Object navigationManager$delegate;

    public YazekaBetaModeSuccessFragment(OnFirstScreenFinishListener finishListener, MordaConfigModule$$ExternalSyntheticLambda3 containerIdProvider, DoubleCheckProvider statusBarManager, com.yandex.yatagan.Lazy navigationBarManager, MordaConfigModule$$ExternalSyntheticLambda3 fragmentContainerIdProvider) {
        super(finishListener, containerIdProvider);
        this.finishListener = finishListener;
        this.statusBarManager = statusBarManager;
        this.navigationBarManager = navigationBarManager;
        this.fragmentContainerIdProvider = fragmentContainerIdProvider;
        // NONE skips synchronization; here the value is read only from the back callback and from
        // composition, both of which run on the main thread.
        this.component$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                // requireActivity throws if the fragment is not attached, and the cast fails
                // unless the host is YandexBrowserMainActivity.
                Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl componentBuilder = ((YandexBrowserMainActivity) requireActivity()).getYazekaBetaModeFragmentComponentBuilder();
                // The fragment's own finish listener and container id provider go into the
                // component together with the parent activity and application components.
                return new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl(componentBuilder.fYazekaBrowserMainActivityComponent, componentBuilder.fYazekaAppMainApplicationComponent, YazekaBetaModeSuccessFragment.this.finishListener, YazekaBetaModeSuccessFragment.this.fragmentContainerIdProvider);
            }
        });
        this.navigationManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                // Reading the navigator forces the component to be built first; after that, both
                // lazies return their cached values.
                return ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl) ((Lazy) YazekaBetaModeSuccessFragment.this.component$delegate).getValue()).accessYazekaBetaModeNavigator();
            }
        });
    }

    @Override
    public final boolean onBackPressed() {
        ((YazekaBetaModeNavigator) ((Lazy) this.navigationManager$delegate).getValue()).navigateTo(1);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ComposeView composeView = new ComposeView(requireContext());
        // The composition is disposed when the view tree's lifecycle, which is the fragment's view
        // lifecycle, is destroyed. A new composition therefore comes with each new view instead of
        // outliving the old one.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent(new ComposableLambdaImpl(68152674, true, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags equal 2 only when no input changed. In
                // that case, if the composer can skip, the group is skipped rather than
                // recomposed.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    YazekaBetaModeSuccessFragment yazekaBetaModeSuccessFragment = YazekaBetaModeSuccessFragment.this;
                    Object obj3 = yazekaBetaModeSuccessFragment.component$delegate;
                    // The dark-theme flag is collected as state, starting from its current
                    // isEnabled value. The first frame thus already has the right theme, and later
                    // changes recompose the themed content.
                    RoomApp.YazekaBetaModeTheme((Boolean) AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl) ((Lazy) obj3).getValue()).mYazekaBrowserMainActivityComponent.accessDarkTheme()), Boolean.valueOf(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl) ((Lazy) obj3).getValue()).mYazekaBrowserMainActivityComponent.accessDarkTheme().isEnabled()), null, composer, 0, 2).getValue(), Thread_jvmAppKt.rememberComposableLambda(-382188445, composer, new Function2() {
                        @Override
                        public final Object invoke(Object obj4, Object obj5) {
                            Composer composer2 = (Composer) obj4;
                            if ((((Integer) obj5).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                                ComposerImpl composerImpl = (ComposerImpl) composer2;
                                final YazekaBetaModeSuccessFragment yazekaBetaModeSuccessFragment2 = YazekaBetaModeSuccessFragment.this;
                                // The click lambda is remembered and rebuilt only when the
                                // fragment instance changes or nothing is stored yet, so
                                // recompositions reuse the same instance.
                                boolean changedInstance = composerImpl.changedInstance(yazekaBetaModeSuccessFragment2);
                                Object rememberedValue = composerImpl.rememberedValue();
                                if (changedInstance || rememberedValue == Composer.Companion.Empty) {
                                    rememberedValue = new Function0() {
                                        @Override
                                        public final Object invoke() {
                                            ((YazekaBetaModeNavigator) ((Lazy) yazekaBetaModeSuccessFragment2.navigationManager$delegate).getValue()).navigateTo(1);
                                            return Unit.INSTANCE;
                                        }
                                    };
                                    composerImpl.updateRememberedValue(rememberedValue);
                                }
                                YazekaBetaModeSuccessScreenKt.YazekaBetaModeSuccessScreen(null, (Function0) rememberedValue, composerImpl, 0);
                            } else {
                                ((ComposerImpl) composer2).skipToGroupEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }), composer, 48);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((StatusBarManager) this.statusBarManager.get()).putOverride(0, StatusBarColorSource.TUTORIAL, new StatusBarColorOverride(-1, !CommonKt.isDarkColor(-1), 0.0f, false, Color.BLACK, null, false));
        ((NavigationBarManagerImpl) this.navigationBarManager.get()).putOverride(-1, NavigationBarColorSource.TUTORIAL, getNavigationBarColorOverride());
    }
}

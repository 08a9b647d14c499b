/*
 * Picks one of two composable bodies by classId: 0 shows the adapter's themed content and any
 * other value shows the profile login account view. Both branches take the Composer and the
 * changed-flags integer. When the group can be skipped they call skipToGroupEnd instead of
 * emitting content, and both return Unit. The themed branch reads the adapter's dark theme as
 * Compose state, so the content recomposes when that theme flow emits.
 */
package com.yandex.browser.profile.login.impl.div;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleAppKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ExtraSource;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ShowSignedOutState;
import com.yandex.browser.theme.dark.DarkTheme;

import io.ktor.http.QueryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DivProfileLoginBalloonContent implements Function2 {
    /**
     * Chooses the branch in invoke. Only 0 picks the themed content, and every other value falls
     * through to the account-view branch.
     */
    public final int classId;
    public final DivProfileLoginBalloonViewAdapter adapter;

    public DivProfileLoginBalloonContent(DivProfileLoginBalloonViewAdapter divProfileLoginBalloonViewAdapter, int i) {
        this.classId = i;
        this.adapter = divProfileLoginBalloonViewAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        DivProfileLoginBalloonViewAdapter divProfileLoginBalloonViewAdapter = this.adapter;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs unless the low two bits of the changed mask equal 2 and the
                // composer agrees to skip. In that case skipToGroupEnd keeps the content emitted
                // last time.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DarkTheme darkTheme = divProfileLoginBalloonViewAdapter.darkTheme;
                    // The theme state starts from darkTheme.isEnabled(), so there is a value
                    // before the asFlow flow first emits. That state and the adapter go into a
                    // remembered lambda with a fixed key, and the lambda is passed to
                    // ComposableScopedViewModelStore.
                    BundleAppKt.ComposableScopedViewModelStore(Thread_jvmAppKt.rememberComposableLambda(926155063, composerImpl, new DivProfileLoginBalloonContent$ThemedContent(AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(darkTheme), Boolean.valueOf(darkTheme.isEnabled()), null, composerImpl, 0, 2), divProfileLoginBalloonViewAdapter)), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // These creation extras travel with the account view into view-model creation.
                    // The signed-out state is switched off and the source is tagged as the profile
                    // bottom sheet.
                    MutableCreationExtras extras = new MutableCreationExtras(0);
                    extras.set(ShowSignedOutState.INSTANCE, Boolean.FALSE);
                    extras.set(ExtraSource.INSTANCE, "searchapp profile bottom sheet");
                    // The modifier adds 12 of horizontal padding and 8 of vertical padding around
                    // the account view.
                    QueryAppKt.ProfileLoginAccountView(divProfileLoginBalloonViewAdapter.viewModelFactory, OffsetKt.padding_VpY3zN4(Modifier.Companion, 12, 8), extras, null, DivProfileLoginBalloonComposables.accountViewLambda, composerImpl, 24576, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Adapts one stored Function1 to many call sites: invoke picks a branch by $r8$classId, which is
 * set once in the constructor, casts the incoming argument to the type that branch expects, often
 * wraps it in an event or suggestion object, and forwards it to the stored function. Most branches
 * return Unit. Some return something else: the Result or Snapshot built by the stored function,
 * Boolean.TRUE, the stored function's own result, a new ComposeView, or, in the default branch,
 * the argument itself. An instance keeps no state beyond its two final fields, though some
 * branches touch shared statics such as the snapshot lock or preferences.
 */
package com.yandex.xplat.common;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ComposeView;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.quark.impl.modules.AliceQuarkSpotterModule;
import com.yandex.auth.browser.api.PassportApiResult;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.pdf.ui.PdfViewerUiEvent;
import com.yandex.browser.summarization.data.model.SummarizationLanguage;
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistEvent;
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnChatFilterChipClicked;
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnTabFilterChipClicked;
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem;
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserViewModel$MasterChooserItem;
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserViewModel$Wish$OnItemSelected;
import com.yandex.pay.core.mvi.components.StateContext;
import com.yandex.payment.sdk.ui.view.PersonalInfoView;
import com.yandex.quark.spotter.DefaultSpotterFeature;
import com.yandex.quark.spotter.DefaultSpotterModule;
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel;
import com.yandex.yazeka.browsercontrols.top.views.common.BrowserTopControlMenuButtonKt;

import flex.core.model.Document;
import flex.core.model.SharedData;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollingDispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke. Any value with no case of its own falls to the default branch,
     * which forwards the argument unchanged and returns it.
     */
    public final /* synthetic */ int $r8$classId;
    public final Function1 function;

    public /* synthetic */ PollingDispatchFunction(Function1 function1, int i) {
        this.$r8$classId = i;
        this.function = function1;
    }

    /**
     * The controller argument is not stored. This overload always selects branch 9, which saves
     * the chosen summarization language before forwarding it.
     */
    public /* synthetic */ PollingDispatchFunction(SummarizationContentRvController controller, Function1 function1) {
        this.$r8$classId = 9;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Maps a successful Result through the stored function, whose return value is cast to
            // Result. An error Result is not passed on but rebuilt as a new Result carrying the
            // same error, so the function runs only on values.
            case 0:
                Result result = (Result) obj;
                if (result.isValue()) {
                    return (Result) this.function.invoke(result.getValue());
                }
                YSError error = result.error;
                TypeSupport.nullthrows(error);
                return new Result(null, error);
            case 1:
                SnapshotIdSet snapshotIdSet = (SnapshotIdSet) obj;
                Snapshot snapshot = (Snapshot) this.function.invoke(snapshotIdSet);
                // openSnapshots is a shared set that is replaced, not mutated, by set(). The read
                // and the reassignment happen under SnapshotKt.lock so that two threads cannot
                // both start from the old set, which would drop one of the ids.
                synchronized (SnapshotKt.lock) {
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.set(snapshot.getSnapshotId());
                }
                return snapshot;
            case 2:
                AliceQuarkSpotterModule aliceQuarkSpotterModule = (AliceQuarkSpotterModule) obj;
                DefaultSpotterModule defaultSpotterModule;
                DefaultSpotterFeature defaultSpotterFeature;
                // Walks a null-checked chain: the module is present, its lazily created
                // DefaultSpotterModule is non-null, and that module's spotterFeature is non-null.
                // Reading the Lazy value creates the module on first access. If any link is
                // missing, the callback is skipped and DBUtilApp.assertsAreIgnored is called
                // instead.
                if (aliceQuarkSpotterModule != null
                        && (defaultSpotterModule = (DefaultSpotterModule) ((Lazy) aliceQuarkSpotterModule.module$delegate).getValue()) != null
                        && (defaultSpotterFeature = defaultSpotterModule.spotterFeature) != null) {
                    this.function.invoke(defaultSpotterFeature);
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return unit;
            case 3:
                // Hands both the stored function and the API result to a static helper of the
                // accounts provider, and returns whatever that helper returns.
                return PassportAccountsProviderJavaImpl.$r8$lambda$8DFLPAQgUl915nBZVTzpu6_0THE(this.function,
                        (PassportApiResult) obj);
            // Branches 4 and 5 are identical: the incoming string becomes an
            // AccessorySheetSuggestion under the key "card_number", with true as the third
            // argument.
            case 4:
                this.function.invoke(new AccessorySheetSuggestion("card_number", (String) obj, true));
                return unit;
            case 5:
                this.function.invoke(new AccessorySheetSuggestion("card_number", (String) obj, true));
                return unit;
            case 6:
                this.function.invoke((Document) obj);
                return unit;
            case 7:
                this.function.invoke((SharedData) obj);
                return unit;
            case 8:
                this.function.invoke(new PdfViewerUiEvent.UrlLinkClicked((Uri) obj));
                // Returns Boolean.TRUE instead of Unit, so this caller gets a boolean result after
                // the clicked URI has been forwarded as a UrlLinkClicked event.
                return Boolean.TRUE;
            case 9:
                SummarizationLanguage summarizationLanguage = (SummarizationLanguage) obj;
                // The short title is lower-cased with Locale.ROOT, so the stored value does not
                // depend on the device locale. For example, "IT" is stored as "it" even under a
                // Turkish default locale, where plain toLowerCase would give a dotless i. The
                // preference is written before the callback runs.
                CommonPreferences.setString("summarization_language", summarizationLanguage.shortTitle.toLowerCase(Locale.ROOT));
                this.function.invoke(summarizationLanguage);
                return unit;
            case 10:
                // Branches 10 and 11 unbox the Boolean, so a null argument throws before the
                // callback is reached.
                this.function.invoke(new YazekaBetaModeJoinWaitlistEvent.OnDataProcessingConsentChanged(((Boolean) obj).booleanValue()));
                return unit;
            case 11:
                this.function.invoke(new YazekaBetaModeJoinWaitlistEvent.OnMarketingConsentChanged(((Boolean) obj).booleanValue()));
                return unit;
            case 12:
                this.function.invoke(new YazekaBetaModeJoinWaitlistEvent.OnEmailChanged((String) obj));
                return unit;
            case 13:
                // Wraps the clicked chip item in the all-chats filter event. Branch 14 builds its
                // chat-filter event from the string alone.
                this.function.invoke(new AllChatsViewModel.Event.OnFilterChipClicked((ChipsFilterUiItem) obj));
                return unit;
            case 14:
                this.function.invoke(new OnChatFilterChipClicked((String) obj));
                return unit;
            case 15:
                // Branches 15 and 16 ignore their argument and always send the single
                // OnTabFilterChipClicked instance.
                this.function.invoke(OnTabFilterChipClicked.INSTANCE);
                return unit;
            case 16:
                this.function.invoke(OnTabFilterChipClicked.INSTANCE);
                return unit;
            case 17:
                this.function.invoke(new BouncerMasterChooserViewModel$Wish$OnItemSelected((BouncerMasterChooserViewModel$MasterChooserItem) obj));
                return unit;
            case 18:
                this.function.invoke((String) obj);
                return unit;
            case 19:
                this.function.invoke((String) obj);
                return unit;
            case 20:
                // Wraps the raw argument in a StateContext and, unlike most branches, returns
                // whatever the stored function returns.
                return this.function.invoke(new StateContext(obj));
            case 21:
                ((Boolean) obj).getClass();
                this.function.invoke(obj);
                return unit;
            case 22:
                ((Boolean) obj).getClass();
                int i2 = PersonalInfoView.$r8$clinit;
                this.function.invoke(obj);
                return unit;
            case 23:
                ((Boolean) obj).getClass();
                this.function.invoke(obj);
                return unit;
            case 24:
                this.function.invoke((String) obj);
                return unit;
            case 25:
                this.function.invoke((String) obj);
                return unit;
            case 26:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // Looks two levels up: the parent layout's coordinates, then their parent
                // coordinates. If either level is missing, nothing is forwarded.
                LayoutCoordinates parentLayoutCoordinates = layoutCoordinates.getParentLayoutCoordinates();
                LayoutCoordinates parentCoordinates = parentLayoutCoordinates != null ? parentLayoutCoordinates.getParentCoordinates() : null;
                if (parentCoordinates != null) {
                    // 0L packs the offset (0, 0). The call therefore gives the origin of those
                    // upper coordinates expressed in this node's local coordinate space.
                    long position = layoutCoordinates.localPositionOf_R5De75A(parentCoordinates, 0L);
                    this.function.invoke(new Offset(position));
                }
                return unit;
            case 27:
                Context context = (Context) obj;
                // Creates the menu button view, sets its composable content, hands it to the view
                // model inside OnMenuViewReady, and returns the same instance to the caller.
                ComposeView composeView = new ComposeView(context);
                composeView.setContent(BrowserTopControlMenuButtonKt._lambda$_1135651579);
                this.function.invoke(new YazekaTopControlRootViewModel.Event.OnMenuViewReady(composeView));
                return composeView;
            default:
                this.function.invoke(obj);
                return obj;
        }
    }
}

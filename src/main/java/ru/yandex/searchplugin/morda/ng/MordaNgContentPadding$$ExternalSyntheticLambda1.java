/*
 * One listener type forwards bottom-offset changes to one of several targets, chosen by the
 * $r8$classId given at construction, while f$0 holds the target object. Cases 0 and 1 apply the
 * offset as padding, and case 2 and case 3 apply it as a margin on player views. The default case
 * lifts a view with a negative translation. Most branches ignore negative offsets; the default
 * case skips only Integer.MIN_VALUE.
 */
package ru.yandex.searchplugin.morda.ng;

import android.view.View;
import android.view.ViewGroup;

import androidx.room.MultiInstanceInvalidationClient;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnNtpViewController;
import com.yandex.music.view.SmallMusicView;

import kotlin.Lazy;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.common.util.Views;
import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer;
import ru.yandex.searchplugin.menu.sheet.view.AliceBottomSheetPlayerViewHolder;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver$BottomOffsetListener;

import yads.fo1;

public final /* synthetic */ class MordaNgContentPadding$$ExternalSyntheticLambda1 implements BottomOffsetObserver$BottomOffsetListener {
    /**
     * Selects the branch of onOffsetChanged. Values 0 to 3 have dedicated cases, and any other
     * value falls to the default.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The expected type of this object depends on $r8$classId; a mismatched pair fails with
     * ClassCastException at the first offset change.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ MordaNgContentPadding$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onOffsetChanged(int currentMargin) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                MordaNgContentPadding mordaNgContentPadding = (MordaNgContentPadding) obj;
                // Negative offsets leave the container's padding untouched.
                if (currentMargin >= 0) {
                    if (currentMargin < 0) {
                        currentMargin = 0;
                    }
                    // Reading the lazy delegate here means the first offset change forces the main
                    // container to be resolved.
                    Views.setPaddingPixelSize((ViewGroup) ((Lazy) mordaNgContentPadding.mainContainer$delegate).getValue(), currentMargin, 1);
                }
                return;
            case 1:
                View view = (View) obj;
                if (currentMargin >= 0) {
                    Safe.setPaddingPixelSize(view, currentMargin, 1);
                }
                return;
            case 2:
                BottomMenuBookPlayerViewHolderSyntheticLambda0 bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0 = (BottomMenuBookPlayerViewHolderSyntheticLambda0) obj;
                // Case 2 dispatches again on the wrapped object's own $r8$classId. Value 9 targets
                // an AliceBottomSheetPlayerViewHolder, and any other value targets the
                // invalidationTracker field of a MultiInstanceInvalidationClient.
                int i2 = bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0.$r8$classId;
                Object obj2 = bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0.f$0;
                switch (i2) {
                    case 9:
                        AliceBottomSheetPlayerViewHolder aliceBottomSheetPlayerViewHolder = (AliceBottomSheetPlayerViewHolder) obj2;
                        // The offset is stored even when no music view exists yet, and this branch
                        // has no sign check.
                        aliceBottomSheetPlayerViewHolder.currentMargin = currentMargin;
                        SmallMusicView smallMusicView = aliceBottomSheetPlayerViewHolder.getSmallMusicView();
                        if (smallMusicView != null) {
                            // The margin is the offset plus twice the view's vertical margin; for
                            // example, an offset of 120 and a margin of 8 give 136.
                            Views.setMarginPixelSize(smallMusicView, currentMargin + (smallMusicView.getMarginVertical() * 2), 1);
                        }
                        return;
                    default:
                        MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) obj2;
                        PrfHmacJce invalidationTracker = (PrfHmacJce) multiInstanceInvalidationClient.invalidationTracker;
                        // A missing tracker or a negative offset leaves the margin unchanged.
                        if (invalidationTracker != null && currentMargin >= 0) {
                            Views.setMarginPixelSize(invalidationTracker.getView(), currentMargin, 1);
                        }
                        return;
                }
            case 3:
                BottomMenuBookPlayerViewHolderSyntheticLambda0 bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda02 = (BottomMenuBookPlayerViewHolderSyntheticLambda0) obj;
                SdkComponentHolder2 playerHolder = (SdkComponentHolder2) bottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda02.f$0;
                BottomSheetBookPlayer player = playerHolder.getPlayer();
                // With no current player, or a player without a view, the offset is dropped.
                View view2 = player != null ? player.getView() : null;
                if (view2 != null && currentMargin >= 0) {
                    Views.setMarginPixelSize(view2, StrictMath.max(currentMargin, 0), 1);
                }
                return;
            default:
                fo1 infobarHolder = (fo1) obj;
                BookReaderInfobarController$$ExternalSyntheticLambda0 bookReaderInfobarController$$ExternalSyntheticLambda0 = (BookReaderInfobarController$$ExternalSyntheticLambda0) infobarHolder.b;
                // Only Integer.MIN_VALUE is skipped, so negative offsets still move the view.
                if (bookReaderInfobarController$$ExternalSyntheticLambda0 != null && currentMargin != Integer.MIN_VALUE) {
                    // The translation is negative, so the view rises: an offset of 100 with an
                    // extra bottom margin of 16 gives a translationY of -116.
                    FabRightContainerOnNtpViewController fabRightContainerOnNtpViewController = (FabRightContainerOnNtpViewController) bookReaderInfobarController$$ExternalSyntheticLambda0.f$0;
                    ((BaseViewProvider) bookReaderInfobarController$$ExternalSyntheticLambda0.f$1).getView().setTranslationY((float) -currentMargin - fabRightContainerOnNtpViewController.mExtraMarginBottom);
                }
                return;
        }
    }
}

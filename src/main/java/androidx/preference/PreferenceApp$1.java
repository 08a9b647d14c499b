package androidx.preference;

import android.net.Uri;
import android.view.View;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoController$BalloonListener;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.browser.report.ProtectReportManager;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.report.ReportManager;

import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * One click listener shared by many unrelated views. $r8$classId picks the behaviour and fixes the
 * runtime type of this$0, which each case casts. A mismatched pair fails with ClassCastException
 * on the first click.
 */
public final class PreferenceApp$1 implements View.OnClickListener {
    // Selects which of the shared click behaviours this listener performs.
    public final int $r8$classId;
    /**
     * Its type depends on $r8$classId. Any id not listed, from 29 up or negative, falls to the
     * default branch and must hold a SyncActivityLauncher.
     */
    public final Object this$0;

    public PreferenceApp$1(Object this$0, int classId) {
        this.$r8$classId = classId;
        this.this$0 = this$0;
    }

    /** Preference's own click listener, which the library creates for each preference view. */
    public PreferenceApp$1(Preference preference) {
        this(preference, 0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((Preference) this.this$0).performClick(view);
                return;
            // Ids 1-5 were the libraries' own listeners (AlertController, TrackSelectionView,
            // FindInFileView, BottomSheetDialog, MaterialCalendar): they read library internals and
            // no app code builds those ids, so they are dropped, as they can't compile.
            // Ids 6, 7 and 8 moved to DefaultMenuController$MenuButtonClickListener,
            // BaseMenuItem$ItemClickListener and SimpleMenuItem$ItemClickListener.
            // Id 9 moved to TitlebarViewController$TitleClickListener.
            // Id 10 moved to PoliciesViewController$TimeoutClickListener.
            // Ids 11 and 12 moved to FirstScreenCallbacks$ConfirmPasswordClickListener and
            // FirstScreenCallbacks$CreatePasswordClickListener.
            // Id 13 moved to LoginSelectionController$AddLoginClickListener.
            // Ids 14, 15 and 16 moved to PreferenceViewHolder$ClickListener, AboutFragment$YandexAppsClickListener
            // and CountriesFragment$CountryClickListener.
            // Id 17 moved to PromoPopupAdapter$CountryClickListener.
            // Ids 18, 19 and 20 moved to ButtonPreference$ClickListener and ContextSettingHolder$ItemClickListener.
            case 21:
                HelpContextItem helpContextItem = (HelpContextItem) this.this$0;
                String helpType = helpContextItem.mType;
                JvmNetwork helpClickListener = helpContextItem.mHelpClickListener;
                if (helpClickListener != null) {
                    PageInfoController pageInfoController = (PageInfoController) (Object) helpClickListener.httpUrlConnectionTweaker;
                    // Reporting happens only while a balloon is shown. Opening the URL below
                    // happens regardless.
                    if (pageInfoController.mCurrentBalloon != null) {
                        ((ProtectReportManager) pageInfoController.mProtectReportManager.get()).getClass();
                        ReportManager.getReporter("main").logEvent("protect help clicked", "type", helpType);
                        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) pageInfoController.mListeners.iterator();
                        while (it.hasNext()) {
                            ((PageInfoController$BalloonListener) it.next()).getClass();
                        }
                    }
                }
                LoadUriParams loadUriParams = new LoadUriParams(Uri.parse(helpContextItem.mUrl));
                // Help always opens in a new tab. Only the "protect_help" type adds its source and
                // transition values.
                loadUriParams.setOpenInNewTab();
                if ("protect_help".equals(helpType)) {
                    loadUriParams.mSource = "open_url.protect";
                    loadUriParams.mExtendedTransition = 4608;
                    loadUriParams.attachAndroidSource(0);
                }
                helpContextItem.mResultController.openUrl(loadUriParams);
                return;
            // Id 22 (the sync passphrase dialog's submit button, whose fragment is in no file) is
            // built by no file: cut.
            // Ids 23-28 moved to AddEditBookmarkActivity$ButtonsClickListener, BookmarkViewHolder$ClickListener,
            // RootBookmarksFragment$SyncClickListener, GroupViewHolder$ClickListener,
            // IncognitoTitleViewHolder$CloseAllClickListener and FabTranslatorViewController$ClickListener.
            default:
                ((SyncActivityLauncher) this.this$0).requestSync("from sync promo v2");
                return;
        }
    }
}

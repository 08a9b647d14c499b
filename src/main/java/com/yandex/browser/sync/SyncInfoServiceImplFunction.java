/*
 * Packs many unrelated one-argument functions into one Function1 class, and invoke picks the
 * behavior by classId. Each branch casts its argument to the type it expects, so a wrong argument
 * type throws ClassCastException. The branches cover creating a bridge, clearing database tables,
 * looking up barcode formats, scaling a float, matching permissions, inflating summarization list
 * holders, testing view ids, forwarding books tab actions and turning off browser control extras.
 * Any id outside 0 to 28 reads a tab's folder id.
 */
package com.yandex.browser.sync;

import J.N;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.google.zxing.BarcodeFormat;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequestResult;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.shapedetection.BarcodeDetectionImpl;
import com.yandex.browser.summarization.internal.ui.SummarizationArticleViewController;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ChapterHeadingHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeaderHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeadingHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ProcessingHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisArticleHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisVideoHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.TitleHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ViewModeSelectorHolder;
import com.yandex.browser.tablist.view.ThumbnailImageView;
import com.yandex.browser.tabs.books.tab.BooksTabAccessor;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControl$NativeState;
import com.yandex.browser.tabs.controls.BrowserControlBridge;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.chromium.third_party.android.swiperefresh.MaterialProgressDrawable;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

public final class SyncInfoServiceImplFunction implements Function1 {
    /**
     * Fixed at construction and read on every invoke call to choose the branch.
     */
    public final int classId;

    public SyncInfoServiceImplFunction(int i) {
        this.classId = i;
    }

    /**
     * The controller argument is not kept, and this constructor always selects branch 8.
     */
    public SyncInfoServiceImplFunction(SummarizationArticleViewController controller) {
        this.classId = 8;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                SyncInfoServiceImpl syncInfoServiceImpl = (SyncInfoServiceImpl) obj;
                return new SyncInfoServiceBridge(syncInfoServiceImpl);
            case 1:
                SQLiteConnection tabConnection = (SQLiteConnection) obj;
                // Prepares one statement that deletes every row of the tab table and steps it
                // once.
                SQLiteStatement tabStatement = tabConnection.prepare("DELETE FROM tab");
                // The statement is closed on both paths, so a failing step does not leave it open,
                // and the original error is rethrown.
                try {
                    tabStatement.step();
                    tabStatement.close();
                    return Unit.INSTANCE;
                } catch (Throwable tabError) {
                    tabStatement.close();
                    throw tabError;
                }
            case 2:
                SQLiteConnection sessionConnection = (SQLiteConnection) obj;
                // Same pattern as branch 1, applied to the session table.
                SQLiteStatement sessionStatement = sessionConnection.prepare("DELETE FROM session");
                try {
                    sessionStatement.step();
                    sessionStatement.close();
                    return Unit.INSTANCE;
                } catch (Throwable sessionError) {
                    sessionStatement.close();
                    throw sessionError;
                }
            case 3:
                Integer num = (Integer) obj;
                // Looks up the integer code in the shared mojo-to-ZXing table. A code with no
                // entry yields null instead of throwing.
                return (BarcodeFormat) ((Map) BarcodeDetectionImpl.mojoToZXingCodes).get(num);
            case 4:
                // Halves the input, so 24.0 becomes 12.0. A null argument throws
                // NullPointerException when unboxed.
                return Float.valueOf(((Float) obj).floatValue() * 0.5f);
            case 5:
                LoadUriParams loadUriParams = (LoadUriParams) obj;
                return Unit.INSTANCE;
            case 6:
                String permissionString = (String) obj;
                Object found = null;
                // Linear search over the Permission entries that returns the first entry whose
                // permissionString equals the argument, or null if none matches. A null argument
                // never matches, because equals(null) is false.
                Iterator iterator = Permission.getEntries().iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    if (((Permission) entry).permissionString.equals(permissionString)) {
                        found = entry;
                        break;
                    }
                }
                return (Permission) found;
            case 7:
                PermissionRequestResult permissionResult = (PermissionRequestResult) obj;
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 9:
                ViewGroup processingParent = (ViewGroup) obj;
                View processingView = LogLevel$EnumUnboxingLocalUtility.m(processingParent, R.layout.summarization_processing_item, processingParent, false);
                return new ProcessingHolder(processingView);
            case 10:
                ViewGroup headerParent = (ViewGroup) obj;
                // Layouts are chosen by priority: the Alice redesign flag wins, then the header
                // redesign flag, and otherwise v2. With both flags on, the alice_ai layout is
                // used.
                int headerLayout = R.layout.summarization_info_item_v2;
                if (Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled()) {
                    headerLayout = R.layout.summarization_info_item_alice_ai;
                } else if (Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled()) {
                    headerLayout = R.layout.summarization_info_item_v3;
                }
                return new HeaderHolder(LogLevel$EnumUnboxingLocalUtility.m(headerParent, headerLayout, headerParent, false));
            case 11:
                ViewGroup selectorParent = (ViewGroup) obj;
                return new ViewModeSelectorHolder(LogLevel$EnumUnboxingLocalUtility.m(selectorParent, R.layout.summarization_view_mode_selector_item, selectorParent, false));
            case 12:
                ViewGroup titleParent = (ViewGroup) obj;
                // Branches 12, 13 and 15 consult only the Alice redesign flag to choose between
                // two layouts. The header redesign flag plays no part here.
                View titleView = LogLevel$EnumUnboxingLocalUtility.m(titleParent, Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_title_item_alice_ai : R.layout.summarization_title_item_v2, titleParent, false);
                return new TitleHolder(titleView);
            case 13:
                ViewGroup headingParent = (ViewGroup) obj;
                View headingView = LogLevel$EnumUnboxingLocalUtility.m(headingParent, Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_heading_item_rv_alice_ai : R.layout.summarization_heading_item_rv, headingParent, false);
                return new HeadingHolder(headingView);
            case 14:
                ViewGroup thesisArticleParent = (ViewGroup) obj;
                // Article theses and chapter headings have a single layout, whatever the feature
                // flags are.
                return new ThesisArticleHolder(LogLevel$EnumUnboxingLocalUtility.m(thesisArticleParent, R.layout.summarization_thesis_item_article_v2, thesisArticleParent, false));
            case 15:
                ViewGroup thesisVideoParent = (ViewGroup) obj;
                return new ThesisVideoHolder(LogLevel$EnumUnboxingLocalUtility.m(thesisVideoParent, Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_thesis_item_video_alice_ai : R.layout.summarization_thesis_item_video_v2, thesisVideoParent, false));
            case 16:
                ViewGroup chapterParent = (ViewGroup) obj;
                return new ChapterHeadingHolder(LogLevel$EnumUnboxingLocalUtility.m(chapterParent, R.layout.summarization_chapter_heading_item, chapterParent, false));
            case 17:
                View thesisTextView = (View) obj;
                // True only when the view's id is the thesis text id. Branch 19 makes the same
                // test, and branch 18 tests a LinearLayout against the container id.
                return Boolean.valueOf(thesisTextView.getId() == R.id.summarization_thesis_item_text);
            case 18:
                LinearLayout containerLayout = (LinearLayout) obj;
                return Boolean.valueOf(containerLayout.getId() == R.id.summarization_container_item);
            case 19:
                View thesisItemView = (View) obj;
                return Boolean.valueOf(thesisItemView.getId() == R.id.summarization_thesis_item_text);
            case 20:
                View folderThumbnailItem = (View) obj;
                // findViewById returns null when the item has no such child. Branches 20 and 21
                // then return null rather than throwing.
                return (ThumbnailImageView) folderThumbnailItem.findViewById(R.id.tablist_grid_item_folder_thumbnail);
            case 21:
                View folderFaviconItem = (View) obj;
                return (ImageView) folderFaviconItem.findViewById(R.id.tablist_grid_item_folder_favicon);
            case 22:
                TabHelper tab = (TabHelper) obj;
                return Unit.INSTANCE;
            case 23:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            // Cases 24 to 26 each forward to exactly one BooksTabAccessor.Api call.
            case 24:
                BooksTabAccessor.Api libraryTab = (BooksTabAccessor.Api) obj;
                libraryTab.openLibrary();
                return Unit.INSTANCE;
            case 25:
                BooksTabAccessor.Api closingTab = (BooksTabAccessor.Api) obj;
                closingTab.close();
                return Unit.INSTANCE;
            case 26:
                BooksTabAccessor.Api downloadsTab = (BooksTabAccessor.Api) obj;
                downloadsTab.openBookDownloads();
                return Unit.INSTANCE;
            case 27:
                View progressView = (View) obj;
                ImageView imageView = progressView instanceof ImageView ? (ImageView) progressView : null;
                // Returns false for views that are not ImageViews and for ImageViews with no
                // drawable, because instanceof on null is false.
                return Boolean.valueOf((imageView != null ? imageView.getDrawable() : null) instanceof MaterialProgressDrawable);
            case 28:
                BrowserControl browserControl = (BrowserControl) obj;
                DynamicResourceLoader mResourceLoader = browserControl.mResourceLoader;
                BrowserControl$NativeState nativeState = browserControl.mNativeState;
                // The extra resource is released only when a loader exists. The resource field is
                // cleared before the id is unregistered.
                if (mResourceLoader != null) {
                    browserControl.mExtraResource = null;
                    mResourceLoader.unregisterResource(browserControl.mExtraResId);
                }
                // The native state flags are cleared even when the bridge is missing or frozen. In
                // those cases only the following N call is skipped.
                nativeState.mExpandedExtraEnabled = false;
                BrowserControlBridge browserControlBridge = browserControl.mBrowserControlBridge;
                if (browserControlBridge != null && !browserControl.mFreeze) {
                    N.Mudw6AkX(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, false);
                }
                nativeState.mCollapsedExtraEnabled = false;
                // The bridge field is read again here, so this guard tests whatever the field
                // holds after the expanded step.
                BrowserControlBridge collapsedBridge = browserControl.mBrowserControlBridge;
                if (collapsedBridge != null && !browserControl.mFreeze) {
                    N.M1A_KCVn(collapsedBridge.mNativeBrowserControlBridge, collapsedBridge, false);
                }
                return Unit.INSTANCE;
            default:
                // Any classId not matched above, including negative ones, reaches this branch and
                // returns the controller's folder id.
                TabController tabController = (TabController) obj;
                return tabController.getFolderId();
        }
    }
}

/*
 * Drives the text-selection action mode for a web page by forwarding each ActionMode callback to a
 * SelectionPopupControllerImpl and adding extra behaviour on top. On creation the mode gets its
 * title, an optional extension helper adds its items, and the mode is handed to a delegate that is
 * cleared again on destroy. On preparation the web-search item is relabelled or hidden, and the
 * read-text item is shown only for suitable selections. Content-rect queries let the delegate's
 * position handlers adjust or defer the menu's anchor rectangle, and on API level 34 and above a
 * share click goes to a link-to-text coordinator.
 */
package com.yandex.browser.longtap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.pdf.selection.SelectionActionModeCallback$$ExternalSyntheticLambda0;

import com.facebook.FacebookException$$ExternalSyntheticLambda0;
import com.google.common.base.Splitter;
import com.yandex.browser.config.Config;
import com.yandex.browser.contextsearch.LongTapMenuOverlapController;
import com.yandex.browser.contextsearch.LongTapMenuOverlapController$PositionHandler;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.infobars.longtap.LongTapSearchController;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.tabs.WebTabFindInPage$ContentPart;
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.impl.Hf$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.HashSet;

import org.chromium.chrome.browser.yandex.extensions.ExtensionMenuHelper;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.ActionModeCallback;
import org.chromium.ui.base.WindowAndroid;

import ru.yandex.mt.collections.Maps;

/**
 * One instance serves one selection controller; the delegate's handler list and action-mode slot
 * are shared with other code, so creation and destroy must stay paired.
 */
public final class LongTapActionModeCallback extends ActionModeCallback {

    public final LongTapSearchModeResolver mModeResolver;
    public final TabSyncNewTabInfo mTitleModeResolver;
    public final Optional mLongTapAliceReaderAction;
    public final ExtensionMenuHelper mExtensionsDelegate;
    public final LongTapActionModeDelegate mActionModeDelegate;
    public final SelectionPopupControllerImpl mHelper;
    public final Optional mLinkToTextCoordinator;
    /**
     * Set from outside; when non-null, every valid item click flags its tab part as an initial
     * request before the click is handled.
     */
    public WebTabFindInPage$ContentPart mActionClickListener;
    /**
     * Defaults to false; while true, the web-search item is hidden on every prepare pass.
     */
    public boolean mIsPseudoPwa;


    public LongTapActionModeCallback(final Optional extensionsDelegateOptional,
                                     final SelectionPopupControllerImpl helper,
                                     final TabSyncNewTabInfo modeResolver,
                                     final LongTapSearchModeResolver modeResolver2,
                                     final Optional aliceReaderAction,
                                     final Optional linkToTextCoordinator,
                                     final LongTapActionModeDelegate actionModeDelegate) {
        // The extension helper is unwrapped here and may be null, which is why each use is
        // null-checked; the other Optionals stay wrapped and are checked at use.
        this.mExtensionsDelegate = (ExtensionMenuHelper) extensionsDelegateOptional.value;
        this.mHelper = helper;
        this.mTitleModeResolver = modeResolver;
        this.mModeResolver = modeResolver2;
        this.mLongTapAliceReaderAction = aliceReaderAction;
        this.mActionModeDelegate = actionModeDelegate;
        this.mLinkToTextCoordinator = linkToTextCoordinator;
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        // A click that arrives after the mode has become invalid is still reported as handled
        // (true) but does nothing.
        if (this.mHelper.isActionModeValid()) {
            if (this.mActionClickListener != null) {
                WebTabFindInPage$ContentPart click = this.mActionClickListener;
                ((LongTapSearchController) click.mTabPart).isInitialRequest = true;
            }
            // The search mode is set before dispatch so that any search the clicked item starts is
            // attributed to the context menu.
            this.mModeResolver.mSearchMode = "contextmenu";
            // Share is taken over only when a link-to-text coordinator exists and the device runs
            // API 34 or newer; otherwise it falls through to the controller's default handling.
            if (item.getItemId() == R.id.select_action_menu_share &&
                this.mLinkToTextCoordinator.isPresent() && 
                Build.VERSION.SDK_INT >= 34) {
                Maps.record("MobileActionMode.Share");
                // The menu is closed before the selected text is read and passed on, so the
                // coordinator's UI does not open over a live selection menu.
                this.mHelper.finishActionMode();
                String raw = SelectionPopupControllerImpl.sanitizeQuery(
                    100000, this.mHelper.mLastSelectedText);
                // An empty or null sanitized selection skips the coordinator, but the click still
                // counts as consumed.
                if (!TextUtils.isEmpty(raw)) {
                    Optional optional = this.mLinkToTextCoordinator;
                    optional.ifPresent(new FacebookException$$ExternalSyntheticLambda0(raw, 5));
                }
                return true;
            }
            this.mHelper.onActionItemClicked(mode, item);
            return true;
        }
        return true;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        WindowAndroid windowAndroid = this.mHelper.mWindowAndroid;
        String actionTitle = null;
        if (windowAndroid != null) {
            Context ctx = (Context) windowAndroid.mContextRef.get();
            // A missing context counts as bucket 0, so no title is set. The title appears only
            // when the screen-width bucket is 2 or more.
            boolean isNotSmall = (ctx == null ? 0 : 
                ctx.getResources().getInteger(R.integer.min_screen_width_bucket)) >= 2;
            if (isNotSmall) {
                actionTitle = this.mHelper.mContext.getString(
                    R.string.actionbar_textselection_title);
            }
        }
        // A null title is set on purpose on small screens so the bar shows no text.
        mode.setTitle(actionTitle);
        mode.setSubtitle(null);

        ExtensionMenuHelper extensions = this.mExtensionsDelegate;
        if (extensions != null) {
            extensions.initializeExtensionsMenu(this.mHelper, menu);
        }
        LongTapActionModeDelegate delegate = this.mActionModeDelegate;
        // Publishes the live mode to the delegate; onDestroyActionMode resets it to null, so the
        // delegate never holds a dismissed mode.
        delegate.setActionMode(mode);
        return true;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode mode) {
        SelectionPopupControllerImpl helper = this.mHelper;
        // The controller's mode reference is cleared before the showing flag is recomputed, so the
        // flag reflects the dismissed state.
        helper.mActionMode = null;
        helper.mIsActionBarShowingSupplier.set(
            helper.isActionModeValid() && helper.mHasSelection);
        if (helper.mUnselectAllOnDismiss) {
            helper.clearSelection();
        }
        ExtensionMenuHelper extensions = this.mExtensionsDelegate;
        if (extensions != null) {
            extensions.onDestroyActionMode();
        }
        LongTapActionModeDelegate delegate = this.mActionModeDelegate;
        delegate.setActionMode(null);
    }

    @Override
    public final void onGetContentRect(final ActionMode mode, final View view, 
                                       final Rect rect) {
        // The controller fills rect first; the handlers below then adjust that rectangle in place,
        // and the ActionMode uses the result.
        this.mHelper.onGetContentRect(rect);

        ArrayList handlers = this.mActionModeDelegate.handlers;
        int size = handlers.size();
        int i = 0;
        while (i < size) {
            Object item = handlers.get(i);
            i++;
            LongTapMenuOverlapController$PositionHandler handler = 
                (LongTapMenuOverlapController$PositionHandler) item;
            LongTapMenuOverlapController overlay = handler.owner;
            
            Splitter canceler = handler.actionModeCanceler;
            // Any deferred task scheduled by a previous call for this handler is dropped, because
            // this newer rectangle replaces it.
            if (canceler != null) {
                ((Handler) canceler.strategy).removeCallbacksAndMessages(null);
            }
            handler.actionModeCanceler = null;

            Integer stateObj = (Integer) overlay.bottomSheetState.state.getValue();
            boolean consumed;

            if (stateObj != null && stateObj == 5) {
                // The handler had already adjusted the rect and the controller now reports a
                // different one, so the stored adjusted rect is put back and later handlers are
                // skipped.
                if (handler.hasUpdatedRectangle && !rect.equals(handler.lastRect)) {
                    Rect lastRect = handler.lastRect;
                    if (lastRect != null) rect.set(lastRect);
                    handler.hasUpdatedRectangle = false;
                    handler.lastRect = new Rect(rect);
                    handler.lastView = view;
                    consumed = true;
                } else {
                    handler.hasUpdatedRectangle = false;
                    handler.lastRect = new Rect(rect);
                    handler.lastView = view;
                    consumed = false;
                }
            } else if (stateObj != null && stateObj == 4) {
                handler.lastRect = new Rect(rect);
                handler.lastView = view;
                // The recalculation result is stored both as the consumed flag and as
                // hasUpdatedRectangle, so a later call in the first state branch knows an adjusted
                // rect is present.
                consumed = handler.hasUpdatedRectangle = handler.tryRecalculateRect(view, rect);
            } else if (stateObj != null && stateObj == 3) {
                Object sLooper = Splitter.sFileInfoListHolder;
                Looper looper = Looper.getMainLooper();
                Handler handlerFor = new Handler(looper);
                // The canceler wraps the same main-thread Handler the task is posted to, so the
                // next onGetContentRect call removes the task if it has not run yet.
                Splitter newCanceler = new Splitter(handlerFor, 18);

                SplitInstallManagerWrapper$$ExternalSyntheticLambda1 task = 
                    new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(
                        2, overlay, handler);
                handlerFor.post(new Hf$$ExternalSyntheticLambda0(7, task));
                // This branch leaves lastRect and lastView untouched; only the deferred task acts
                // for this handler.
                handler.actionModeCanceler = newCanceler;
                consumed = false;
            } else {
                handler.lastRect = new Rect(rect);
                handler.lastView = view;
                consumed = false;
            }

            // Once a handler has changed the rect, handlers after it are not consulted in this
            // pass.
            if (consumed) break;
        }
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        SelectionPopupControllerImpl helper = this.mHelper;
        // The controller fills the menu first; the steps below only relabel or hide items it
        // created.
        helper.onPrepareActionMode(menu);

        MenuItem searchItem = menu.findItem(R.id.select_action_menu_web_search);
        if (searchItem != null) {
            int resLabel;
            TabSyncNewTabInfo resolver = this.mTitleModeResolver;

            LongTapSearchConfig config = (LongTapSearchConfig) resolver.state;
            Config.isBrowser();
            Activity act = config.mActivity;
            // The longer search label is considered only when the activity was started with the
            // PWA extra and the search-engine wrapper reports its preferred engine as selected.
            boolean isPwaWithYandexSearch = act.getIntent().getBooleanExtra("EXTRA_PWA", false)
                && config.mSearchEnginesManagerWrapper.isYandexSearchSelected();

            if (isPwaWithYandexSearch) {
                Activity anchorAct = (Activity) resolver.syncId;
                DisplayMetrics dm = anchorAct.getResources().getDisplayMetrics();
                WindowManager wm = (WindowManager) anchorAct.getSystemService("window");
                Display d = wm.getDefaultDisplay();
                Point p = new Point();
                d.getRealSize(p);
                // Width is measured in density-independent pixels. For example, 1080 px at density
                // 2.625 gives about 411 dp, which is below 420, so the short label is used; 1440
                // px at density 3 gives 480 dp, so the long label is used.
                boolean isLargeEnough = ((float) p.x) / dm.density >= 420.0f;

                resLabel = isLargeEnough ? 
                    R.string.longtap_search_in_yandex : 
                    R.string.longtap_search;
            } else {
                resLabel = R.string.longtap_search;
            }

            searchItem.setTitle(resLabel);
            searchItem.setVisible(!this.mIsPseudoPwa);
        }

        MenuItem readItem = menu.findItem(R.id.select_action_menu_read_text);
        if (readItem != null) {
            Optional optional = this.mLongTapAliceReaderAction;
            if (!optional.isPresent()) {
                readItem.setVisible(false);
                return true;
            }
            AliceReaderLongTapActionController controller = 
                (AliceReaderLongTapActionController) optional.get();

            // Trimming makes the 500-character limit below count only the selection's content,
            // without surrounding whitespace.
            String selected = helper.mLastSelectedText.trim();
            if (!controller.mAliceReaderPreferenceController.mIsEnabled || 
                selected.length() > 500) {
                readItem.setVisible(false);
                return true;
            }

            // Look for a standalone word of at least 3 Russian letters.
            boolean found = false;
            HashSet charsSet = controller.mRussianAlphabet.charsSet;
            int o = 0;
            while (o < selected.length()) {
                // A word that starts with a letter outside the set is skipped as a whole, so set
                // letters inside it never count. Any non-letter moves the scan forward by a single
                // character.
                if (!charsSet.contains(selected.charAt(o))) {
                    if (Character.isLetter(selected.charAt(o))) {
                        while (o < selected.length() && 
                               Character.isLetter(selected.charAt(o))) {
                            o++;
                        }
                    } else {
                        o++;
                    }
                    continue;
                }

                int wordLen = 0;
                while (o < selected.length() && charsSet.contains(selected.charAt(o))) {
                    o++;
                    wordLen++;
                }

                // The run must also end at a word boundary. For "мирx" the run has length 3 but is
                // followed by a letter, so it is rejected and the rest of that word is skipped;
                // for "hi мир" it ends the text and matches.
                boolean atEnd = o == selected.length() || 
                                !Character.isLetter(selected.charAt(o));
                if (atEnd && wordLen >= 3) {
                    found = true;
                    break;
                }

                while (o < selected.length() && Character.isLetter(selected.charAt(o))) {
                    o++;
                }
            }

            if (!found) {
                readItem.setVisible(false);
                return true;
            }

            // The click listener gets both the controller and the selection helper, so the action
            // can read the current selection when it runs.
            readItem.setVisible(true).setTitle(R.string.bro_alice_reader_select_action_menu)
                .setOnMenuItemClickListener(
                    new SelectionActionModeCallback$$ExternalSyntheticLambda0(
                        1, controller, helper));
        }
        return true;
    }
}

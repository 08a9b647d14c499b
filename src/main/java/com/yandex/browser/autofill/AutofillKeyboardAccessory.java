/*
 * Builds and shows the autofill suggestion strip above the soft keyboard, and tears it down again.
 * showWithSuggestions picks one of three layouts: a save-password switch, payment-card rows, or
 * generic suggestion rows. It then attaches this view to the window's keyboard accessory deck and
 * hands visibility to a presenter that follows keyboard state. Helper objects live as view tags on
 * that deck view, so every accessory built for the same window shares one holder, one dismiss
 * controller and one presenter. dismiss undoes the show: it queues removal, clears the holder's
 * current entry, unregisters listeners and observers, and logs the save-password state.
 */
package com.yandex.browser.autofill;

import com.yandex.browser.theme.dark.DarkTheme$Observer;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.node.NodeChain;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleAppKt;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.media3.extractor.mp4.BoxParser;
import androidx.room.util.DBUtilApp;

import coil.util._Collections;
import coil.util._Lifecycles;

import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.browser.theme.dark.DarkThemeUtilsKt;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.div.core.DecodeBase64ImageTask;
import com.yandex.feedback.FeedbackHelper;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.builders.MapBuilder;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

import yads.mx$$ExternalSyntheticLambda0;
import yads.ud3;

/**
 * Horizontal strip of suggestion views. Only one instance per deck view is treated as current,
 * tracked by the shared holder tag.
 */
public class AutofillKeyboardAccessory extends LinearLayout {
    /**
     * Three flags read by dismiss and reported as "first state", "last state" and "action". The
     * same instance is handed to the suggestion container in the constructor, so changes made
     * there show up in the report.
     */
    public final BoxParser.StriData mStateKeeper;
    /**
     * Coordinator graph built in the constructor. showWithSuggestions reaches into its fields
     * (inner and outer coordinators, layoutNode, tail, head, buffer, cachedDiffer) to get the
     * container that builds each kind of row.
     */
    public final NodeChain mSuggestionContainer;
    public final WindowAndroid mWindowAndroid;
    /**
     * Registered with the keyboard controller in the constructor and removed in dismiss, so it
     * stays registered only between construction and the next dismissal.
     */
    public final BrowserKeyboardController$2 mKeyboardListener = new BrowserKeyboardController$2(this, 1);
    public final KeyboardController mKeyboardController;
    public final PassmanReportManager mPassmanReporter;
    /**
     * Holds a reporter value that may be null. A non-null value is the only thing that turns on
     * the card-count event at the end of showWithSuggestions.
     */
    public final Optional mCardmanReporter;
    public final AutofillDelegate mAutofillDelegate;
    public final AutofillKeyboardAccessoryResourcesProvider mResourcesProvider;
    public final DarkTheme mDarkTheme;
    public final WebContents mWebContents;
    public final Optional mCorpCardPopupController;
    public final Optional mCorpCardHolder;
    /**
     * Holds the accessory sheet controller or null. When set, it is flagged as a pending accessory
     * show and can keep the strip alive in onKeyboardHide.
     */
    public final Optional mAutofillAccessorySheetController;
    public final AutofillPasswordGeneratorBottomSheetController mPasswordGeneratorBottomSheetController;
    /**
     * True at construction and after every dismiss. showWithSuggestions announces the container's
     * content description only while it is true.
     */
    public boolean mFirstAppearance;
    /**
     * Looked up from the deck view in each showWithSuggestions call and null before the first one.
     * This is why the background update methods check for null.
     */
    public TextView mHint;
    public ViewGroup mSuggestsContainer;
    /**
     * Used for the plain layout: redraws the bordered container background when the theme flips.
     * Added in showWithSuggestions and removed in dismiss.
     */
    public final DarkTheme$Observer mDarkThemeObserver = new DarkTheme.Observer() {
        @Override
        public void onDarkThemeStateChanged() {
            updateBackgroundWithBorder(mSuggestsContainer);
        }
    };
    /**
     * Used for the split layout with the hint: reapplies the hint and borderless container
     * backgrounds when the theme flips.
     */
    public final DarkTheme$Observer mSplitDarkThemeObserver = new DarkTheme.Observer() {
        @Override
        public void onDarkThemeStateChanged() {
            updateContainerBackgroundWithHint();
        }
    };

    /**
     * Injected dependencies are stored, and the suggestion container graph is built from them. The
     * keyboard listener is subscribed last, after the fields it may rely on are set.
     */
    public AutofillKeyboardAccessory(WindowAndroid window, KeyboardController keyboardController, PassmanReportManager passmanReportManager, Optional cardmanReporter, AutofillKeyboardAccessoryInitializer initializer, AutofillDelegate autofillDelegate, AutofillKeyboardAccessoryResourcesProvider resourcesProvider, AutofillShortcutHandler shortcutHandler, Optional corpCardPopupController, Optional corpCardHolder, Optional autofillEditCardFragmentProvider, DarkTheme darkTheme, WebContents webContents, FillFromYandexIdController fillFromYandexIdController, AutofillPasswordGeneratorBottomSheetController passwordGeneratorBottomSheetController, Optional autofillAccessorySheetController, FeedbackHelper feedbackHelper) {
        // The view is inflated against the window's current activity, taken from the window's weak
        // activity reference.
        super((Context) window.getActivity().get());
        // Runs before any field is assigned or child object is built, so they can assume the
        // initializer has already run for this window.
        initializer.ensureInitialized(window);
        this.mWindowAndroid = window;
        this.mKeyboardController = keyboardController;
        this.mPassmanReporter = passmanReportManager;
        this.mCardmanReporter = cardmanReporter;
        this.mAutofillDelegate = autofillDelegate;
        this.mResourcesProvider = resourcesProvider;
        this.mDarkTheme = darkTheme;
        this.mStateKeeper = new BoxParser.StriData(4);
        this.mCorpCardPopupController = corpCardPopupController;
        this.mCorpCardHolder = corpCardHolder;
        this.mPasswordGeneratorBottomSheetController = passwordGeneratorBottomSheetController;
        this.mAutofillAccessorySheetController = autofillAccessorySheetController;
        this.mWebContents = webContents;
        // The same mStateKeeper instance goes into the container graph, so dismiss reports the
        // flags the container wrote.
        this.mSuggestionContainer = new NodeChain(this, autofillDelegate, this.mStateKeeper, shortcutHandler, corpCardPopupController, corpCardHolder, autofillEditCardFragmentProvider, webContents, fillFromYandexIdController, passwordGeneratorBottomSheetController, autofillAccessorySheetController, passmanReportManager, window, feedbackHelper);
        ((BrowserKeyboardController) this.mKeyboardController).addListener(this.mKeyboardListener);
        // Starts true so the first show announces itself for accessibility.
        this.mFirstAppearance = true;
    }

    /**
     * Called when the keyboard hides. It does nothing while the password generator bottom sheet is
     * showing, so that sheet can replace the keyboard without losing the strip.
     */
    public void onKeyboardHide() {
        if (!this.mPasswordGeneratorBottomSheetController.isShowing) {
            Object corpCardPopupController = this.mCorpCardPopupController.value;
            if (corpCardPopupController != null) {
                Fragment$5$$ExternalSyntheticOutline0.m(corpCardPopupController);
                throw null;
            }
            Object sheetController = this.mAutofillAccessorySheetController.value;
            boolean isSheetActive = false;
            if (sheetController != null) {
                AutofillAccessorySheetController controller = (AutofillAccessorySheetController) sheetController;
                // The sheet counts as active if a show request is in flight, it is visible, or
                // showing is disallowed. In any of these cases the accessory is kept.
                isSheetActive = controller.isShowRequestInProgress || controller.isShowing() || controller.isShowDisallowed;
            }
            if (!isSheetActive) {
                dismiss();
                // dismiss only queues the removal behind a timer. Running the queued runnables
                // right away makes a keyboard hide remove the strip at once instead of 200 ms
                // later.
                getDismissController().runDismissRunnables();
            }
        }
    }

    /**
     * Returns one dismiss controller per deck view. It is created lazily and stored as a tag, so
     * later calls and other accessory instances on the same window get the same object and its
     * queue.
     */
    private AutofillDismissController getDismissController() {
        ViewGroup deckView = this.mWindowAndroid.mKeyboardAccessoryView;
        AutofillDismissController dismissController = (AutofillDismissController) deckView.getTag(R.id.bro_autofill_dismiss_controller);
        if (dismissController == null) {
            AutofillDismissController dismissController2 = new AutofillDismissController(deckView);
            deckView.setTag(R.id.bro_autofill_dismiss_controller, dismissController2);
            return dismissController2;
        }
        return dismissController;
    }

    /**
     * Same lazy tag scheme as the dismiss controller. The holder records which accessory is
     * current on this deck view.
     */
    private AutofillKeyboardAccessoryHolder getKeyboardAccessoryHolder() {
        View deckView = this.mWindowAndroid.mKeyboardAccessoryView;
        AutofillKeyboardAccessoryHolder holder = (AutofillKeyboardAccessoryHolder) deckView.getTag(R.id.bro_autofill_keyboard_accesory_holder);
        if (holder == null) {
            AutofillKeyboardAccessoryHolder holder2 = new AutofillKeyboardAccessoryHolder();
            deckView.setTag(R.id.bro_autofill_keyboard_accesory_holder, holder2);
            return holder2;
        }
        return holder;
    }

    /**
     * Removal is deferred. A runnable is queued, and the 200 ms timer is started only if it is not
     * already pending, so several dismissals inside that window go out as one batch.
     */
    public final void dismiss() {
        ViewGroup deckView = this.mWindowAndroid.mKeyboardAccessoryView;
        AutofillDismissController dismissController = getDismissController();
        Runnable runnable = new AutofillKeyboardAccessory$DismissRunnable(this, deckView);
        dismissController.mDismissRunnables.add(runnable);
        // The mTimerFired guard stops a second postDelayed from being stacked while the first
        // timer is still pending.
        if (!dismissController.mTimerFired) {
            dismissController.mTimerFired = true;
            dismissController.mContainer.postDelayed(dismissController.mTimerRunnable, 200L);
        }
        AutofillKeyboardAccessoryHolder holder = getKeyboardAccessoryHolder();
        // The holder is cleared only when it still points at this instance. A newer accessory that
        // already took over is left in place.
        if (holder.mCurrentKeyboardAccessory == this) {
            holder.mCurrentKeyboardAccessory = null;
        }
        BrowserKeyboardController$2 keyboardListener = this.mKeyboardListener;
        ((BrowserKeyboardController) this.mKeyboardController).removeListener(keyboardListener);
        // Resetting the flag means the next show of this instance is announced again.
        this.mFirstAppearance = true;
        AutofillKeyboardAccessoryViewBridge accessoryViewBridge = (AutofillKeyboardAccessoryViewBridge) this.mAutofillDelegate;
        // Clears the delegate's prefs reference before telling the native side, so no stale prefs
        // outlive the strip.
        accessoryViewBridge.mDelegate.prefs = null;
        long nativeAccessoryView = accessoryViewBridge.mNativeAutofillKeyboardAccessoryView;
        // A zero handle means there is no native peer to notify, so the native call is skipped.
        if (nativeAccessoryView != 0) {
            N.MO9sKJJN(nativeAccessoryView, accessoryViewBridge);
        }
        PassmanReportManager reportManager = this.mPassmanReporter;
        // Each flag is logged as "1" or "0", together with the tab id from the password report
        // manager.
        HashMap map = new HashMap();
        map.put("first state", this.mStateKeeper.hasLeftEyeView ? "1" : "0");
        map.put("last state", this.mStateKeeper.hasRightEyeView ? "1" : "0");
        map.put("action", this.mStateKeeper.eyeViewsReversed ? "1" : "0");
        map.put("tid", reportManager.getTabId());
        ReportManager.getReporter("main").logEvent("save password", map);
        Optional corpCardHolder = ((CardSuggestionsContainer) this.mSuggestionContainer.outerCoordinator).mCorpCardHolder;
        if (corpCardHolder.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(corpCardHolder);
        }
        // Both observers are removed, whichever one showWithSuggestions added, so the theme no
        // longer holds this view after dismissal.
        this.mDarkTheme.removeObserver(this.mSplitDarkThemeObserver);
        this.mDarkTheme.removeObserver(this.mDarkThemeObserver);
    }

    /**
     * Loads the background drawable with the context theme. If it is a layer drawable, the layer
     * with the tintable id is recoloured to the accessory background color for the current day or
     * night mode. Any other drawable is returned untinted.
     */
    public final Drawable getBackgroundDrawable(Context context, int backgroundRes) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        Drawable background = resources.getDrawable(backgroundRes, theme);
        if (background instanceof LayerDrawable) {
            Drawable tintableLayer = ((LayerDrawable) background).findDrawableByLayerId(R.id.bro_keyboard_accessory_background_tintable_layer);
            AutofillKeyboardAccessoryResourcesProvider provider = this.mResourcesProvider;
            // The color comes from a context wrapped for the dark theme's current state, not from
            // the view's own theme. The tint therefore follows the dark-theme toggle even if the
            // configuration has not changed.
            int color = DarkThemeUtilsKt.wrapWithDayNight(provider.activity, provider.darkTheme.isEnabled()).getColor(R.color.color_background_keyboard_accessory_v2);
            tintableLayer.setTint(color);
        }
        return background;
    }

    /**
     * Rebuilds the strip's children from the suggestion array, attaches it to the deck view if
     * needed, and logs card statistics. textDirectionRTL sets the layout direction and is passed
     * on to the posted task.
     */
    public final void showWithSuggestions(AutofillSuggestion[] suggestions, boolean textDirectionRTL) {
        Object obj = this.mAutofillAccessorySheetController.value;
        if (obj != null) {
            AutofillAccessorySheetController controller = (AutofillAccessorySheetController) obj;
            // Sets the pending-show flag on the sheet controller before any layout work. The
            // generic branch below clears it again once it switches that controller to keyboard
            // mode.
            controller.isPendingKeyboardAccessoryShow = true;
        }
        AutofillKeyboardAccessoryHolder holder = getKeyboardAccessoryHolder();
        AutofillKeyboardAccessory accessory = holder.mCurrentKeyboardAccessory;
        // If another accessory is current, it is dismissed before this one takes over, so at most
        // one strip is current per deck view.
        boolean shouldDismiss = accessory != this;
        if (shouldDismiss) {
            if (accessory != null) {
                accessory.dismiss();
            }
            holder.mCurrentKeyboardAccessory = this;
        }
        // Any queued dismissals, including the one just queued for the previous accessory, run
        // before this view is repopulated and reattached.
        getDismissController().runDismissRunnables();
        // Children from the previous show are dropped, so the calls below always start from an
        // empty strip.
        removeAllViews();
        boolean isSecureContext = N.Mtlwd5Sx(this.mWebContents);
        Optional corpCardHolder = this.mCorpCardHolder;
        if (corpCardHolder.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(corpCardHolder);
        }
        // Built from the suggestions and the native flag. Its field b is the list of indexed
        // suggestions, and its lazies i, c and k give the booleans that choose the branches below.
        ud3 feedbackFormComponent = new ud3(suggestions, isSecureContext);
        List indexedSuggestions = (List) feedbackFormComponent.b;
        // Look for a save-password suggestion.
        IndexedValue savePasswordValue = null;
        Iterator iterator = indexedSuggestions.iterator();
        while (iterator.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) iterator.next();
            int suggestionId = ((AutofillSuggestion) indexedValue.getValue()).mSuggestionId;
            // Ids 200 and 201 both select the switch layout. Only the first match is used, and
            // every other suggestion in the list is ignored in that case.
            if (suggestionId == 200 || suggestionId == 201) {
                savePasswordValue = indexedValue;
                break;
            }
        }
        if (savePasswordValue != null) {
            NodeChain nodeChain = this.mSuggestionContainer;
            UpdatedTabFactory robolectricTabsProvider = (UpdatedTabFactory) nodeChain.innerCoordinator;
            AutofillSuggestion savePasswordSuggestion = (AutofillSuggestion) savePasswordValue.getValue();
            int index = savePasswordValue.getIndex();
            AutofillKeyboardAccessory container = (AutofillKeyboardAccessory) robolectricTabsProvider.tabFactory;
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            int resource = R.layout.bro_save_password_keyboard_accessory;
            // Inflated without attaching, then added explicitly at the end of this branch.
            View savePasswordKeyboardAccessory = inflater.inflate(resource, container, false);
            View findViewById = savePasswordKeyboardAccessory.findViewById(R.id.save_password_switch);
            SwitchCompat switchCompat = (SwitchCompat) findViewById;
            int suggestionId2 = savePasswordSuggestion.mSuggestionId;
            Log.assertTrue(null, suggestionId2 == 200 || suggestionId2 == 201);
            // Id 201 starts the switch checked and 200 starts it unchecked. Both report flags take
            // that starting value, and the action flag is cleared.
            boolean isOn = savePasswordSuggestion.mSuggestionId == 201;
            switchCompat.setChecked(isOn);
            BoxParser.StriData stateHolder = (BoxParser.StriData) robolectricTabsProvider.tabStatesFactory;
            stateHolder.hasLeftEyeView = isOn;
            stateHolder.hasRightEyeView = isOn;
            stateHolder.eyeViewsReversed = false;
            // The listener is created with the suggestion's index, not its id, so a toggle can be
            // matched back to the entry in the original array.
            SavePasswordSuggestionContainer$$ExternalSyntheticLambda0 changeListener = new SavePasswordSuggestionContainer$$ExternalSyntheticLambda0(robolectricTabsProvider, index);
            switchCompat.setOnCheckedChangeListener(changeListener);
            container.addView(savePasswordKeyboardAccessory);
        } else {
            // The feedback button appears only when the feature is not disabled, lazy i is true
            // and lazy c is false.
            boolean showFeedback = !Features.AUTOFILL_FEEDBACK_SUGGESTION.isDisabled();
            if (showFeedback) {
                Lazy lazy = (Lazy) feedbackFormComponent.i;
                Object value = lazy.getValue();
                if (((Boolean) value).booleanValue()) {
                    Lazy lazy2 = (Lazy) feedbackFormComponent.c;
                    Object value2 = lazy2.getValue();
                    if (!((Boolean) value2).booleanValue()) {
                        NodeChain nodeChain2 = this.mSuggestionContainer;
                        AutofillKeyboardAccessory accessoryView = (AutofillKeyboardAccessory) nodeChain2.tail;
                        LayoutInflater inflater2 = LayoutInflater.from(accessoryView.getContext());
                        int resource2 = R.layout.bro_autofill_send_feedback_button;
                        // With attachToRoot true, inflate returns the accessory itself rather than
                        // the inflated item, so findViewById searches the whole strip for the
                        // button.
                        View updateSuggestionsItem = inflater2.inflate(resource2, accessoryView, true);
                        View sendFeedbackButton = updateSuggestionsItem.findViewById(R.id.bro_autofill_send_feedback_button);
                        Object buffer = nodeChain2.buffer;
                        sendFeedbackButton.setOnClickListener((OverlayActivity$$ExternalSyntheticLambda1) buffer);
                    }
                }
            }
            AutofillKeyboardAccessory$SuggestionLayout result = new AutofillKeyboardAccessory$SuggestionLayout(feedbackFormComponent);
            NodeChain nodeChain3 = this.mSuggestionContainer;
            AutofillKeyboardAccessory accessoryView2 = (AutofillKeyboardAccessory) nodeChain3.tail;
            WebContents webContents = (WebContents) nodeChain3.head;
            Optional optional = (Optional) nodeChain3.cachedDiffer;
            // The data-on-page controls are wired only when a sheet controller is present and lazy
            // i is true.
            if (optional.isPresent() && ((Boolean) ((Lazy) feedbackFormComponent.i).getValue()).booleanValue()) {
                AutofillAccessorySheetController controller2 = (AutofillAccessorySheetController) optional.get();
                NodeChain myDataOnPageAccessoryController = new NodeChain(accessoryView2, webContents, feedbackFormComponent, result, controller2);
                MapBuilder buttonsWithTitle = (MapBuilder) myDataOnPageAccessoryController.cachedDiffer;
                View showMyDataOnPageButton = (View) myDataOnPageAccessoryController.buffer;
                // The pending flag set at the top of this method is cleared here, just before the
                // controller is switched to keyboard mode.
                controller2.isPendingKeyboardAccessoryShow = false;
                controller2.switchToKeyboard$lib_passman();
                ViewGroup container2 = controller2.viewProvider.getContainer();
                PassmanReportManager passmanReportManager = controller2.reportManager;
                com.yandex.yatagan.Lazy lazy3 = controller2.cardsSheetFactory;
                com.yandex.yatagan.Lazy lazy4 = controller2.passwordsSheetFactory;
                com.yandex.yatagan.Lazy lazy5 = controller2.personalDataSheetFactory;
                // A fresh sheets controller replaces any earlier one on every show, built from the
                // controller's container and its three lazy sheet factories.
                controller2.sheetsController = new NodeChain(container2, webContents, feedbackFormComponent, passmanReportManager, lazy3, lazy4, lazy5);
                View disablePasswordGenerationButton = (View) myDataOnPageAccessoryController.current;
                if (disablePasswordGenerationButton != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, both here and throughout the method.
                    disablePasswordGenerationButton.setVisibility(0);
                }
                if (disablePasswordGenerationButton != null) {
                    MyDataOnPageKeyboardAccessoryClickListener disablePasswordGenerationOnClick = new MyDataOnPageKeyboardAccessoryClickListener(myDataOnPageAccessoryController, 0);
                    disablePasswordGenerationButton.setOnClickListener(disablePasswordGenerationOnClick);
                }
                showMyDataOnPageButton.setVisibility(8);
                MyDataOnPageKeyboardAccessoryClickListener showMyDataOnPageOnClick = new MyDataOnPageKeyboardAccessoryClickListener(myDataOnPageAccessoryController, 1);
                showMyDataOnPageButton.setOnClickListener(showMyDataOnPageOnClick);
                // The optional button was just made visible if it exists, so sheetVisible is true
                // exactly when that button exists. For example, a present button gives
                // sheetVisible = true and setVisible(false), which hides the titled buttons.
                boolean sheetVisible = disablePasswordGenerationButton != null && disablePasswordGenerationButton.getVisibility() == 0;
                _Lifecycles._access$setVisible(buttonsWithTitle, !sheetVisible);
                AutofillKeyboardAccessory$AccessoryTypeClickFunction composerKt$$ExternalSyntheticLambda2 = new AutofillKeyboardAccessory$AccessoryTypeClickFunction(myDataOnPageAccessoryController);
                Iterator iterator2 = buttonsWithTitle.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry buttonAk = (Map.Entry) iterator2.next();
                    View button = (View) buttonAk.getValue();
                    // Each titled button's listener captures its own map entry, so the shared
                    // click function can tell which one was tapped.
                    OverlayActivity$$ExternalSyntheticLambda1 overlayActivity$$ExternalSyntheticLambda1 = new OverlayActivity$$ExternalSyntheticLambda1(9, composerKt$$ExternalSyntheticLambda2, buttonAk);
                    button.setOnClickListener(overlayActivity$$ExternalSyntheticLambda1);
                }
            }
            // Card rows and generic rows are mutually exclusive. Generic rows are built only when
            // the card check fails and lazy c is false.
            if (feedbackFormComponent.shouldShowCreditCardSuggestions()) {
                CardSuggestionsContainer cardContainer = (CardSuggestionsContainer) this.mSuggestionContainer.outerCoordinator;
                NodeChain nodeChain4 = this.mSuggestionContainer;
                WebContents webContents2 = (WebContents) nodeChain4.head;
                boolean isSecureContext2 = N.Mtlwd5Sx(webContents2);
                AutofillKeyboardAccessory accessoryView3 = cardContainer.mView;
                int padding = accessoryView3.getResources().getDimensionPixelSize(R.dimen.bro_passman_autofill_margin);
                // Only the end padding is set, from the shared autofill margin, so the last item
                // does not touch the edge.
                accessoryView3.setPadding(0, 0, padding, 0);
                // Capacity is one more than the suggestion count.
                int size = indexedSuggestions.size() + 1;
                ArrayList suggestionsViews = new ArrayList(size);
                Optional cardHolder = cardContainer.mCorpCardHolder;
                boolean porterCardsAutofillEnabled = false;
                Object porterCardHolder = cardHolder.value;
                if (porterCardHolder != null) {
                    Fragment$5$$ExternalSyntheticOutline0.m(porterCardHolder);
                    throw null;
                }
                // The porter path is taken only when the native flag is true and the holder is
                // present.
                if (isSecureContext2 && cardHolder.isPresent()) {
                    porterCardsAutofillEnabled = true;
                }
                if (porterCardsAutofillEnabled) {
                    IndexedValue indexedValue3 = (IndexedValue) indexedSuggestions.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(3)).findFirst().orElse(null);
                    Stream filtered2 = indexedSuggestions.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(4));
                    if (indexedValue3 != null || !filtered2.findAny().isPresent()) {
                        AutofillKeyboardAccessory itemView = cardContainer.mView;
                        LayoutInflater builder = LayoutInflater.from(itemView.getContext());
                        int cardViewsFactory = R.layout.bro_cardman_autofill_suggestion;
                        builder.inflate(cardViewsFactory, itemView, false);
                        cardHolder.get();
                        mx$$ExternalSyntheticLambda0.m$1();
                        return;
                    }
                }
                Iterator iterator3 = indexedSuggestions.iterator();
                while (iterator3.hasNext()) {
                    Object next2 = iterator3.next();
                    IndexedValue indexedValue4 = (IndexedValue) next2;
                    AutofillSuggestion suggestion = (AutofillSuggestion) indexedValue4.getValue();
                    // Id 209 entries are skipped and get no view.
                    boolean corpCardView = suggestion.mSuggestionId == 209;
                    int cardType = suggestion.mYandexCardType;
                    if (!corpCardView) {
                        // Card type 3 produces no view in this loop.
                        if (cardType == 3) {
                            if (cardHolder.isPresent()) {
                                throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(cardHolder);
                            }
                        } else {
                            AutofillKeyboardAccessory itemView2 = cardContainer.mView;
                            LayoutInflater offlineTabCardSuggestionView = LayoutInflater.from(itemView2.getContext());
                            int cardViewsFactory2 = R.layout.bro_cardman_autofill_suggestion;
                            View builder2 = offlineTabCardSuggestionView.inflate(cardViewsFactory2, itemView2, false);
                            View label = builder2.findViewById(R.id.autofill_label);
                            TextView labelText = (TextView) label;
                            View copyIcon = builder2.findViewById(R.id.card_bank_logo);
                            ImageView icon = (ImageView) copyIcon;
                            View cardProvider = builder2.findViewById(R.id.autofill_description);
                            TextView cardProviderText = (TextView) cardProvider;
                            boolean isSplitEnabled = cardContainer.mIsSplitEnabled;
                            // With split enabled, type 2 gets a prefixed title, a split icon and a
                            // subtitle, and type 1 gets a fixed bank name and pay icon. Any other
                            // type falls through to the default layout.
                            if (isSplitEnabled && cardType == 2) {
                                String label2 = labelText.getResources().getString(R.string.bro_autofill_split_title);
                                labelText.setText(label2 + " " + cardContainer.getFormattedLabel(suggestion));
                                CardSuggestionsContainer.setLogoViewVisibility(R.drawable.bro_paysplit_split_cards_icon, null, icon);
                                cardProviderText.setText(R.string.bro_autofill_split_subtitle);
                                cardProviderText.setVisibility(0);
                            } else if (isSplitEnabled && cardType == 1) {
                                cardProviderText.setText(R.string.pay_split_pay_card_bank_name);
                                CardSuggestionsContainer.setLogoViewVisibility(R.drawable.bro_paysplit_ypay_cards_icon, null, icon);
                                labelText.setText(cardContainer.getFormattedLabel(suggestion));
                                cardProviderText.setVisibility(0);
                            } else {
                                String description = suggestion.mMinorText;
                                // The description line is shown only when the minor text is
                                // non-empty, and otherwise collapsed to GONE.
                                if (!TextUtils.isEmpty(description)) {
                                    cardProviderText.setText(description);
                                    cardProviderText.setVisibility(0);
                                } else {
                                    cardProviderText.setVisibility(8);
                                }
                                CardSuggestionsContainer.setLogoViewVisibility(suggestion.mIconId, suggestion.mIconBitmap, icon);
                                labelText.setText(cardContainer.getFormattedLabel(suggestion));
                            }
                            // When the native flag is true, taps go to a listener bound to the web
                            // contents. Otherwise the row is tagged with its suggestion index, and
                            // the container handles the tap and, for deletable entries, the long
                            // press.
                            if (isSecureContext2) {
                                OverlayActivity$$ExternalSyntheticLambda1 cardClickListener = new OverlayActivity$$ExternalSyntheticLambda1(7, cardContainer, webContents2);
                                builder2.setOnClickListener(cardClickListener);
                            } else {
                                int index2 = indexedValue4.getIndex();
                                builder2.setTag(Integer.valueOf(index2));
                                builder2.setOnClickListener(cardContainer);
                                if (((AutofillSuggestion) indexedValue4.getValue()).mIsDeletable) {
                                    builder2.setOnLongClickListener(cardContainer);
                                }
                            }
                            suggestionsViews.add(builder2);
                        }
                    }
                }
                // Rows are added only after the loop, in the order the suggestions came.
                Iterator iterator4 = suggestionsViews.iterator();
                while (iterator4.hasNext()) {
                    Object next3 = iterator4.next();
                    View itemView3 = (View) next3;
                    accessoryView3.addView(itemView3);
                }
                NodeChain nodeChain5 = this.mSuggestionContainer;
                AutofillKeyboardAccessory accessoryView4 = (AutofillKeyboardAccessory) nodeChain5.tail;
                LayoutInflater cardSuggestionOnClickController2 = LayoutInflater.from(accessoryView4.getContext());
                int childView = R.layout.bro_cardman_autofill_suggestion_settings;
                // The settings item is attached directly and comes after every card row. As with
                // the feedback button, inflate returns the strip, so the lookup below searches all
                // of it.
                View porterCardContainerItemView = cardSuggestionOnClickController2.inflate(childView, accessoryView4, true);
                View settingsButton = porterCardContainerItemView.findViewById(R.id.bro_autofill_suggestions_settings_item);
                SuggestionsContainer$$ExternalSyntheticLambda0 suggestionSettingsClickListener = new SuggestionsContainer$$ExternalSyntheticLambda0(nodeChain5, 1);
                settingsButton.setOnClickListener(suggestionSettingsClickListener);
            } else if (!((Boolean) ((Lazy) feedbackFormComponent.c).getValue()).booleanValue()) {
                Config.isBrowser();
                CommonSuggestionsContainer suggestionContainer = (CommonSuggestionsContainer) this.mSuggestionContainer.layoutNode;
                AutofillKeyboardAccessory accessoryView5 = suggestionContainer.mView;
                int margin = accessoryView5.getResources().getDimensionPixelSize(R.dimen.bro_passman_autofill_margin);
                accessoryView5.setPadding(0, 0, margin, 0);
                // The row layout resource id comes from the layout object's pages lazy, so every
                // generic row in one show uses the same layout.
                Lazy lazy9 = (Lazy) result.pages;
                Object value7 = lazy9.getValue();
                int suggestionLayoutId = ((Number) value7).intValue();
                Iterator iterator5 = indexedSuggestions.iterator();
                while (iterator5.hasNext()) {
                    Object next4 = iterator5.next();
                    IndexedValue indexedValue5 = (IndexedValue) next4;
                    AutofillSuggestion suggestion = (AutofillSuggestion) indexedValue5.getValue();
                    boolean generatePasswordSuggestion = suggestion.isPasswordGeneration();
                    String sublabel = suggestion.mSublabel;
                    String suggestionLabel = suggestion.mLabel;
                    if (generatePasswordSuggestion) {
                        // The show event is logged once per password-generation row, before that
                        // row is built.
                        suggestionContainer.mPassmanReportManager.logPasswordGeneratorEvent("show_create_password");
                    }
                    View suggestionView = LayoutInflater.from(accessoryView5.getContext()).inflate(suggestionLayoutId, accessoryView5, false);
                    // Each row is enabled before styling, so the disabled-color checks below
                    // depend on that state.
                    suggestionView.setEnabled(true);
                    boolean isBrandingSuggestion = suggestion.mSuggestionId == 207;
                    int icon2 = suggestion.mIconId;
                    Integer tintColor = null;
                    Integer contentDescription = null;
                    int iconId = R.id.autofill_icon;
                    // Id 207 puts its icon in the right-hand slot with tertiary tint and a fixed
                    // content description. Other rows use the left icon slot.
                    if (isBrandingSuggestion) {
                        tintColor = R.color.color_text_and_icon_tertiary;
                        contentDescription = R.string.bro_autofill_suggestions_id_branding_image_descr;
                        iconId = R.id.autofill_right_icon;
                    } else {
                        List field_types = ArraysKt.toList(suggestion.mServerFieldTypes);
                        boolean noServerTypes = field_types.isEmpty();
                        if (!noServerTypes) {
                            // Other rows get primary tint only when their server field types are
                            // non-empty and contain no 0. For example, [3, 5] is tinted, while []
                            // and [0, 3] keep the drawable's own color.
                            if (!field_types.contains(0)) {
                                tintColor = R.color.color_text_and_icon_primary;
                            }
                        }
                    }
                    View imageView = suggestionView.findViewById(iconId);
                    ImageView icon3 = (ImageView) imageView;
                    if (icon3 != null) {
                        // A zero icon id leaves the image view untouched, so it keeps its layout
                        // visibility.
                        if (icon2 != 0) {
                            Context context = accessoryView5.getContext();
                            Drawable drawable = BundleAppKt.getDrawable(context, icon2);
                            icon3.setImageDrawable(drawable);
                            icon3.setVisibility(0);
                            if (!suggestionView.isEnabled()) {
                                int disabledTintColor = R.color.color_text_and_icon_disabled;
                                _Collections.setImageTintColorRes(icon3, disabledTintColor);
                            }
                            if (tintColor != null) {
                                int implicitTintColorRes = tintColor.intValue();
                                _Collections.setImageTintColorRes(icon3, implicitTintColorRes);
                            }
                        }
                        boolean enabled = Features.AUTOFILL_YANDEX_ID.isEnabled();
                        // With the feature on, only id 207 gets a content description, from its
                        // string resource. With it off, every icon is described by the row label.
                        if (enabled) {
                            if (contentDescription != null) {
                                Resources resources = accessoryView5.getResources();
                                String descr = resources.getString(contentDescription.intValue());
                                icon3.setContentDescription(descr);
                            }
                        } else {
                            icon3.setContentDescription(suggestionLabel);
                        }
                    }
                    View labelView = suggestionView.findViewById(R.id.autofill_label);
                    TextView labelText2 = (TextView) labelView;
                    if (labelText2 != null) {
                        boolean emptyLabel = TextUtils.isEmpty(suggestionLabel);
                        // An empty label collapses the label view. Password-generation rows show a
                        // fixed string instead of the suggestion label.
                        if (emptyLabel) {
                            labelText2.setVisibility(8);
                        } else {
                            boolean generatePasswords = suggestion.isPasswordGeneration();
                            if (generatePasswords) {
                                labelText2.setText(R.string.bro_passman_use_generated_password_redesign);
                            } else {
                                labelText2.setText(suggestionLabel);
                            }
                            boolean disabled = suggestionView.isEnabled();
                            if (!disabled) {
                                Resources themedResources = labelText2.getContext().getResources();
                                int mColor = R.color.color_text_and_icon_disabled;
                                Context mContext = labelText2.getContext();
                                Resources.Theme theme = mContext.getTheme();
                                int mIconId = themedResources.getColor(mColor, theme);
                                labelText2.setTextColor(mIconId);
                            } else {
                                boolean redesignEnabled = Features.AUTOFILL_YANDEX_ID.isEnabled();
                                if (redesignEnabled) {
                                    Resources resources2 = labelText2.getContext().getResources();
                                    int mInfoView = R.color.bro_autofill_suggestion_redesign_label_color;
                                    Context context2 = labelText2.getContext();
                                    Resources.Theme theme2 = context2.getTheme();
                                    int labelColor = resources2.getColor(mInfoView, theme2);
                                    labelText2.setTextColor(labelColor);
                                }
                            }
                        }
                    }
                    View sublabelView = suggestionView.findViewById(R.id.autofill_sublabel);
                    TextView sublabelText = (TextView) sublabelView;
                    if (sublabelText != null) {
                        boolean emptySublabel = TextUtils.isEmpty(sublabel);
                        // The sublabel is made visible only when non-empty. An empty one keeps
                        // whatever visibility the layout declares.
                        if (!emptySublabel) {
                            sublabelText.setText(sublabel);
                            sublabelText.setVisibility(0);
                        }
                    }
                    int index3 = suggestion.mSuggestionId;
                    // Id 34 rows get no index tag and no click or long-click listener, so they are
                    // not tappable.
                    if (index3 != 34) {
                        int index4 = indexedValue5.getIndex();
                        suggestionView.setTag(Integer.valueOf(index4));
                        // By default the container handles the tap and reads the suggestion index
                        // from the tag. Id 207 gets its own listener class wrapping the container.
                        // Password-generation rows with a non-empty label get a listener that
                        // carries the suggestion.
                        View.OnClickListener autofillSuggestionOnClickRunnable = suggestionContainer;
                        int brandImageSuggestionOnClickRunnable = suggestion.mSuggestionId;
                        if (brandImageSuggestionOnClickRunnable == 207) {
                            autofillSuggestionOnClickRunnable = new CommonSuggestionsContainer$YandexIdClickListener(suggestionContainer);
                        } else {
                            boolean generatePasswordSuggestionOnClickRunnable = suggestion.isPasswordGeneration();
                            if (generatePasswordSuggestionOnClickRunnable) {
                                String suggestionOnClickRunnable = suggestion.mLabel;
                                boolean isEmpty = TextUtils.isEmpty(suggestionOnClickRunnable);
                                if (!isEmpty) {
                                    autofillSuggestionOnClickRunnable = new OverlayActivity$$ExternalSyntheticLambda1(8, suggestionContainer, suggestion);
                                }
                            }
                        }
                        suggestionView.setOnClickListener(autofillSuggestionOnClickRunnable);
                        boolean tag = suggestion.mIsDeletable;
                        if (tag) {
                            suggestionView.setOnLongClickListener(suggestionContainer);
                        }
                    }
                    boolean foldSuggestionContainer = Features.AUTOFILL_YANDEX_ID.isEnabled();
                    // With the feature on, the text block is collapsed when both label and
                    // sublabel are empty, leaving only the icon.
                    if (foldSuggestionContainer) {
                        View labelLayout = suggestionView.findViewById(R.id.autofill_text_container);
                        if (labelLayout != null) {
                            boolean emptyLabel2 = TextUtils.isEmpty(suggestionLabel);
                            if (emptyLabel2) {
                                boolean emptySublabel2 = TextUtils.isEmpty(sublabel);
                                if (emptySublabel2) {
                                    labelLayout.setVisibility(8);
                                }
                            }
                        }
                    }
                    accessoryView5.addView(suggestionView);
                }
            }
        }
        // 1 is View.LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR.
        int layoutDirection = textDirectionRTL ? 1 : 0;
        setLayoutDirection(layoutDirection);
        // The container and hint are looked up again on every show and cached in fields for the
        // theme observers.
        ViewGroup deckView = this.mWindowAndroid.mKeyboardAccessoryView;
        this.mSuggestsContainer = (ViewGroup) deckView.findViewById(R.id.autofill_keyboard_accessory);
        this.mHint = (TextView) deckView.findViewById(R.id.autofill_hint);
        FabTabFeature ecomFeature = Features.ECOM_BROWSER;
        boolean isSplitEnabled2 = ConfigCore.getParam_gJ3kvFI(ecomFeature, "ecom_mobile_split", false);
        // The hint layout needs both the split config parameter and lazy k. Otherwise the bordered
        // background is used and the hint is hidden. The matching observer is registered in each
        // branch so later theme changes repaint the same style.
        if (isSplitEnabled2 && ((Boolean) ((Lazy) feedbackFormComponent.k).getValue()).booleanValue()) {
            updateContainerBackgroundWithHint();
            this.mDarkTheme.addObserver(this.mSplitDarkThemeObserver);
            this.mHint.setVisibility(0);
        } else {
            View container3 = this.mSuggestsContainer;
            updateBackgroundWithBorder(container3);
            this.mDarkTheme.addObserver(this.mDarkThemeObserver);
            this.mHint.setVisibility(8);
        }
        // Attachment happens only when this view has no parent. A repeat show on an attached
        // accessory just refreshes its children and styling.
        if (getParent() == null) {
            if (this.mSuggestsContainer.getChildCount() > 0) {
                boolean assertsAreIgnored = DBUtilApp.assertsAreIgnored();
                if (!assertsAreIgnored) {
                    int size2 = this.mSuggestsContainer.getChildCount();
                    StringBuilder sb = new StringBuilder();
                    int versionTag = Config.sConfigCore.getVersionTag();
                    if (versionTag == 4 || versionTag == 2) {
                        for (int i = 0; i < size2; i++) {
                            ViewGroup viewGroup = this.mSuggestsContainer;
                            View childAt = viewGroup.getChildAt(0);
                            sb.append(childAt);
                            sb.append(" ");
                        }
                    }
                    MessageFormat.format("ABRO-95375 non empty autofill suggests container. {0} Children: [{1}]", Integer.valueOf(size2), sb);
                }
                // Leftover children in the container are removed so this view is its only child.
                this.mSuggestsContainer.removeAllViewsInLayout();
            }
            this.mSuggestsContainer.addView(this);
            KeyboardController keyboardController = this.mKeyboardController;
            AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = this.mPasswordGeneratorBottomSheetController;
            Optional autofillAccessorySheetController = this.mAutofillAccessorySheetController;
            Object tag3 = deckView.getTag(R.id.bro_autofill_keyboard_accesory_presenter);
            AutofillKeyboardAccessoryPresenter presenter = (AutofillKeyboardAccessoryPresenter) tag3;
            // The presenter is created lazily and kept as a deck view tag, like the holder and
            // dismiss controller, so one presenter serves every accessory on this window.
            if (presenter == null) {
                AutofillKeyboardAccessoryPresenter presenter2 = new AutofillKeyboardAccessoryPresenter(deckView, keyboardController, autofillPasswordGeneratorBottomSheetController, autofillAccessorySheetController);
                deckView.setTag(R.id.bro_autofill_keyboard_accesory_presenter, presenter2);
                presenter = presenter2;
            }
            KeyboardController mKeyboardController = presenter.mKeyboardController;
            View container4 = presenter.mContainer;
            View accessoryContainer = container4.findViewById(R.id.autofill_keyboard_accessory_container);
            accessoryContainer.setVisibility(0);
            // mIsSubscribed ensures the presenter registers its keyboard, password generator and
            // sheet listeners only once, however many accessories are shown.
            if (!presenter.mIsSubscribed) {
                presenter.mIsSubscribed = true;
                BrowserKeyboardController$2 mKeyboardListener = presenter.mKeyboardListener;
                ((BrowserKeyboardController) mKeyboardController).addListener(mKeyboardListener);
                AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController2 = presenter.mPasswordGeneratorController;
                AutofillKeyboardAccessoryPresenter$2 mPasswordGeneratorControllerObserver = presenter.mPasswordGeneratorObserver;
                autofillPasswordGeneratorBottomSheetController2.observers.addObserver(mPasswordGeneratorControllerObserver);
                Object accessorySheetController2 = presenter.mAccessorySheetController.value;
                if (accessorySheetController2 != null) {
                    ((AutofillAccessorySheetController) accessorySheetController2).addObserver(presenter.mAccessorySheetListener);
                }
            }
            boolean opened = ((BrowserKeyboardController) mKeyboardController).isKeyboardOpened();
            // With the keyboard open, the container is shown at once. Otherwise the show request
            // is marked pending for the presenter.
            if (opened) {
                presenter.mPendingShowRequest = false;
                presenter.mContainer.setVisibility(0);
            } else {
                presenter.mPendingShowRequest = true;
            }
            // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, which signals that the deck
            // view's content changed.
            deckView.sendAccessibilityEvent(32);
        }
        // Posted to the deck view's message queue, so it runs after this method and the current
        // layout work have finished.
        deckView.post(new DecodeBase64ImageTask(this, deckView, textDirectionRTL, 4));
        if (this.mFirstAppearance) {
            ViewGroup container5 = this.mSuggestsContainer;
            announceForAccessibility(container5.getContentDescription());
        }
        Optional cardHolder2 = this.mCorpCardHolder;
        // Card statistics are gathered only when a cardman reporter value is set.
        boolean hasCardmanReporter = this.mCardmanReporter.value != null;
        if (hasCardmanReporter) {
            int cardsAvailable = 0;
            for (AutofillSuggestion autofillSuggestion : suggestions) {
                // Only id 205 entries are counted. For example, ids [205, 205, 3] give
                // cardsAvailable = 2 and "cnt" = "2".
                if (autofillSuggestion.mSuggestionId == 205) {
                    cardsAvailable++;
                }
            }
            if (cardHolder2.isPresent()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(cardHolder2);
            }
            // A zero count logs nothing. With no holder present, the count is logged and the
            // method returns.
            if (cardsAvailable != 0) {
                if (!cardHolder2.isPresent()) {
                    HashMap params = new HashMap();
                    String cardCount = String.valueOf(cardsAvailable);
                    params.put("cnt", cardCount);
                    ReportManager.getReporter("main").logEvent("cards view suggest", params);
                    return;
                }
                for (int i2 = 0; i2 < suggestions.length && suggestions[i2].mYandexCardType != 3; i2++) {
                }
                N.Mtlwd5Sx(this.mWebContents);
                cardHolder2.get();
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
        }
    }

    /**
     * Applies the split style: tertiary hint text with the bordered background, and the borderless
     * variant on the container. Both are picked by the current dark-theme state and tinted through
     * getBackgroundDrawable.
     */
    public final void updateContainerBackgroundWithHint() {
        TextView hintText = this.mHint;
        if (hintText != null && this.mSuggestsContainer != null) {
            Context context = hintText.getContext();
            int mColor = R.color.color_text_and_icon_tertiary;
            int textColor = context.getColor(mColor);
            this.mHint.setTextColor(textColor);
            updateBackgroundWithBorder(this.mHint);
            View container = this.mSuggestsContainer;
            if (container == null) {
                return;
            }
            boolean isEnabled = this.mDarkTheme.isEnabled();
            int backgroundDrawable = isEnabled ? R.drawable.bro_keyboard_accessory_background_dark_without_border : R.drawable.bro_keyboard_accessory_background_light_without_border;
            Context backgroundResId = container.getContext();
            Drawable drawable = getBackgroundDrawable(backgroundResId, backgroundDrawable);
            container.setBackground(drawable);
        }
    }

    /**
     * Applies the bordered light or dark background to the given view. A null view, such as the
     * container before the first show, is ignored.
     */
    public final void updateBackgroundWithBorder(View container) {
        if (container != null) {
            boolean isEnabled = this.mDarkTheme.isEnabled();
            int backgroundDrawable = isEnabled ? R.drawable.bro_keyboard_accessory_background_dark : R.drawable.bro_keyboard_accessory_background_light;
            Context backgroundResId = container.getContext();
            Drawable drawable = getBackgroundDrawable(backgroundResId, backgroundDrawable);
            container.setBackground(drawable);
        }
    }
}

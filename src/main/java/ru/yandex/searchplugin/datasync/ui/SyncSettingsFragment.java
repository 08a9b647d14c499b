/*
 * Shows the sync settings screen: either the main page with a cards category and a subscriptions
 * entry, or a nested page chosen by a "target" argument. onCreate picks the mode and inflates
 * cards_preferences. tryCreateSettings, once the topic settings and datasync are ready, rebuilds
 * the matching group as switches wired to SyncSettingsClickListener and passes the login state to
 * that listener. Tapping a nested screen starts a new copy of the activity with that key as
 * "target". onPause turns changes recorded by the listener into one forced data update and one
 * sync request.
 */
package ru.yandex.searchplugin.datasync.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.TextDrawable$Builder;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.imagesearch.uistates.CropState$loadImage$1;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda7;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import java.util.List;

import kotlin.TuplesAppKt;
import kotlin.io.CloseableAppKt;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.datasync.CardsSyncStateImpl;
import ru.yandex.searchplugin.datasync.DatasyncAppBridge;
import ru.yandex.searchplugin.datasync.model.TopicsSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$Setting;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.ShowableDialog;

import melvirix.parser.exception.ParserState;

import yads.bl0$$ExternalSyntheticLambda0;

public class SyncSettingsFragment extends SyncSettingsBaseFragment {
    /**
     * Key of the nested PreferenceScreen shown by this instance; null means the main page. Read
     * from the "target" argument.
     */
    public String mTargetSettingPage;

    /**
     * Main-looper handler, so tasks posted by the click listener run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by the click listener on its first click and reused after that.
     */
    public ShowableDialog mProgressDialog;

    public DatasyncAppBridge mAppDelegate;
    public CardsSyncStateImpl mCardsState;

    /**
     * Set by the click listener and cleared in onPause after the update and sync are requested.
     */
    public boolean mIsSettingsChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called only for its check that the fragment is attached to an activity, before the
        // components are fetched.
        requireActivity();
        final Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getDatasyncComponent();
        mAppDelegate = appComponent.cacheDatasyncAppBridge();
        mCardsState = appComponent.cacheCardsSyncState();

        final Bundle args = getArguments();

        mTargetSettingPage = args == null ? null : args.getString("target");
        // In target mode the whole resource is inflated unattached and only the nested screen with
        // the matching key becomes this fragment's root.
        if (mTargetSettingPage != null) {
            final PreferenceManager pm = getPreferenceManager();
            if (pm != null) {
                final PreferenceScreen root = pm.inflateFromResource(requireContext(), R.xml.cards_preferences, null);
                final Preference p = root.findPreference(mTargetSettingPage);
                if (p instanceof PreferenceScreen) {
                    setPreferenceScreen((PreferenceScreen)p);
                    safeSetTitle(R.string.sync_settings_subscriptions_title);
                } else {
                    // Reached when the key is missing or names a preference that is not a screen;
                    // the root is then left unset.
                    bl0$$ExternalSyntheticLambda0.m$1("Preference object with key " + mTargetSettingPage + " is not a PreferenceScreen");
                }
            } else {
                FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("This should be called after super.onCreate.");
            }
        } else {
            // On the main page the full resource is the root, and the subscriptions entry gets its
            // own click listener.
            addPreferencesFromResource(R.xml.cards_preferences);
            safeSetTitle(R.string.main_screen_settings_title);

            final PreferenceScreen subscriptionsPref = findPreference(getString(R.string.settings_key_subscriptions));
            subscriptionsPref.setOnPreferenceClickListener(new VideoEditorActivity$$ExternalSyntheticLambda7(25, this, subscriptionsPref));
        }
    }

    /**
     * Left empty because onCreate already sets the preferences in both modes.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
        final FragmentActivity activity = requireActivity();
        // The new activity receives the screen's key as "target", which its onCreate reads to open
        // that nested screen.
        final Intent intent = new Intent(activity, activity.getClass())
                .putExtra("target", preferenceScreen.getKey());
        final ButtonAnimationController controller = this.mParentCallbacks;
        if (controller != null) {
            // The activity is started only when parent callbacks exist; their view is cast to
            // AppCompatActivity.
            Device.startActivity((AppCompatActivity) controller.view, intent);
        }
        super.onNavigateToScreen(preferenceScreen);
    }

    /**
     * The changed flag collapses any number of switch taps into one update and one sync per pause.
     */
    @Override
    public void onPause() {
        if (mIsSettingsChanged) {
            MordaUpdateCause updateCause = MordaUpdateCause.inputCause("sync settings changed");
            ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheMordaDataController().forceUpdate(updateCause);
            mDatasyncController.requestSync$1();
            mIsSettingsChanged = false;
        }
        super.onPause();
    }

    public void safeSetTitle(int i) {
        Class<AppCompatActivity> clazz = AppCompatActivity.class;
        FragmentActivity activity = getActivity();
        // Does nothing unless the host is an AppCompatActivity whose layout contains the
        // n21_header_root view.
        AppCompatActivity appCompatActivity = clazz.isInstance(activity) ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            Config.isBrowser();
            SearchAppOmniboxView searchAppOmniboxView = (SearchAppOmniboxView) appCompatActivity.findViewById(R.id.n21_header_root);
            if (searchAppOmniboxView != null) {
                TextView textView1 = (TextView) searchAppOmniboxView.findViewById(R.id.n21_header);
                ImageButton imageButton0 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_start);
                ImageButton imageButton1 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_first);
                ImageButton imageButton2 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_second);
                TextView textView2 = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_start);
                TextView textView3 = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_end);
                ImageButton imageButton3 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_menu_button);
                // Only the header text receives the title resource.
                textView1.setText(i);
            }
        }
    }

    @Override // ru.yandex.searchplugin.datasync.ui.SyncSettingsBaseFragment
    public void tryCreateSettings() {
        TopicsSettings topicsSettings = (TopicsSettings) this.mTopicsSettingsRequestResult.array;
        // Builds only when topic settings exist and datasync is ready, or the controller exists
        // and init failed. Otherwise execution falls to the controller handling at the end.
        if (topicsSettings != null && (mIsDatasyncReady || (mDatasyncController != null && DatasyncInitFlags.sDatasyncInitializedFailed))) {
            TopicsSettings topicsSettings2 = (TopicsSettings) this.mTopicsSettingsRequestResult.array;
            if (topicsSettings2 != null) {
                List<TopicsSettings$Setting> acards = topicsSettings2.mAcards;
                SyncSettingsClickListener onClickListener = new SyncSettingsClickListener(this);
                ButtonAnimationController controller = this.mParentCallbacks;
                // With no controller the listener gets false, so the group is disabled and the
                // login snackbar shown. A playing controller with an account facade passes its
                // isLoggedIn(). Otherwise the listener is stored on the controller instead of
                // being called.
                if (controller == null) {
                    onClickListener.result(false);
                } else if (controller.isPlaying) {
                    PortalAccountFacadeImpl portalAccountFacade = (PortalAccountFacadeImpl) controller.context;
                    if (portalAccountFacade != null) {
                        onClickListener.result(portalAccountFacade.isLoggedIn());
                    } else {
                        controller.button2Drawable = onClickListener;
                    }
                } else {
                    controller.button2Drawable = onClickListener;
                }
                Context prefContext = getPreferenceManager().getContext();
                // A null target means the main page: the cards category is rebuilt from mCards. A
                // nested page is built from mAcards instead.
                if (this.mTargetSettingPage == null) {
                    Preference cards = findPreference(getString(R.string.settings_key_subscriptions));
                    if (cards != null) {
                        // The subscriptions entry is visible only when at least one subscription
                        // setting exists.
                        cards.setVisible(!acards.isEmpty());
                    }
                    PreferenceGroup cardsCategory = (PreferenceGroup) findPreference(getString(R.string.settings_key_cards));
                    List<TopicsSettings$Setting> cards2 = topicsSettings2.mCards;
                    // The group is emptied first, so repeated calls replace the rows rather than
                    // adding duplicates.
                    cardsCategory.removeAll();
                    int colorBackground = ContextCompat.getColor(prefContext, R.color.sync_settings_icon_bg_color);
                    int colorText = ContextCompat.getColor(prefContext, R.color.sync_settings_icon_text_color);
                    int textSize = getResources().getDimensionPixelSize(R.dimen.sync_settings_text_size);
                    int cornerRadius = getResources().getDimensionPixelSize(R.dimen.sync_settings_icon_radius);
                    // One listener serves all switches, because it reads the topic key from the
                    // clicked preference.
                    SyncSettingsClickListener onClickListener2 = new SyncSettingsClickListener(this);
                    for (int i = 0; i < cards2.size(); i++) {
                        TopicsSettings$Setting setting = cards2.get(i);
                        String settingTitle = setting.mTitle;
                        String topicCard;
                        ParserState parserState = null;
                        // Only settings with a title and a topic card get a switch
                        if (!TextUtils.isEmpty(settingTitle) && (topicCard = setting.mTopicCard) != null) {
                            // The switch starts from the stored enabled state for the topic card.
                            // Settings without both a title and a topic card are skipped.
                            parserState = new ParserState(topicCard, settingTitle, prefContext, setting,
                                    mCardsState.isEnabledTopic(topicCard));
                        }
                        if (parserState != null) {
                            SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) parserState.expr;
                            DatasyncAppBridge appDelegate = this.mAppDelegate;
                            TopicsSettings$Setting parsedSetting = (TopicsSettings$Setting) parserState.builder;
                            String title = parsedSetting.mTitle;
                            String icon = parsedSetting.mIcon;
                            // The tile shows the first character, upper-cased by the builder; e.g.
                            // "news" shows "N". An empty title falls back to a single space.
                            String initial = title.length() == 0 ? " " : title.substring(0, 1);
                            TextDrawable$Builder builder = new TextDrawable$Builder();
                            builder.isBold = true;
                            builder.toUpperCase = true;
                            builder.font = Typeface.create("sans-serif-light", 0);
                            // These builder defaults are overwritten just below by the resource
                            // colors, the size from parserState.position, and a rounded shape.
                            builder.textColor = -1;
                            builder.shape = new RectShape();
                            builder.color = -7829368;
                            builder.height = -1;
                            builder.width = -1;
                            builder.text = "";
                            builder.textColor = colorText;
                            builder.color = colorBackground;
                            int position = parserState.position;
                            builder.height = position;
                            builder.width = position;
                            builder.fontSize = textSize;
                            float r = (float) cornerRadius;
                            // RoundRectShape takes eight values, an x and y radius for each of the
                            // four corners, all set to the same dimension here.
                            float[] radii = {r, r, r, r, r, r, r, r};
                            builder.shape = new RoundRectShape(radii, null, null);
                            builder.text = initial;
                            TextDrawable drawable = new TextDrawable(builder);
                            // setIcon clears the resource id so the new drawable is the icon shown,
                            // and makes the list redraw the row.
                            switchPref.setIcon(drawable);
                            // A network icon is requested only for a non-empty icon URL. Its
                            // callback holds the switch, and the letter tile is the icon until it
                            // runs.
                            if (!TextUtils.isEmpty(icon)) {
                                CropState$loadImage$1 callback = new CropState$loadImage$1(switchPref, (Context) parserState.tokenStack);
                                ImageManagerImpl imageManager = (ImageManagerImpl) appDelegate.mImageManager.get();
                                imageManager.getClass();
                                new NetImageCreator(icon, imageManager).intoImpl(null, callback);
                            }
                            switchPref.setOnPreferenceClickListener(onClickListener2);
                            String summary = setting.mDescription;
                            // The summary is set only when the setting has a description.
                            if (summary != null) {
                                ((SwitchPreferenceCompat) parserState.expr).setSummary(summary);
                            }
                            cardsCategory.addPreference(switchPref);
                        }
                    }
                    return;
                }
                // In target mode the nested page's root is expected to hold the subscriptions
                // group, which is refilled with the same switch rules but without icons.
                PreferenceGroup subscriptionsGroup = (PreferenceGroup) findPreference(getString(R.string.settings_key_subscriptions));
                subscriptionsGroup.removeAll();
                SyncSettingsClickListener onClickListener3 = new SyncSettingsClickListener(this);
                for (int i2 = 0; i2 < acards.size(); i2++) {
                    TopicsSettings$Setting setting2 = acards.get(i2);
                    String settingTitle2 = setting2.mTitle;
                    String topicCard2;
                    ParserState parserState2 = null;
                    if (!TextUtils.isEmpty(settingTitle2) && (topicCard2 = setting2.mTopicCard) != null) {
                        parserState2 = new ParserState(topicCard2, settingTitle2, prefContext, setting2,
                                mCardsState.isEnabledTopic(topicCard2));
                    }
                    if (parserState2 != null) {
                        SwitchPreferenceCompat pref = (SwitchPreferenceCompat) parserState2.expr;
                        pref.setOnPreferenceClickListener(onClickListener3);
                        String summary2 = setting2.mDescription;
                        if (summary2 != null) {
                            pref.setSummary(summary2);
                        }
                        subscriptionsGroup.addPreference(pref);
                    }
                }
                return;
            }
        }
        // Also reached when settings are not ready yet. A playing controller with a view hides
        // that view (8 is GONE); otherwise closePath becomes FALSE. The settings are then made
        // visible.
        ButtonAnimationController controller2 = this.mParentCallbacks;
        if (controller2 != null) {
            if (controller2.isPlaying) {
                View view = (View) controller2.availablePlayerControls;
                if (view != null) {
                    view.setVisibility(8);
                } else {
                    controller2.closePath = Boolean.FALSE;
                }
            } else {
                controller2.closePath = Boolean.FALSE;
            }
        }
        ButtonAnimationController controller3 = this.mParentCallbacks;
        if (controller3 != null) {
            controller3.setSettingsVisibility(true);
        }
    }
}

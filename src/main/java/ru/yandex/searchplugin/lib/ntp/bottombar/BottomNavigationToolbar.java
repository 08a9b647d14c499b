/*
 * A bottom navigation bar that the user drags between expanded and collapsed using a vertical
 * offset, and whose buttons are bound from a BottomNavigationToolbar$Config. setLayoutConfig
 * inflates the button layout, fills mButtons and builds a list of alpha decorators for each view;
 * it has to run before setConfig, which calls notifyDataChanged to bind every button type through
 * a switch on its ordinal. setToolbarOffset clamps the offset to [0, mMaxOffset], moves the
 * buttons, clips the top, refreshes alphas and derives EXPANDED, DRAGGING or COLLAPSED from the
 * offset. expand and settle instead start an animator, kept in mCurrentAnimator together with its
 * target state. While the bar is HIDDEN, a requested transition is stored in mPendingState and
 * replayed by setHiddenState(false).
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import coil.util._Collections;

import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.aichat.promo.SearchAppAiChatAliceEnabledInSettingsStatus;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.theme.strategies.ColorThemeStrategy;
import com.yandex.browser.toolbar.BottomNavigationTabCounter;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.Regex$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.PreferenceRetrieveCallable;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonConfig;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;


import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.common.util.BottomNavigationDependencies;
import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BottomNavigationButton;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BottomNavigationHomeButton;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder;
import ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator;
import ru.yandex.searchplugin.lib.ntp.bottombar.decorator.DivPopupOpenedAlphaDecorator;
import ru.yandex.searchplugin.lib.ntp.bottombar.decorator.OpaqueAlphaDecorator;
import ru.yandex.searchplugin.lib.ntp.bottombar.decorator.ProfileOpenedAlphaDecorator;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl;
import ru.yandex.searchplugin.navigation.toolbar.ProfileButtonConfigFactoryDefault$createProfileButtonConfig$2$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.portal.api2.DivNtp;

import yads.bl0$$ExternalSyntheticLambda0;

public class BottomNavigationToolbar extends FrameLayout {

    /**
     * The same Rect is reused for every setClipBounds call in setToolbarOffset and onLayout.
     */
    public final Rect mClipBounds = new Rect();
    public FrameLayout mProfileButtonContainer;
    public FrameLayout mAliceButtonContainer;
    public View mSeparatorLine;
    public BottomNavigationTabCounter mTabCounter;
    public FrameLayout mTabCounterContainer;
    public BottomNavigationButton mTabManagerButton;
    public BottomNavigationButton mAliceButton;
    public BottomNavigationButton mMenuButton;
    public BottomNavigationButton mSearchButton;
    public BottomNavigationButton mNavigateBackButton;
    public BottomNavigationHomeButton mHomeButton;
    /**
     * Eight fixed slots filled in setLayoutConfig: home, search, Alice container, tab counter
     * container, menu, profile container, back, tab manager. A slot is null when the layout lacks
     * that view, so every loop over this array skips nulls.
     */
    public View[] mButtons;
    /**
     * Maps each non-null view in mButtons to its list of AlphaDecorator. getAlpha looks views up
     * by identity, so callers must pass the same view that was stored here (for example the Alice
     * container rather than the Alice button).
     */
    public ArrayMap mAlphaDecorators;
    public final int mCollapsedHeight;
    public ImageView mExpandArrow;
    public View mServicesText;
    /**
     * Kept within [0, mMaxOffset] by setToolbarOffset. 0 means fully expanded and mMaxOffset means
     * collapsed down to mCollapsedHeight.
     */
    public float mToolbarOffset;
    /**
     * Recomputed on every onMeasure as the measured height minus mCollapsedHeight. It stays 0
     * until the first measure.
     */
    public float mMaxOffset;
    public float mButtonsTranslationY = 0;
    public ValueAnimator mButtonColorsAnimator;

    public final int mDefaultSideMargin;
    /**
     * Builds the expand and collapse animators used by expand, settle and setHiddenState. The
     * constructor points its missingCardReporter back at this toolbar.
     */
    public final AccountUserInfo mAnimationBuilder;

    /**
     * The bar starts EXPANDED. setState changes this field only when the new value differs.
     */
    public BottomNavigationToolbar$State mState = BottomNavigationToolbar$State.EXPANDED;
    /**
     * A transition requested while HIDDEN. It is replayed and cleared by setHiddenState(false);
     * null means nothing is waiting.
     */
    public BottomNavigationToolbar$State mPendingState = null;
    /**
     * Pairs the running Animator (requestData) with the state it animates towards (continuation).
     * expand and settle read the target state to avoid restarting an animation already heading the
     * same way.
     */
    public OkHttpCallbackApp mCurrentAnimator = null;
    public GestureDetector mGestureDetector;
    public BottomNavigationToolbar$StateListener mStateListener;
    public final BottomNavigationToolbar$ToolbarOutlineProvider mToolbarOutlineProvider;
    public NtpBottomBarStateProvider mStateController;

    public BottomNavigationToolbar$Config mConfig;
    public ProfileButtonViewController mProfileButtonViewController;

    public final BottomNavigationToolbarOffsetAccessorImpl mOffsetAccessor = new BottomNavigationToolbarOffsetAccessorImpl(this);

    public final ArraySet<BottomNavigationToolbar$OffsetChangedListener> mOffsetChangedListeners = new ArraySet<>(2);
    /**
     * True only during the cancel() of the previous animator in animateSwitchToState. Code run
     * from that animator's callbacks inside the cancel call therefore sees true.
     */
    public boolean mIsManualOffsetAnimationCancel;
    public boolean mIsNtpBottomBar;

    public BottomNavigationToolbar(Context context) {
        this(context, null);
    }

    public BottomNavigationToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AccountUserInfo animationBuilder = new AccountUserInfo();
        animationBuilder.missingCardReporter = this;
        getResources().getDimension(R.dimen.bottom_navigation_toolbar_collapsed_height);
        mAnimationBuilder = animationBuilder;
        mIsManualOffsetAnimationCancel = false;
        mIsNtpBottomBar = false;
        setWillNotDraw(false);
        TabletFeature startAppUiFeature = Features.START_APP_UI_FEATURE;
        // The large side padding is chosen when the START_APP_UI_FEATURE parameter
        // bottom_bar_large_side_padding is true or SEARCHAPP_CONTROLS is enabled; otherwise the
        // regular padding is used.
        int sidePaddingResId = !ConfigCore.getParam_gJ3kvFI(startAppUiFeature, "bottom_bar_large_side_padding", false)
                && !Features.SEARCHAPP_CONTROLS.isEnabled()
                ? R.dimen.bottom_navigation_toolbar_side_padding
                : R.dimen.bottom_navigation_toolbar_side_padding_large;
        mDefaultSideMargin = getResources().getDimensionPixelSize(sidePaddingResId);
        mCollapsedHeight = getResources().getDimensionPixelSize(R.dimen.bottom_navigation_toolbar_collapsed_height);
        // Only the base contents layout is inflated here. The buttons come later from
        // setLayoutConfig, so mButtons is still null after construction.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_toolbar_contents, this);
        mToolbarOutlineProvider = new BottomNavigationToolbar$ToolbarOutlineProvider(this);
        // The outline provider also listens for offset changes, so the view outline follows each
        // offset and translation update reported by notifyOffsetChangedListener.
        mOffsetChangedListeners.add(mToolbarOutlineProvider);
        setOutlineProvider(mToolbarOutlineProvider);
    }

    public void setButtonsOnTouchListener(View.OnTouchListener listener) {
        for (View button : mButtons) {
            if (button != null) {
                button.setOnTouchListener(listener);
            }
        }
    }

    public void setDraggingUpListener(BottomNavigationToolbar$DraggingUpListener listener) {
        //do nothing
    }

    /**
     * Created lazily on first use and then reused.
     */
    private GestureDetector getGestureDetector() {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), new BottomNavigationToolbar$2(this, 0));
        }
        return mGestureDetector;
    }

    public View getClick2ExpandView() {
        return this;
    }

    /**
     * Toggles clickable, focusable and enabled together on every slot view. It then refreshes
     * alphas, because decorators may depend on the enabled state.
     */
    private void setExpandedControlsEnabled(boolean enabled) {
        for (View button : mButtons) {
            if (button != null) {
                button.setClickable(enabled);
                button.setFocusable(enabled);
                button.setEnabled(enabled);
            }
        }
        notifyAppearanceChanged();
    }

    /**
     * Acts only on a real change. Controls stay interactive only in EXPANDED. The state listener
     * is told first, then the state controller's mutableState gets the new value.
     */
    private void setState(BottomNavigationToolbar$State state) {
        if (mState != state) {
            mState = state;
            setExpandedControlsEnabled(mState == BottomNavigationToolbar$State.EXPANDED);
            if (mStateListener != null) {
                mStateListener.onStateChanged(mState);
            }
            if (mStateController != null) {
                mStateController.mutableState.setValue(mState);
            }
        }
    }

    /**
     * Позволяет проанимировать переход к заданному состоянию с передачей кастомной Animator-анимации.
     */
    public final void animateSwitchToState(BottomNavigationToolbar$State state, Animator animator) {
        // Any animation already running is cancelled before the new one starts, so at most one
        // animator drives the offset at a time.
        mIsManualOffsetAnimationCancel = true;
        if (mCurrentAnimator != null) {
            ((Animator) mCurrentAnimator.requestData).cancel();
            mCurrentAnimator = null;
        }
        mIsManualOffsetAnimationCancel = false;
        // The listener is attached before start() so it sees the whole run. mCurrentAnimator
        // records the animator together with its target state for expand and settle to inspect.
        animator.addListener(new BottomNavigationToolbar$1(this));
        animator.start();
        mCurrentAnimator = new OkHttpCallbackApp(animator, state);
    }

    public final void setToolbarOffset(boolean needCancel, float target) {
        // Example: with mMaxOffset 100, a target of 150 becomes 100 and a target of -5 becomes 0.
        // If the clamped value equals the current offset, nothing is updated or notified.
        final float newOffset = MathUtils.clamp(target, 0, getMaxOffset());
        if (Float.compare(mToolbarOffset, newOffset) != 0) {
            mToolbarOffset = newOffset;
            // An external offset change (for example a drag) stops a running state animation when
            // needCancel is true. The single-argument overload always passes true.
            if (needCancel && mCurrentAnimator != null) {
                ((Animator) mCurrentAnimator.requestData).cancel();
                mCurrentAnimator = null;
            }

            int top = (int) getToolbarOffset();
            // Clips away the top offset pixels, so the part of the toolbar above the slid-down
            // buttons is not drawn.
            mClipBounds.set(0, top, getWidth(), getBottom() - top);
            setClipBounds(mClipBounds);
            float alpha = calculateButtonAlpha();
            float offset = mToolbarOffset;
            for (View button : mButtons) {
                if (button != null) {
                    button.setTranslationY(offset);
                }
            }
            // Alphas are recomputed after the move, because a view without decorators falls back
            // to calculateButtonAlpha, which depends on the new offset.
            notifyAppearanceChanged();

            // The expand arrow fades in as the buttons fade out. Example: offset 40 of 100 gives a
            // button alpha of 0.6 and an arrow alpha of 0.4.
            mExpandArrow.setAlpha(1f - alpha);
            mSeparatorLine.setTranslationY(mToolbarOffset);

            // The state is updated before the offset listeners run, so listeners observe a state
            // that matches the new offset.
            updateStateAccordingOffset();
            notifyOffsetChangedListener();

            invalidate();
        }
    }

    public final void updateStateAccordingOffset() {
        // Exact comparisons are enough because setToolbarOffset clamps to exactly 0 or mMaxOffset
        // at the ends. Any value in between is DRAGGING.
        if (Float.compare(mToolbarOffset, 0) == 0) {
            setState(BottomNavigationToolbar$State.EXPANDED);
        } else if (Float.compare(mToolbarOffset, getMaxOffset()) == 0) {
            setState(BottomNavigationToolbar$State.COLLAPSED);
        } else {
            setState(BottomNavigationToolbar$State.DRAGGING);
        }
    }

    public final float calculateButtonAlpha() {
        // Linear fade from 1 at offset 0 to 0 at mMaxOffset. While mMaxOffset is still 0 (before
        // onMeasure), the offset is also 0 and the division gives NaN.
        return 1f - mToolbarOffset / getMaxOffset();
    }

    public final void notifyAppearanceChanged() {
        // Refreshes every button type yielded by values(7); each is routed by its ordinal in the
        // switch below.
        for (int buttonType : ZoomStateImpl$$ExternalSyntheticOutline0.values(7)) {
            notifyAppearanceChanged(buttonType);
        }
    }

    public final void notifyAppearanceChanged(int buttonType) {
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(buttonType)) {
            case 0:
                if (mAliceButton != null) {
                    setAliceButtonAlpha(mAliceButton);
                }
                break;
            case 3:
                if (mNavigateBackButton != null) {
                    setButtonAlpha(mNavigateBackButton);
                }
                break;
            case 5:
                if (mSearchButton != null) {
                    setButtonAlpha(mSearchButton);
                }
                break;
            case 4:
                if (mProfileButtonViewController != null) {
                    // The alpha is looked up with the profile container, because that container,
                    // not the holder's views, is the key in mAlphaDecorators.
                    float alpha = getAlpha(mProfileButtonContainer);
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) mProfileButtonViewController.blockHandler;
                    buttonViewHolder.setAlpha(alpha);
                }
                break;
            case 1:
                setHomeButtonAlpha(mHomeButton);
                break;
            case 6:
                if (mTabCounter != null && mTabCounterContainer != null) {
                    // The counter itself is not in mButtons, so its alpha comes from its
                    // container's decorators.
                    mTabCounter.setAlpha(getAlpha(mTabCounterContainer));
                }
                break;
            case 2:
                if (mMenuButton != null) {
                    setButtonAlpha(mMenuButton);
                }
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m$1("Unknown type: " + b$EnumUnboxingLocalUtility.stringValueOf$2(buttonType));
                break;
        }
    }

    public final void notifyDataChanged() {
        // Nothing is bound until setConfig supplies a config.
        if (mConfig == null) {
            return;
        }

        for (int buttonType : ZoomStateImpl$$ExternalSyntheticOutline0.values(7)) {
            notifyDataChanged(buttonType);
        }

        // The per-button binders call setEnabled(true), so the enabled state is reapplied here to
        // keep controls disabled outside EXPANDED.
        setExpandedControlsEnabled(mState == BottomNavigationToolbar$State.EXPANDED);
    }

    public final void notifyDataChanged(int data) {
        if (mConfig == null) {
            return;
        }

        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(data)) {
            case 0:
                if (mAliceButton != null && mAliceButtonContainer != null) {
                    BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl aliceButtonConfig = mConfig.getAliceButtonConfig();
                    if (aliceButtonConfig.isEnabled()) {
                        // The container receives the clicks. The inner button is reset and made
                        // non-clickable and non-focusable so touches and focus fall through to the
                        // container.
                        mAliceButtonContainer.setVisibility(VISIBLE);
                        mAliceButtonContainer.setClickable(true);
                        mAliceButton.setMarked(0);
                        mAliceButton.setCounter(0);
                        mAliceButton.setOnClickListener(null);
                        mAliceButton.setClickable(false);
                        mAliceButton.setFocusable(false);
                        mAliceButton.setFocusableInTouchMode(false);
                        int iconResId = aliceButtonConfig.getIconResId();
                        // A zero icon id leaves the current image in place.
                        if (iconResId != 0) {
                            mAliceButton.setImageResource(iconResId);
                        }
                        mAliceButton.setRightBottomIndicatorImageResource(0);
                        mAliceButton.setIndicatorPaddingTop(0);
                        mAliceButton.setIndicatorPaddingLeft(7.5f);

                        BottomNavigationToolbarConfigFactory factory = aliceButtonConfig.mFactory;
                        Config.isSearchApp();
                        Alice alice = Features.AI_CHAT_ALICE;
                        // 1 - the button gets its own background, 2 and 3 - no background
                        int aliceIconStyle;
                        // Checked in order: the coral_icon_on_tab parameter gives style 2, grey
                        // Alice gives style 3, and otherwise CORAL_ALICE disabled gives 1 and
                        // enabled gives 2. Only style 1 receives the allou background.
                        if (ConfigCore.getParam_gJ3kvFI(alice, "coral_icon_on_tab", false)) {
                            aliceIconStyle = 2;
                        } else {
                            Config.isStartApp();
                            if (ConfigCore.getParam_gJ3kvFI(alice, "coral_icon_on_tab", false)) {
                                aliceIconStyle = 2;
                            } else if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                                aliceIconStyle = 3;
                            } else if (!Features.CORAL_ALICE.isEnabled()) {
                                aliceIconStyle = 1;
                            } else {
                                aliceIconStyle = 2;
                            }
                        }
                        int backgroundResId;
                        if (aliceIconStyle == 1) {
                            backgroundResId = R.drawable.allou_button_background;
                        } else if (aliceIconStyle == 2 || aliceIconStyle == 3) {
                            backgroundResId = 0;
                        } else {
                            throw null;
                        }
                        mAliceButton.setBackgroundResource(backgroundResId);

                        // The alpha is applied through the container key, the same key
                        // notifyAppearanceChanged uses for the Alice slot.
                        setAliceButtonAlpha(mAliceButton);
                        mAliceButtonContainer.setOnClickListener(AsmOnClick.wrapClickListener(aliceButtonConfig::onButtonClicked));

                        FrameLayout aliceButtonContainer = mAliceButtonContainer;

                        // The content description depends on two flags. aiChatAliceEnabled is read
                        // from the stored preference only when the optional settings status is
                        // present; otherwise it is false.
                        Optional mAiChatAliceEnabledInSettingsStatus = factory.mAiChatAliceEnabledInSettingsStatus;
                        boolean aiChatAliceEnabled = mAiChatAliceEnabledInSettingsStatus.isPresent();

                        if (aiChatAliceEnabled) {
                            SearchAppAiChatAliceEnabledInSettingsStatus mAiChatAliceEnabledInSettingsStatus2 = (SearchAppAiChatAliceEnabledInSettingsStatus) mAiChatAliceEnabledInSettingsStatus.get();
                            PreferenceHolder preferenceHolder = mAiChatAliceEnabledInSettingsStatus2.preferencesManager.aliceAiChatEnabled;
                            aiChatAliceEnabled = (Boolean) YPay.runOnUiThreadBlocking(new PreferenceRetrieveCallable(preferenceHolder));
                        } else {
                            aiChatAliceEnabled = false;
                        }

                        // True only when the settings status is absent and CORAL_ALICE reports web
                        // Alice.
                        boolean webAliceEnabled = mAiChatAliceEnabledInSettingsStatus.isPresent() || !Features.CORAL_ALICE.getWebAlice() ? false : true;

                        boolean aliceAssistantEnabled = (!aiChatAliceEnabled && !webAliceEnabled);
                        // The assistant description is used only when both flags are false.
                        // Example: status absent and web Alice off gives the assistant text;
                        // status present with the preference on gives the AI text.
                        int stringResId = (aliceAssistantEnabled ? R.string.bro_alice_launcher_assistant_content_description : R.string.bro_alice_ai_content_description);

                        String string = factory.mActivity.getString(stringResId);
                        aliceButtonContainer.setContentDescription(string);
                    } else {
                        mAliceButtonContainer.setVisibility(GONE);
                    }
                }
                break;

            case 3:
                if (mNavigateBackButton != null) {
                    bindButtonData(mNavigateBackButton, mConfig.getNavigateBackButtonConfig());
                    return;
                }
                break;
            case 5:
                if (mSearchButton != null) {
                    bindButtonData(mSearchButton, mConfig.getSearchButtonConfig());
                    return;
                }
                break;
            case 4:
                if (mProfileButtonViewController != null) {
                    DivNtp profileButtonConfig = mConfig.getProfileButtonConfig();
                    YandexApplicationLib layout = (YandexApplicationLib) profileButtonConfig.layout;

                    // Incognito mode selects the lambda variant (argument 1 versus 0) that handles
                    // clicks on the profile container.
                    if (((IncognitoStateHelperImpl) layout.mApplication).isIncognito()) {
                        FrameLayout view = (FrameLayout) mProfileButtonViewController.configuration;
                        view.setOnClickListener(AsmOnClick.wrapClickListener(new ProfileButtonConfigFactoryDefault$createProfileButtonConfig$2$$ExternalSyntheticLambda0(layout, 1)));
                    } else {
                        FrameLayout view = (FrameLayout) mProfileButtonViewController.configuration;
                        view.setOnClickListener(AsmOnClick.wrapClickListener(new ProfileButtonConfigFactoryDefault$createProfileButtonConfig$2$$ExternalSyntheticLambda0(layout, 0)));
                    }

                    ButtonViewHolder buttonViewHolder;
                    if (((IncognitoStateHelperImpl) ((YandexApplicationLib) profileButtonConfig.layout).mApplication).isIncognito()) {
                        // The incognito holder is taken from builder and the regular holder from
                        // renderProps; blockHandler holds whichever holder is currently active.
                        buttonViewHolder = (BottomNavigationToolbar$IncognitoProfileButtonHolder) mProfileButtonViewController.builder;
                    } else {
                        buttonViewHolder = (BottomNavigationToolbar$ProfileButtonHolder) mProfileButtonViewController.renderProps;
                    }

                    // When the active holder changes, the old one is unbound before being
                    // replaced, and the container's content description is switched to the new
                    // holder's. If the holder is unchanged, only bind runs.
                    if (!buttonViewHolder.equals((ButtonViewHolder) mProfileButtonViewController.blockHandler)) {
                        ((ButtonViewHolder) mProfileButtonViewController.blockHandler).unbind();
                        mProfileButtonViewController.blockHandler = buttonViewHolder;
                        FrameLayout view = (FrameLayout) mProfileButtonViewController.configuration;
                        _Collections.setContentDescription(buttonViewHolder.getContentDescription(), view);
                    }

                    ((ButtonViewHolder) mProfileButtonViewController.blockHandler).bind(profileButtonConfig);
                    ProfileButtonViewController profileButtonViewController = mProfileButtonViewController;
                    // The alpha is set again after bind, so the freshly bound holder matches the
                    // current decorators.
                    float alpha = getAlpha(mProfileButtonContainer);
                    ButtonViewHolder buttonViewHolder2 = (ButtonViewHolder) profileButtonViewController.blockHandler;
                    buttonViewHolder2.setAlpha(alpha);
                }
                break;
            case 1:
                // Home has no null check, so setLayoutConfig's layout must provide
                // bnt_home_button. Its icon goes through setHomeResource instead of
                // setImageResource, so bindButtonDataExceptIcon is used here.
                HomeButtonConfig homeButtonConfig = mConfig.getHomeButtonConfig();
                bindButtonDataExceptIcon(mHomeButton, homeButtonConfig);
                mHomeButton.setHomeResource(homeButtonConfig.getIconResId());
                setHomeButtonAlpha(mHomeButton);
                break;
            case 6:
                // A tab manager button, when present, takes precedence; the tab counter is bound
                // only when that button is absent.
                if (mTabManagerButton != null) {
                    bindButtonData(mTabManagerButton, mConfig.getTabManagerButtonConfig());
                    return;
                } else if (mTabCounter != null && mTabCounterContainer != null) {
                    BottomNavigationToolbar$TabCounterConfig tabCounterConfigProvider = mConfig.getTabCounterConfig();
                    int tabsCount = ((BottomNavigationToolbarConfigFactory) tabCounterConfigProvider.statefulProvider).mTabManager.getTabsCount();
                    mTabCounter.setAlpha(getAlpha(mTabCounterContainer));
                    // Passes the current tab count and incognito flag. Every drawable and font
                    // comes from one of two sets chosen by SEARCHAPP_GREY_ALICE.
                    mTabCounter.bind(
                            tabsCount,
                            ((BottomNavigationToolbarConfigFactory) tabCounterConfigProvider.statefulProvider).mTabManager.isIncognito(),
                            Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.drawable.bnt_tab_manager_outline_2 : R.drawable.bnt_tab_manager_outline,
                            Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.drawable.bnt_tab_manager_infinity_2 : R.drawable.bnt_tab_manager_infinity_n21,
                            Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.drawable.bnt_tab_manager_outline_incognito_2 : R.drawable.bnt_tab_manager_outline_incognito,
                            Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.drawable.bnt_tab_manager_infinity_incognito_2 : R.drawable.bnt_tab_manager_infinity_incognito_n21,
                            Features.SEARCHAPP_GREY_ALICE.isEnabled() ? R.font.ys_text_medium : R.font.ys_text_bold
                    );
                    mTabCounterContainer.setVisibility(VISIBLE);
                    mTabCounterContainer.setOnClickListener(AsmOnClick.wrapClickListener(new MtUiErrorView$$ExternalSyntheticLambda0(tabCounterConfigProvider, 28)));
                    // The count chooses the plural form and is also the format argument. For
                    // example 3 tabs selects the quantity for 3 and inserts 3 into the text.
                    mTabCounterContainer.setContentDescription(
                            mTabCounter.getContext().getResources().getQuantityString(
                                    R.plurals.tablist_all_tabs_title_count,
                                    tabsCount,
                                    tabsCount
                            )
                    );
                }
                break;

            case 2:
                if (mMenuButton != null) {
                    bindButtonData(mMenuButton, mConfig.getMenuButtonConfig());
                }
                break;

            default:
                bl0$$ExternalSyntheticLambda0.m$1("Unknown type: " + b$EnumUnboxingLocalUtility.stringValueOf$2(data));
        }
    }

    private void setAliceButtonAlpha(BottomNavigationButton button) {
        button.setBackgroundAlpha(getAlpha(mAliceButtonContainer));
    }

    private void setHomeButtonAlpha(BottomNavigationButton button) {
        setButtonAlpha(mHomeButton);
        mHomeButton.setHomeDrawableAlpha(getAlpha(mHomeButton));
    }

    private void setButtonAlpha(BottomNavigationButton button) {
        button.setImageAlpha(getAlpha(button));
    }

    public final float getAlpha(View buttonContainer) {
        // Looks up the decorators by view identity. A view without an entry uses the offset-based
        // fade from calculateButtonAlpha.
        List<AlphaDecorator> decorators = (List) mAlphaDecorators.get(buttonContainer);
        if (decorators == null) {
            Objects.toString(buttonContainer);
            return calculateButtonAlpha();
        }

        // Starts fully opaque and takes the minimum over the enabled decorators only. Example:
        // enabled values 1 and 0.3 plus a disabled 0.5 give 0.3.
        float alpha = 1.f;
        for (AlphaDecorator decorator : decorators) {
            if (decorator.isEnabled(buttonContainer)) {
                alpha = Math.min(alpha, decorator.getValue());
            }
        }
        return alpha;
    }

    /**
     * The alpha is applied even to disabled buttons. The icon is replaced only for an enabled
     * config with a non-zero icon id.
     */
    public final void bindButtonData(BottomNavigationButton button, ButtonConfig data) {
        bindButtonDataExceptIcon(button, data);
        setButtonAlpha(button);

        if (data.isEnabled()) {
            int iconResId = data.getIconResId();
            if (iconResId != 0) {
                button.setImageResource(iconResId);
            }
        }
    }

    public static void bindButtonDataExceptIcon(BottomNavigationButton button, ButtonConfig data) {
        // A disabled config only hides the button. Its earlier marking, listener and indicator
        // settings stay as they were.
        if (data.isEnabled()) {
            button.setVisibility(VISIBLE);
            button.setMarked(data.isMarked());
            // The counter is always reset to 0 here; no value from the config is used.
            button.setCounter(0);
            button.setEnabled(true);

            // Each bind installs a new wrapped listener that delegates to the config's
            // onButtonClicked, replacing any previous one.
            button.setOnClickListener(AsmOnClick.wrapClickListener(data::onButtonClicked));
            button.setRightBottomIndicatorImageResource(data.getRightBottomIndicatorResId());
            button.setIndicatorPaddingTop(data.getIndicatorPaddingTop());
            button.setIndicatorPaddingLeft(data.getIndicatorPaddingLeft());
        } else {
            button.setVisibility(GONE);
        }
    }

    public BottomNavigationButton getAliceButton() {
        return mAliceButton;
    }

    public BottomNavigationButton getMenuButton() {
        return mMenuButton;
    }

    public ImageView getExpandArrow() {
        return mExpandArrow;
    }

    public View getProfileButton() {
        return mProfileButtonViewController != null ? (FrameLayout) mProfileButtonViewController.nodes : null;
    }

    public BottomNavigationButton getHomeButton() {
        return mHomeButton;
    }

    public View getSeparatorLine() {
        return mSeparatorLine;
    }

    public FrameLayout getTabCounterContainer() {
        return mTabCounterContainer;
    }

    public int getCollapsedHeight() {
        return mCollapsedHeight;
    }

    public final float getMaxOffset() {
        return mMaxOffset;
    }

    public Float getButtonsTranslationY() {
        return mButtonsTranslationY;
    }

    public final void expand() {
        // These flags describe a running animation's target. With no animator, both are false.
        boolean expanded = mCurrentAnimator != null && (BottomNavigationToolbar$State) mCurrentAnimator.continuation == BottomNavigationToolbar$State.EXPANDED;
        boolean collapsed = mCurrentAnimator != null && (BottomNavigationToolbar$State) mCurrentAnimator.continuation == BottomNavigationToolbar$State.COLLAPSED;

        // Acts when the bar is not EXPANDED, or when it is EXPANDED but a collapse animation is
        // running. Example: COLLAPSED with no animator starts the expand animation; if an expand
        // animation is already running, nothing happens.
        if (mState != BottomNavigationToolbar$State.EXPANDED || collapsed) {
            if (!expanded) {
                // A hidden bar does not animate; the request waits in mPendingState for
                // setHiddenState(false).
                if (mState == BottomNavigationToolbar$State.HIDDEN) {
                    mPendingState = BottomNavigationToolbar$State.EXPANDED;
                } else {
                    animateSwitchToState(BottomNavigationToolbar$State.EXPANDED, mAnimationBuilder.buildBntAnimation(BottomNavigationToolbar$State.EXPANDED, true));
                }
            }
        }
    }

    /**
     * Expands the toolbar when it is less than half collapsed, otherwise collapses it.
     */
    public static void settle(BottomNavigationToolbar toolbar) {
        // Example: with mMaxOffset 100, an offset of 49 expands and 50 or more collapses.
        if (toolbar.mToolbarOffset < toolbar.getMaxOffset() / 2f) {
            toolbar.expand();
            return;
        }
        OkHttpCallbackApp currentAnimator = toolbar.mCurrentAnimator;
        boolean collapsed = currentAnimator != null && (BottomNavigationToolbar$State) currentAnimator.continuation == BottomNavigationToolbar$State.COLLAPSED;
        boolean expanded = currentAnimator != null && (BottomNavigationToolbar$State) currentAnimator.continuation == BottomNavigationToolbar$State.EXPANDED;

        // Mirrors expand: it collapses unless the bar is already COLLAPSED with no expand
        // animation running, and it skips when a collapse animation is already running.
        if (toolbar.mState != BottomNavigationToolbar$State.COLLAPSED || expanded) {
            if (!collapsed) {
                if (toolbar.mState == BottomNavigationToolbar$State.HIDDEN) {
                    toolbar.mPendingState = BottomNavigationToolbar$State.COLLAPSED;
                } else {
                    toolbar.animateSwitchToState(BottomNavigationToolbar$State.COLLAPSED, toolbar.mAnimationBuilder.buildCollapseAnimation());
                }
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The clip is recomputed on every layout because width and bottom may change while the
        // offset stays the same.
        int top2 = (int) getToolbarOffset();
        mClipBounds.set(0, top2, getWidth(), getBottom() - top2);
        setClipBounds(mClipBounds);

        // Listeners receive the height, so they are told only when the layout bounds changed.
        if (changed) {
            notifyOffsetChangedListener();
        }
    }

    public final void notifyOffsetChangedListener() {
        for (BottomNavigationToolbar$OffsetChangedListener listener : mOffsetChangedListeners) {
            // The reported offset combines the whole view's translationY with the internal toolbar
            // offset, which is the total visual shift of the buttons.
            listener.onOffsetChanged(getHeight(), getTranslationY() + mToolbarOffset);
        }
    }

    public BottomNavigationToolbarOffsetAccessor getOffsetAccessor() {
        return mOffsetAccessor;
    }

    public BottomNavigationToolbar$State getPendingState() {
        return mPendingState;
    }

    public final void setLayoutConfig(boolean isNtpBottomBar) {
        FrameLayout tabManagerCounterContainer;
        FrameLayout child;
        // Inflated into this view on top of the constructor's contents layout. Views looked up
        // below may be null except home, the separator line and the expand arrow, which other
        // methods use without checks.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_toolbar_searchapp_new_age, this);
        {
            mIsNtpBottomBar = isNtpBottomBar;
            mHomeButton = findViewById(R.id.bnt_home_button);
            mHomeButton.setTag("home");

            mSearchButton = findViewById(R.id.bnt_search_button);
            if (mSearchButton != null) {
                int color = getResources().getColor(R.color.bnt_center_button_background_tint_gray, null);
                ColorStateList colorStateList = ColorStateList.valueOf(color);
                View child2 = mSearchButton;
                ViewCompat.setBackgroundTintList(child2, colorStateList);
            }

            mAliceButton = findViewById(R.id.bnt_alice_button);

            mMenuButton = findViewById(R.id.bnt_menu_button);
            if (mMenuButton != null) {
                // The tags are passed to each DivPopupOpenedAlphaDecorator via getTag. The tab
                // counter container and the tab manager button both use "tablist".
                mMenuButton.setTag("bottom_sheet");
            }
            mSeparatorLine = findViewById(R.id.bnt_separator_line);
            mProfileButtonContainer = findViewById(R.id.bnt_profile_button_container);
            child = mProfileButtonContainer;
            if (child != null) {
                child.setTag("profile");

                FrameLayout child3 = mProfileButtonContainer;
                BottomNavigationToolbar$ProfileButtonHolder profileButtonHolder = new BottomNavigationToolbar$ProfileButtonHolder(child3);

                FrameLayout child4 = mProfileButtonContainer;
                BottomNavigationToolbar$IncognitoProfileButtonHolder incognitoHolder = new BottomNavigationToolbar$IncognitoProfileButtonHolder(child4);

                mProfileButtonViewController = new ProfileButtonViewController(child3, profileButtonHolder, incognitoHolder);
            } else {
                mProfileButtonViewController = null;
            }
            mTabCounterContainer = findViewById(R.id.bnt_tab_manager_counter_container);
            tabManagerCounterContainer = mTabCounterContainer;
            if (tabManagerCounterContainer != null) {
                tabManagerCounterContainer.setTag("tablist");
            }
            mTabManagerButton = findViewById(R.id.bnt_tab_manager_button);
            View child5 = mTabManagerButton;
            if (child5 != null) {
                child5.setTag("tablist");
            }

            mAliceButtonContainer = findViewById(R.id.bnt_alice_button_container);
            mNavigateBackButton = findViewById(R.id.bnt_navigate_back_button);

            // mButtons and mAlphaDecorators are assigned only in this method, so the loops over
            // buttons and getAlpha require setLayoutConfig to have run before setConfig or any
            // offset change.
            View[] viewArr = new View[8];
            viewArr[0] = mHomeButton;
            viewArr[1] = mSearchButton;
            viewArr[2] = mAliceButtonContainer;
            viewArr[3] = mTabCounterContainer;
            viewArr[4] = mMenuButton;
            viewArr[5] = mProfileButtonContainer;
            View view = mNavigateBackButton;
            viewArr[6] = view;
            viewArr[7] = mTabManagerButton;

            mButtons = viewArr;

            if (mTabCounterContainer != null) {
                mTabCounter = (BottomNavigationTabCounter) mTabCounterContainer.findViewById(R.id.bnt_tab_manager_counter);
            }

            mExpandArrow = findViewById(R.id.bnt_expand_arrow);
            mServicesText = findViewById(R.id.bnt_services_text);
            BottomNavigationDependencies dependencies = BottomNavigationDependencies.dependencies;

            // These three decorator instances are shared by every button; only the list holding
            // them is copied per button.
            ArrayList decorators = new ArrayList<>(3);
            decorators.add(new OpaqueAlphaDecorator(0));
            ProfileOpenedAlphaDecorator profileOpenedAlphaDecorator = new ProfileOpenedAlphaDecorator(this, 2);
            decorators.add(profileOpenedAlphaDecorator);
            OpaqueAlphaDecorator opaqueAlphaDecorator = new OpaqueAlphaDecorator(1);
            decorators.add(opaqueAlphaDecorator);

            ArrayMap map = new ArrayMap(0);

            View[] buttons = mButtons;
            int length = buttons.length;
            for (int i = 0; i < length; i++) {
                View button = buttons[i];
                if (button != null) {
                    // A per-button copy, so the extra decorators added below go only to their own
                    // button.
                    ArrayList collection = new ArrayList<>(decorators);

                    View profileButton = getProfileButton();
                    if (button == profileButton) {
                        // Only the profile container gets this extra decorator, with variant 0.
                        // The menu button gets variant 1 below.
                        ProfileOpenedAlphaDecorator profileOpenedAlphaDecorator2 = new ProfileOpenedAlphaDecorator(((Yatagan$YazekaAppMainApplicationComponent) dependencies.applicationComponent).cacheShowMenuAccess(), 0);
                        collection.add(profileOpenedAlphaDecorator2);
                    }

                    Object obj = button.getTag();
                    // Every slot gets a decorator tied to its own tag, so each can be dimmed
                    // independently.
                    DivPopupOpenedAlphaDecorator divPopupOpenedAlphaDecorator = new DivPopupOpenedAlphaDecorator(new MainActivityProvider(dependencies, 8), obj);
                    collection.add(divPopupOpenedAlphaDecorator);
                    if (button == mMenuButton) {
                        ProfileOpenedAlphaDecorator profileOpenedAlphaDecorator3 = new ProfileOpenedAlphaDecorator(((Yatagan$YazekaAppMainApplicationComponent) dependencies.applicationComponent).cacheShowMenuAccess(), 1);
                        collection.add(profileOpenedAlphaDecorator3);
                    }
                    map.put(button, collection);
                }
            }
            mAlphaDecorators = map;

        }
        requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sideMargin = mDefaultSideMargin;
        // The side padding is reapplied on every measure.
        Safe.setPaddingPixelSize(this, sideMargin, 6);

        {
            // Negative side margins undo the padding, so the separator line spans the full width.
            int negatedSideMargin = -sideMargin;
            View separatorLine = mSeparatorLine;

            ViewGroup.LayoutParams layoutParams = separatorLine.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.rightMargin = negatedSideMargin;
                marginLayoutParams.leftMargin = negatedSideMargin;
                separatorLine.setLayoutParams(marginLayoutParams);
            }
        }

        // Computed before super.onMeasure so it is ready for offset clamping. Example: a height
        // spec of 168 px with a collapsed height of 56 px gives 112.
        mMaxOffset = View.MeasureSpec.getSize(heightMeasureSpec) - mCollapsedHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the views' own alpha. This multiplies with the image and background alpha set from
     * decorators and does not change them.
     */
    public void setButtonsAlpha(float alpha) {
        for (View button : mButtons) {
            if (button != null) {
                button.setAlpha(alpha);
            }
        }
    }

    /**
     * Writes the same translationY as setToolbarOffset, so whichever call runs last decides where
     * the buttons sit.
     */
    public void setButtonsTranslationY(float buttonsTranslationY) {
        mButtonsTranslationY = buttonsTranslationY;
        for (View button : mButtons) {
            if (button != null) {
                button.setTranslationY(buttonsTranslationY);
            }
        }
    }

    public void setAliceButtonEnabled(boolean enabled) {
        BottomNavigationButton aliceButton = mAliceButton;
        if (aliceButton != null && mAliceButtonContainer != null) {
            aliceButton.setEnabled(enabled);
            Alice alice = Features.AI_CHAT_ALICE;
            // The visual treatment depends on the flags: with coral_icon_on_tab or
            // disableAliceButtonOnAliceTab the button gets setEnabledState, and with grey Alice it
            // is dimmed to 0.2. The container's clickable and enabled state follow the flag in
            // every case.
            if (ConfigCore.getParam_gJ3kvFI(alice, "coral_icon_on_tab", false)) {
                aliceButton.setEnabledState(enabled);
            } else if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                aliceButton.setAlpha(enabled ? 1f : 0.2f);
            } else if (CompositeConditions.disableAliceButtonOnAliceTab()) {
                aliceButton.setEnabledState(enabled);
            }
            mAliceButtonContainer.setClickable(enabled);
            mAliceButtonContainer.setEnabled(enabled);
        }
    }

    public void setConfig(BottomNavigationToolbar$Config config) {
        // Rebinds every button immediately; setLayoutConfig must already have run.
        mConfig = config;
        notifyDataChanged();
    }

    public final void switchTheme(ColorTheme colorTheme, boolean animate) {
        final ColorThemeStrategy strategy = colorTheme.mStrategy;
        strategy.getBottomNavigationToolbarIconFilter(getContext());

        // The previous color animation is cancelled first, so two color animations never write the
        // button colors at once.
        if (mButtonColorsAnimator != null) {
            mButtonColorsAnimator.cancel();
        }

        mButtonColorsAnimator = DaggerKt.changeColor(0, 0, animate, new Regex$$ExternalSyntheticLambda0(7, this, strategy), new JsonObject$$ExternalSyntheticLambda0(7));
    }

    public void setHiddenState(boolean hidden) {
        // INVISIBLE keeps the bar's layout space while hidden, and HIDDEN disables the controls
        // through setState.
        if (hidden) {
            setState(BottomNavigationToolbar$State.HIDDEN);
            setVisibility(INVISIBLE);
            return;
        }

        // The state is restored from the current offset before a pending transition is replayed.
        updateStateAccordingOffset();
        setVisibility(VISIBLE);
        // A stored COLLAPSED gets the collapse animation; any other stored state gets
        // buildBntAnimation. The pending state is cleared after it starts.
        if (mPendingState != null) {
            Animator animator;
            if (mPendingState == BottomNavigationToolbar$State.COLLAPSED) {
                animator = mAnimationBuilder.buildCollapseAnimation();
            } else {
                animator = mAnimationBuilder.buildBntAnimation(mPendingState, true);
            }
            animateSwitchToState(mPendingState, animator);
            mPendingState = null;
        }
    }

    public final void setToolbarOffset(float target) {
        setToolbarOffset(true, target);
    }

    public void setTranslation(float target) {
        // Moving the whole view stops a running state animation. Listeners are then notified
        // because translationY is part of the reported offset.
        if (mCurrentAnimator != null) {
            ((Animator) mCurrentAnimator.requestData).cancel();
            mCurrentAnimator = null;
        }
        setTranslationY(target);
        notifyOffsetChangedListener();
    }

    public void setStateListener(BottomNavigationToolbar$StateListener listener) {
        mStateListener = listener;
    }

    public final float getToolbarOffset() {
        return mToolbarOffset;
    }
}

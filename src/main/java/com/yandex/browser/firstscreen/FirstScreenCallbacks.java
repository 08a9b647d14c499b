/*
 * Routes fragment lifecycle events from a FragmentManager to one of several owners that reuse this
 * single class. The constructor stores an owner and an id, and each overridden callback switches
 * on that id and casts owner to the type the case expects. Most cases act only for one fragment
 * type, one exact class or one fragment tag, and several unregister this instance once their job
 * is done. An id with no case in a given callback ignores that event, so one id can use several
 * callbacks; id 6, for example, handles attach of the list view, resume, pause, view destruction
 * and destruction of the passwords list.
 */
package com.yandex.browser.firstscreen;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.pdf.find.FindInFileTextWatcher;
import androidx.pdf.find.FindInFileView$5;

import com.galraro.cookies.CommonKt;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.app.lib.preferences.SettingsToolbarController;
import com.yandex.app.lib.preferences.SettingsToolbarController$FragmentCreatedListener$$ExternalSyntheticLambda0;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.infobars.shortcuts.MergedFocusChangeListener;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.ntp.MordaFragmentDependenciesBootstrapper;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.passman.passwordcreator.ConfirmationController;
import com.yandex.browser.passman.passwordcreator.ConfirmationFragment;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyClickListener$CreateKeyRunnable;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyController;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyFragment;
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyViewController$KeyCreationListener;
import com.yandex.browser.passman.passwordcreator.CreationController;
import com.yandex.browser.passman.passwordcreator.CreationController$ButtonClickListener;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity;
import com.yandex.browser.passman.passwordlist.N21PasswordsActionBarController;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.browser.preferences.fragments.PasswordsListFragment;
import com.yandex.browser.preferences.fragments.Searchable;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginChangeAuthFragment;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.ui.Translucent;
import com.yandex.pulse.metrics.MetricsState$$ExternalSyntheticLambda0;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.components.signin.ChromeSigninController;
import org.chromium.media.MediaDrmBridge$5;

import ru.rustore.sdk.pushclient.coroutines2.k;
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.MordaFragmentApi;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.searchplugin.morda.standalone.states.ShowMordaState;
import ru.yandex.searchplugin.snackbar.YandexSnackbar$$ExternalSyntheticLambda0;

// Shared fragment lifecycle callbacks; callbackId selects which kind of owner is served.
public final class FirstScreenCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Chooses the branch in every callback. An owner registered under the wrong id fails with
     * ClassCastException at its first matching event.
     */
    public final int callbackId;
    /**
     * Held as Object and cast again on each event; this class never replaces it.
     */
    public final Object owner;

    public FirstScreenCallbacks(Object owner, int callbackId) {
        super();
        this.callbackId = callbackId;
        this.owner = owner;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        switch (this.callbackId) {
            case 0: {
                FirstScreenActivity activity = (FirstScreenActivity)owner;
                // Fragments that are not FirstScreenFragment get this default color with b left
                // false.
                int statusBarColor = -16777216;
                boolean b = false;
                boolean isDarkColor = CommonKt.isDarkColor(statusBarColor);

                if (fragment instanceof FirstScreenFragment) {
                    FirstScreenFragment firstScreenFragment;
                    firstScreenFragment = (FirstScreenFragment)fragment;
                    // The fragment's own color replaces the default, and b becomes true for a
                    // light color so the status bar uses the light appearance.
                    statusBarColor = firstScreenFragment.getStatusBarColor();
                    isDarkColor = CommonKt.isDarkColor(statusBarColor);
                    b = !isDarkColor;
                    firstScreenFragment.getNavigationBarColorOverride();
                }

                // b is boxed to a non-null Boolean, so setStatusBarColor uses it as given instead
                // of deriving it from the color again.
                activity.setStatusBarColor(statusBarColor, b);

                activity.getComponent().getClass();
                throw new ClassCastException();
            }
            case 9:
                // Hands the activity delegate to the new NTP fragment. The cast assumes every
                // MordaFragmentApi seen under id 9 is a FlexNtpFragmentImpl.
                if (fragment instanceof MordaFragmentApi) {
                    MordaFragmentApi api = (MordaFragmentApi)fragment;
                    ActivityDelegate activityDelegate = (ActivityDelegate)owner;
                    FlexNtpFragmentImpl flexNtpFragmentImpl = (FlexNtpFragmentImpl)api;
                    flexNtpFragmentImpl.activityDelegate = activityDelegate;
                    final MetricsState$$ExternalSyntheticLambda0 mActivityDelegateCallback =
                            flexNtpFragmentImpl.setActivityDelegateCallback;
                    // The callback may not be set yet, so it runs only if the fragment stored one
                    // before attaching.
                    if (mActivityDelegateCallback != null) {
                        mActivityDelegateCallback.run();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        switch (this.callbackId) {
            // The controller stops receiving events once the passwords list fragment is destroyed,
            // which ends the id-6 handling on this FragmentManager.
            case 6: {
                if (f instanceof PasswordsListFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
                return;
            }
            case 7: {
                // Compares exact classes, so a subclass of mFragmentForSelection does not match.
                Class c = f.getClass();
                SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate delegate = (SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate)owner;

                if (c.equals(delegate.mFragmentForSelection)) {
                    // Clears the selection and notifies every observer. The id-7 case in
                    // onFragmentViewCreated sets it again, so selection follows creation of the
                    // fragment's view and ends at fragment destruction, not at view destruction.
                    delegate.mSelected = false;
                    Iterator iterator = delegate.mObserverList.iterator();

                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator)iterator;
                        if (!observerListIterator.hasNext()) {
                            break;
                        }
                        Runnable runnable = (Runnable)observerListIterator.next();
                        runnable.run();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        switch (this.callbackId) {
            case 11:

                // Fires once: the first detached FirstScreenFragment runs the stored snackbar
                // action if one is set, then this instance unregisters.
                if (f instanceof FirstScreenFragment) {
                    k holder = (k)owner;
                    YandexSnackbar$$ExternalSyntheticLambda0 snackbar$$ExternalSyntheticLambda0 = (YandexSnackbar$$ExternalSyntheticLambda0)holder.b;
                    if (snackbar$$ExternalSyntheticLambda0 != null) {
                        snackbar$$ExternalSyntheticLambda0.invoke();
                    }
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        switch (this.callbackId) {
            case 6:
                N21PasswordsActionBarController passwordsActionBarController = (N21PasswordsActionBarController)owner;

                // Resets any active search and removes the menu-button observer. Together with the
                // addObserver in onFragmentResumed, this keeps the observer registered only while
                // the passwords list is resumed.
                if (fragment instanceof PasswordsListFragment) {
                    N21SearchController searchController = passwordsActionBarController.searchController;
                    searchController.resetSearch();
                    ((PasswordStorageProvider)passwordsActionBarController.passportStorage).get().removeObserver(passwordsActionBarController.menuButtonsVisibilityObserver);
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

        switch (this.callbackId) {
            case 2:
                // Pre-creation of any MordaFragmentApi marks that the NTP must be created during
                // the activity's onCreate. The flag is only set here, never cleared.
                if (f instanceof MordaFragmentApi) {
                    MordaFragmentDependenciesBootstrapper mordaFragmentDependenciesBootstrapper  = (MordaFragmentDependenciesBootstrapper)owner;
                    mordaFragmentDependenciesBootstrapper.needCreateNtpInActivityOnCreate = true;
                }
                return;
            case 10: {

                ShowMordaState showMordaState = (ShowMordaState)owner;
                Intent intent = showMordaState.pendingNtpIntent;
                // Copies EXTRA_MORDA_DATA_BUNDLE from the pending NTP intent into the fragment's
                // arguments before the fragment's onCreate runs. Nothing changes if the intent,
                // its extras or the inner bundle is missing.
                if ( intent != null && f instanceof FlexNtpFragment) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {

                        Bundle bundle1 = bundle.getBundle("EXTRA_MORDA_DATA_BUNDLE");
                        if (bundle1 != null) {
                            FlexNtpFragment flexNtpFragment = (FlexNtpFragment)f;
                            flexNtpFragment.setArguments(bundle1);
                            // This instance unregisters only after the arguments are applied. Once
                            // removed, it also gets no onFragmentResumed event, so the id-10
                            // resume branch does not run for this registration.
                            showMordaState.activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);

                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        switch (this.callbackId) {
            case 4: {

                // Works only for the fragment registered under the tag
                // create_recovery_key_fragment. A key presence status of 1 reports success at
                // once. Otherwise the case either reports that creation began, or, if it was
                // waiting for sync and a user is signed in, starts key creation.
                CreateRecoveryKeyController controller  = (CreateRecoveryKeyController)owner;
                RecoveryKeyController recoveryKeyController = controller.mRecoveryKeyController;
                Fragment findFragmentByTag = controller.mFragmentManager.findFragmentByTag("create_recovery_key_fragment");
                CreateRecoveryKeyFragment createRecoveryKeyFragment = (CreateRecoveryKeyFragment)findFragmentByTag;
                if (fragment.equals(createRecoveryKeyFragment)) {
                    if (recoveryKeyController.mKeyPresenceStatus == 1) {
                        CreateRecoveryKeyController.notifyRecoveryKeyCreateSuccess(controller);

                    } else {
                        if (controller.mIsWaitingForSync) {
                            ChromeSigninController.get().getClass();
                            // With no signed-in user the controller keeps waiting for sync, and
                            // the return skips the listener loop below.
                            if (ChromeSigninController.getSignedInUser() == null) {

                                CreateRecoveryKeyController.notifyRecoveryKeyCreateBegin(controller);
                                return;
                            } else {
                                // Waiting ends and creation begins in one step, so a later resume
                                // will not start a second request from this branch.
                                controller.mIsWaitingForSync = false;
                                controller.mIsCreatingKey = true;
                                MediaDrmBridge$5 o = new MediaDrmBridge$5(controller, 7);
                                CreateRecoveryKeyClickListener$CreateKeyRunnable request = new CreateRecoveryKeyClickListener$CreateKeyRunnable(recoveryKeyController, o);
                                // While mNativeRecoveryKeyController is 0, the request goes into
                                // mPendingRequests instead of running now.
                                if (recoveryKeyController.mNativeRecoveryKeyController == 0L) {
                                    recoveryKeyController.mPendingRequests.add(request);

                                } else {
                                    request.run();
                                }

                            }

                        } else {
                            CreateRecoveryKeyController.notifyRecoveryKeyCreateBegin(controller);
                        }
                        // mIsCreatingKey can also be true from an earlier resume. Then every
                        // listener switches to its in-progress state: the button is set to 8
                        // (View.GONE) and the other view to 0 (View.VISIBLE).
                        if (controller.mIsCreatingKey) {
                            Iterator iterator = controller.mKeyCreationListeners.iterator();

                            while (true) {
                                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator)iterator;
                                if (!observerListIterator.hasNext()) {
                                    break;
                                }
                                CreateRecoveryKeyViewController$KeyCreationListener keyCreationListener = (CreateRecoveryKeyViewController$KeyCreationListener)observerListIterator.next();
                                WebView webView = keyCreationListener.webView;
                                ((Button)webView.delayedClose).setVisibility(8);
                                ((View)webView.activityCallbackDispatcher).setVisibility(0);
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                N21PasswordsActionBarController passwordsActionBarController = (N21PasswordsActionBarController)owner;

                if (fragment instanceof PasswordsListFragment) {

                    ((PasswordStorageProvider)passwordsActionBarController.passportStorage).get().addObserver(passwordsActionBarController.menuButtonsVisibilityObserver);
                }
                return;
            }
            case 8: {
                N21SearchController controller = (N21SearchController)owner;
                int visibility = 0;
                int visible = 0;
                // Translucent fragments leave the search button as it is, so a see-through
                // fragment on top does not change the header.
                if  (!(fragment instanceof Translucent)) {

                    if (fragment instanceof Searchable) {
                        visibility = 1;
                    } else {
                        visibility = 0;
                    }

                    if (visibility != 0 && controller.isSearchButtonEnabled) {
                        visible = 1;
                    }
                    // Maps the flag to a visibility constant. A Searchable fragment with search
                    // enabled gives visible 1, so (1 ^ 1) * 8 = 0, View.VISIBLE. Any other case
                    // gives (0 ^ 1) * 8 = 8, View.GONE.
                    visibility = (visible ^ 1) * 8;
                    ImageButton imageButton = (ImageButton) controller.headerSearchButtonLazy.get();
                    imageButton.setVisibility(visibility);
                }
                return;
            }
            case 10: {

                ShowMordaState showMordaState = (ShowMordaState)owner;
                FragmentActivity fragmentActivity = showMordaState.activity;
                Intent intent = showMordaState.pendingNtpIntent;
                // With no pending intent there is nothing to deliver, so this instance unregisters
                // at the first resumed fragment of any type.
                if (intent == null) {
                    fragmentActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                }
                else if (fragment instanceof FlexNtpFragment) {

                    // Delivers the pending intent when the NTP fragment resumes, then unregisters
                    // so the intent is handled only once.
                    showMordaState.handleIntentInternal(intent);
                    fragmentActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);

                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        switch (this.callbackId) {
            case 0:
                String tag = fragment.getTag();
                // A fragment added without a tag is ignored. The empty-tag check below also skips
                // "", so only a non-empty tag is reported.
                if (tag == null) {
                    return;
                }
                FirstScreenActivity activity  = (FirstScreenActivity)owner;
                if (activity.mFirstScreenControllerBridge != null && !TextUtils.isEmpty(tag)) {
                    FirstScreenControllerBridge controllerBridge = activity.mFirstScreenControllerBridge;
                    controllerBridge.getClass();
                    try {
                        IFirstScreenControllerBridge$Stub$Proxy proxy = (IFirstScreenControllerBridge$Stub$Proxy)controllerBridge.mTarget;
                        proxy.getClass();
                        Parcel parce1 = Parcel.obtain();
                        Parcel parce2 = Parcel.obtain();
                        try {
                            parce1.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                            parce1.writeString(tag);
                            // Transaction code 6 sends the started fragment's tag and reads no
                            // reply data. RemoteException is swallowed, so a dead controller does
                            // not affect the fragment.
                            proxy.mRemote.transact(6, parce1, parce2, 0);
                            parce2.readException();
                        } finally {
                            parce2.recycle();
                            parce1.recycle();
                        }
                    } catch (RemoteException e) {

                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View v, Bundle savedInstanceState) {
        switch (this.callbackId) {
            case 1: {
                SettingsToolbarController controller = (SettingsToolbarController)owner;
                zza updater  = (zza)controller.updater;
                // TitleProvider is checked first, so a fragment that is both a TitleProvider and a
                // ProfileLoginChangeAuthFragment gets its fixed title, and its title stream is not
                // observed.
                if (fragment instanceof TitleProvider) {
                    String settingTitle = ((TitleProvider)fragment).getSettingTitle();
                    updater.updateTitle(settingTitle);
                } else if (fragment instanceof ProfileLoginChangeAuthFragment) {
                    ProfileLoginChangeAuthFragment profileLoginChangeAuthFragment =
                            (ProfileLoginChangeAuthFragment)fragment;
                    // Observes with the view lifecycle owner, which exists at this point because
                    // the view has just been created. Its updates come through lambda variant 0 on
                    // the controller.
                    profileLoginChangeAuthFragment.title.observe(fragment.getViewLifecycleOwner(),
                            new UtilsKt$sam$i$androidx_lifecycle_Observer$0
                                    (new SettingsToolbarController$FragmentCreatedListener$$ExternalSyntheticLambda0(controller, 0), 1));

                } else {
                    updater.updateTitle((String)controller.defaultTitle);
                }
                // The back-button state is observed only for the profile login fragment, through
                // lambda variant 1. Every other fragment resets the back button with
                // updateBackButton(0).
                if (fragment instanceof ProfileLoginChangeAuthFragment) {
                    ProfileLoginChangeAuthFragment profileLoginChangeAuthFragmentt =
                            (ProfileLoginChangeAuthFragment)fragment;
                    profileLoginChangeAuthFragmentt.backButtonState.observe(fragment.getViewLifecycleOwner(),
                            new UtilsKt$sam$i$androidx_lifecycle_Observer$0
                                    (new SettingsToolbarController$FragmentCreatedListener$$ExternalSyntheticLambda0(controller, 1), 1));
                } else {
                    updater.updateBackButton(0);
                }
                return;
            }
            case 3: {
                ConfirmationController controller  = (ConfirmationController)owner;
                Fragment findFragmentByTag = controller .mFragmentManager.findFragmentByTag("master_password_confirmation_fragment");
                ConfirmationFragment confirmationFragment = (ConfirmationFragment)findFragmentByTag;
                // Views are wired only for the fragment registered as
                // master_password_confirmation_fragment. The ConfirmationViewController holds the
                // views and listeners and replaces any previous mConfirmationViewController.
                if (fragment.equals(confirmationFragment)) {
                    // The controller's click listener, the keyboard controller and the root view v
                    // go into the new view controller under its own field names, next to the views
                    // found below.
                    Storage storage = controller .mClickListener;
                    BrowserKeyboardController mKeyboardController = controller .mKeyboardController;
                    ConfirmationViewController formatter = new ConfirmationViewController();
                    MergedFocusChangeListener shortcutInfoBar$1 = new MergedFocusChangeListener(formatter, 1);
                    formatter.mShortDateWithTimeFormat = v;
                    formatter.mTimeFormat = storage;
                    formatter.mFullDateFormat = mKeyboardController;

                    EditText editText = (EditText)ViewUtils.findViewById(R.id.bro_confirm_master_password_input, v);
                    formatter.mDayFormat = editText;
                    editText.setOnFocusChangeListener(shortcutInfoBar$1);
                    // post queues the focus runnable on the view's message queue, so it runs after
                    // the current layout pass rather than during view creation.
                    editText.post(new FirstScreenCallbacks$ConfirmationFocusRunnable(formatter));
                    editText.setOnEditorActionListener(new FindInFileView$5(formatter, 3));
                    editText.addTextChangedListener(new FindInFileTextWatcher(formatter, 6));

                    Button button = (Button) ViewUtils.findViewById(R.id.bro_confirm_master_password_button, v);
                    formatter.mToday = button;
                    // setAllCaps changes only how the button text is shown, not the text itself.
                    button.setAllCaps(true);
                    button.setOnClickListener(new FirstScreenCallbacks$ConfirmPasswordClickListener(formatter));
                    formatter.mShortDateFormat = (TextView) ViewUtils.findViewById(R.id.bro_confirm_master_password_error_text, v);
                    formatter.mYesterday = ViewUtils.findViewById(R.id.bro_confirm_master_password_progress, v);

                    controller .mConfirmationViewController = formatter;
                }
                return;
            }
            case 4: {
                CreateRecoveryKeyController createRecoveryKeyController =
                        (CreateRecoveryKeyController)owner;

                // Acts only for the fragment tagged create_recovery_key_fragment. The view object
                // is built from the activity, the new view, the action listener and the
                // controller.
                if (fragment.equals(createRecoveryKeyController.mFragmentManager.findFragmentByTag("create_recovery_key_fragment"))) {
                    MasterPasswordCreatorActivity masterPasswordCreatorActivity =
                            createRecoveryKeyController.mActivity;
                    JvmNetwork mCreateRecoveryKeyActionListener =
                            createRecoveryKeyController.mCreateRecoveryKeyActionListener;
                    new WebView(masterPasswordCreatorActivity, v, mCreateRecoveryKeyActionListener, createRecoveryKeyController);
                }
                return;
            }
            case 5: {
                CreationController controller1 = (CreationController)owner;
                // Acts only for the fragment tagged master_password_creation_fragment. Like id 3,
                // it builds a new view controller and replaces the controller's
                // mCreationViewController with it.
                if (fragment.equals(controller1.mFragmentManager.findFragmentByTag("master_password_creation_fragment"))) {

                    CreationController$ButtonClickListener mButtonClickListener =
                            controller1.mButtonClickListener;
                    FindInFileTextWatcher mPasswordWatcher = controller1.mPasswordWatcher;
                    BrowserKeyboardController mKeyboardController = controller1.mKeyboardController;
                    CreationViewController formatter1 = new CreationViewController();
                    MergedFocusChangeListener shortcutInfoBar$12 = new MergedFocusChangeListener(formatter1, 2);
                    FindInFileView$5 onEditorActionListener = new FindInFileView$5(formatter1, 4);

                    formatter1.mFullDateFormat = (TextView) ViewUtils.findViewById(R.id.bro_create_master_password_title, v);
                    formatter1.mTimeFormat = (TextView)ViewUtils.findViewById(R.id.bro_create_master_password_description, v);

                    EditText editText1 = (EditText) ViewUtils.findViewById(R.id.bro_create_master_password_input, v);
                    formatter1.mShortDateFormat = editText1;
                    Button button1 = (Button) ViewUtils.findViewById(R.id.bro_create_master_password_button, v);
                    formatter1.mShortDateWithTimeFormat = button1;
                    formatter1.mDayFormat = (TextView) ViewUtils.findViewById(R.id.bro_create_master_password_error_text, v);
                    formatter1.mToday = mButtonClickListener;
                    // The password watcher is the controller's own instance, passed in rather than
                    // created per view, and is attached to the password input.
                    editText1.addTextChangedListener(mPasswordWatcher);
                    formatter1.mYesterday = mKeyboardController;
                    editText1.setOnFocusChangeListener(shortcutInfoBar$12);

                    editText1.post(new FirstScreenCallbacks$CreationFocusRunnable(formatter1));
                    editText1.setOnEditorActionListener(onEditorActionListener);
                    button1.setAllCaps(true);

                    button1.setOnClickListener(new FirstScreenCallbacks$CreatePasswordClickListener(formatter1));
                    // The button starts disabled when the view is created.
                    formatter1.disableButton();

                    controller1.mCreationViewController = formatter1;
                }
                return;
            }
            case 6: {
                N21PasswordsActionBarController controller2  = (N21PasswordsActionBarController)owner;
                N21SearchController searchController = controller2.searchController;

                // On creating the passwords list view, the toolbar leaves edit mode and the search
                // UI attaches to the header. onFragmentViewDestroyed detaches it again for the
                // same fragment type.
                if (fragment instanceof PasswordsListFragment) {
                    N21ToolbarAdapterImpl n21ToolbarAdapterImpl = (N21ToolbarAdapterImpl)controller2.toolbarAdapterLazy.get();
                    n21ToolbarAdapterImpl.updateEditState(false);
                    searchController.attachToHeader();
                    boolean empty = ((PasswordStorageProvider)controller2.passportStorage).get().mPasswordForms.isEmpty();

                    // Search is offered only when stored passwords exist. The
                    // isSearchButtonEnabled value set here is what the id-8 resume case reads when
                    // it decides whether the button is shown.
                    if (empty) {
                        searchController.isSearchButtonEnabled = false;

                        ImageButton imageButton = (ImageButton) searchController.headerSearchButtonLazy.get();
                        imageButton.setVisibility(8);
                    } else {
                        searchController.isSearchButtonEnabled = true;

                        ImageButton imageButton = (ImageButton) searchController.headerSearchButtonLazy.get();
                        imageButton.setVisibility(0);
                    }
                    // The hint text comes from the fragment's resources, so it follows the
                    // fragment's locale.
                    CharSequence string = fragment.getString(R.string.n21_passwords_list_search_query_hint);
                    searchController.getSearchView().setHint(string);
                }
                return;
            }
            case 7: {
                Class c = fragment.getClass();
                SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate delegate = (SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate)owner;

                // Exact class match, as in onFragmentDestroyed. Every observer runs after
                // mSelected becomes true.
                if (c.equals(delegate.mFragmentForSelection)) {
                    delegate.mSelected = true;
                    Iterator iterator = delegate.mObserverList.iterator();

                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator)iterator;
                        if (!observerListIterator.hasNext()) {
                            break;
                        }
                        Runnable runnable = (Runnable)observerListIterator.next();
                        runnable.run();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        switch (this.callbackId) {
            case 6: {
                if (fragment instanceof PasswordsListFragment) {
                    N21PasswordsActionBarController passwordsActionBarController  = (N21PasswordsActionBarController)owner;
                    N21SearchController controller = passwordsActionBarController.searchController;
                    // Detaches the search UI from the header when the passwords list view goes
                    // away, pairing with attachToHeader in onFragmentViewCreated.
                    controller.detachFromHeader();
                }
                return;
            }
            default:
                return;
        }
    }
}

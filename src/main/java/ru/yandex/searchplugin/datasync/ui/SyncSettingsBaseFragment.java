/*
 * Base preference screen for sync settings that loads topic settings and acts on the outcome held
 * in mTopicsSettingsRequestResult.size. onAttach takes a ButtonAnimationController from a context
 * that implements ParentCallbacksProvider. onCreate fetches both controllers from the datasync
 * component and calls updateTopicsSettings, which updates the parent, hides any snackbar and
 * submits a SessionLoggerJob to the topics controller's executor. onDataChanged then either shows
 * an error snackbar with a retry action (size 2) or calls the subclass's tryCreateSettings (size
 * 1). mCallback is added to the datasync controller in onResume and removed in onPause.
 */
package ru.yandex.searchplugin.datasync.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import kotlin.io.CloseableAppKt;

import okio.PriorityQueue;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;
import ru.yandex.searchplugin.datasync.TopicsSettingsControllerImpl;
import ru.yandex.searchplugin.push.filter.DatasyncReadyCallback;

public abstract class SyncSettingsBaseFragment extends PreferenceFragmentCompat {

    /**
     * Volatile, so onDataChanged sees a write made on any thread; when true, a size-1 result goes
     * straight to tryCreateSettings.
     */
    public volatile boolean mIsDatasyncReady;

    /**
     * Null before onAttach, after onDetach, or when the context does not implement
     * ParentCallbacksProvider; every use below checks for null.
     */
    @Nullable
    public ButtonAnimationController mParentCallbacks;
    /**
     * Only its size field is read here: the constructor sets 0, 2 selects the error snackbar in
     * onDataChanged, 1 selects settings creation, and any other value does nothing.
     */
    public final PriorityQueue mTopicsSettingsRequestResult = new PriorityQueue(20);
    /**
     * Added in onResume and removed in onPause.
     */
    public final DatasyncReadyCallback mCallback = new DatasyncReadyCallback(this, 2);
    /**
     * Both controllers are assigned in onCreate; methods that dereference them without a check
     * must run after it.
     */
    @Nullable
    public TopicsSettingsControllerImpl mTopicsSettingsController;
    @Nullable
    public DatasyncControllerImpl mDatasyncController;

    public SyncSettingsBaseFragment() {
        mTopicsSettingsRequestResult.size = 0;
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        final ParentCallbacksProvider provider;
        // isInstance is also false for a null context, which leaves provider null.
        if (ParentCallbacksProvider.class.isInstance(context)) {
            provider = (ParentCallbacksProvider) context;
        } else {
            provider = null;
        }
        final ButtonAnimationController controller;
        if (provider != null) {
            controller = provider.get();
        } else {
            controller = null;
        }
        mParentCallbacks = controller;
    }

    @Nullable
    public final MultiPurposeHolder getSnackbarController() {
        final ButtonAnimationController controller = mParentCallbacks;
        if (controller != null) {
            // Created lazily once the parent supplies its view and font provider.
            if (controller.playPath == null) {
                final View view = (View) controller.playerContentDescription;
                if (view != null) {
                    final FontProviderImpl fontProvider = (FontProviderImpl) controller.pausePath;
                    if (fontProvider != null) {
                        controller.playPath = new MultiPurposeHolder(view, fontProvider);
                    }
                }
            }
            return (MultiPurposeHolder) controller.playPath;
        }
        return null;
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // component lookup below only runs while attached.
        requireActivity();
        final Yatagan$YazekaAppMainApplicationComponent datasyncComponent =
                (Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getDatasyncComponent();

        mTopicsSettingsController = datasyncComponent.cacheTopicsSettingsControllerImpl();
        mDatasyncController = datasyncComponent.cacheDatasyncControllerImpl();

        // onAttach has already run by now, so mParentCallbacks is set before the first request
        // starts.
        updateTopicsSettings();

    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // With no item animator, changes to the preference list appear without animation.
        getListView().setItemAnimator(null);

        return view;

    }

    public final void onDataChanged() {

        final int size = mTopicsSettingsRequestResult.size;
        // Size 2 is the failure path: hide the settings, hide the player controls or store
        // Boolean.FALSE in closePath when they are not available, then offer a retry snackbar.
        if (size == 2) {

            final ButtonAnimationController parentCallbacks = mParentCallbacks;
            if (parentCallbacks != null) {
                parentCallbacks.setSettingsVisibility(false);
            }
            final MultiPurposeHolder multiPurposeHolder = getSnackbarController();
            if (multiPurposeHolder != null) {
                final ButtonAnimationController parentCallbacks2 = mParentCallbacks;
                if (parentCallbacks2 != null) {
                    if (parentCallbacks2.isPlaying) {
                        final View playerControls = (View) parentCallbacks2.availablePlayerControls;
                        if (playerControls != null) {
                            playerControls.setVisibility(View.GONE);
                        } else {
                            parentCallbacks2.closePath = Boolean.FALSE;
                        }
                    } else {
                        parentCallbacks2.closePath = Boolean.FALSE;
                    }
                }
                multiPurposeHolder.showSnackbar(
                    0,
                    R.string.ya_search_common_error_title_no_connect,
                    R.string.ya_search_common_error_update,
                    new MtUiErrorView$$ExternalSyntheticLambda0(this, 19)
                );
            }

        } else if (size == 1) {

            // Example: with mIsDatasyncReady false, a non-null controller and
            // sDatasyncInitializedFailed false, the method returns and no settings are built; with
            // the flag true, tryCreateSettings still runs. A null controller also returns.
            if (!mIsDatasyncReady) {
                final DatasyncControllerImpl datasyncController = mDatasyncController;
                if (datasyncController == null) {
                    return;
                }
                if (!DatasyncInitFlags.sDatasyncInitializedFailed) {
                    return;
                }
            }

            tryCreateSettings();

        }

    }

    /**
     * Called from onDataChanged for a size-1 result once datasync is ready or its initialisation
     * has failed.
     */
    public abstract void tryCreateSettings();

    /**
     * Must run after onCreate, because mTopicsSettingsController is used without a null check; the
     * result comes back through the listener built from this fragment.
     */
    public final void updateTopicsSettings() {

        final ButtonAnimationController parentCallbacks = mParentCallbacks;
        if (parentCallbacks != null) {
            // Controls are made visible only when the parent is playing and has them; otherwise
            // Boolean.TRUE is stored in closePath.
            if (parentCallbacks.isPlaying) {
                final View playerControls = (View) parentCallbacks.availablePlayerControls;
                if (playerControls != null) {
                    playerControls.setVisibility(View.VISIBLE);
                } else {
                    parentCallbacks.closePath = Boolean.TRUE;
                }
            } else {
                parentCallbacks.closePath = Boolean.TRUE;
            }
        }
        final ButtonAnimationController parentCallbacks2 = mParentCallbacks;
        if (parentCallbacks2 != null) {
            parentCallbacks2.setSettingsVisibility(false);
        }
        final MultiPurposeHolder multiPurposeHolder = getSnackbarController();
        if (multiPurposeHolder != null) {
            // Clears any snackbar left from an earlier failed request before the new request
            // starts.
            multiPurposeHolder.hideSnackbar(0);
        }

        final TopicsSettingsControllerImpl topicsSettingsController = mTopicsSettingsController;
        final VoiceReaderServiceHost$$ExternalSyntheticLambda0 listener =
                new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 28);
        // The request runs on the topics controller's executor rather than on the calling thread.
        topicsSettingsController.mExecutorService.execute(new SessionLoggerJob(topicsSettingsController, listener));

    }

    @Override
    public final void onDetach() {
        // Cleared before super.onDetach, so later calls find no parent and skip its updates.
        mParentCallbacks = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        final DatasyncControllerImpl datasyncController = mDatasyncController;
        final DatasyncReadyCallback callback = mCallback;
        // Undoes the addCallback made in onResume.
        datasyncController.mCallbacks.remove(callback);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        final DatasyncControllerImpl datasyncController = mDatasyncController;
        datasyncController.addCallback(mCallback);
    }

}

/*
 * Passes Alice view visibility changes to one of several owners, with the classId choosing both
 * the owner's type and the reaction. The SpotterController and AliceCloudRestriction cases ignore
 * the visible value and only trigger their own re-evaluation or notification. The other cases act
 * on the value, from ending a voice interaction session to holding tab content below resumed or
 * blocking floating button containers through a barrier.
 */
package com.yandex.browser.speech.alice;

import android.service.voice.VoiceInteractionSession;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.lib.alice.AliceViewVisibilityListener;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.onboarding.restrictions.AliceCloudRestriction;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabs.BaseAndroidViewsTabController;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource;
import com.yandex.browser.utils.Barrier;

import kotlin.Lazy;

public final class VisibilityListenerAdapter implements AliceViewVisibilityListener {

	public final int $r8$classId;
	public final Object this$0;

	public VisibilityListenerAdapter(Object owner, int classId) {
		this.$r8$classId = classId;
		this.this$0 = owner;
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		Object obj = this.this$0;
		switch (this.$r8$classId) {
			// The controller reads the cloud view's visibility itself, so the argument is not
			// passed on.
			case 0:
				((SpotterController) obj).updateSpottingState();
				return;
			case 1:
				((AliceCloudRestriction) obj).notifyObservers();
				return;
			case 2:
				StandaloneCloudSessionControllerImpl standaloneCloudSessionControllerImpl = (StandaloneCloudSessionControllerImpl) obj;
				VoiceInteractionSession voiceInteractionSession = standaloneCloudSessionControllerImpl.session;
				standaloneCloudSessionControllerImpl.delegates.onVisibilityChanged(visible);
				// Delegates always hear the change first; nothing more happens when the view
				// becomes visible or while a show is still in progress.
				if (visible || standaloneCloudSessionControllerImpl.onShowInProgress) {
					return;
				}
				if (AppBridges.INSTANCE.mBuildConfig.isBrowser()) {
					voiceInteractionSession.hide();
					return;
				} else {
					// finishRequested makes finish run at most once for the session.
					if (standaloneCloudSessionControllerImpl.finishRequested) {
						return;
					}
					standaloneCloudSessionControllerImpl.finishRequested = true;
					voiceInteractionSession.finish();
					return;
				}
			case 3:
				BaseAndroidViewsTabController baseAndroidViewsTabController = (BaseAndroidViewsTabController) obj;
				// While the view is shown, the tab fragment is capped at STARTED and marked not
				// resumed; hiding the view resumes the content.
				if (visible) {
					TabControllerFragmentBasedLayout TabControllerFragmentBasedLayout = (TabControllerFragmentBasedLayout) ((Lazy) baseAndroidViewsTabController.rootView).getValue();
					TabControllerFragmentBasedLayout.isFragmentResumed = false;
					TabControllerFragmentBasedLayout.setMaxFragmentState(Lifecycle.State.STARTED);
					return;
				} else {
					baseAndroidViewsTabController.resumeContent();
					return;
				}
			case 4:
				((Barrier) ((BarrierHolder) obj).holder).setBarrierSourceState(FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource.ALICE_CLOUD, visible);
				return;
			// Any classId other than 0 to 4 lands here, on the tab container's barrier.
			default:
				((Barrier) ((TabGridViewHolderFactory) obj).owner).setBarrierSourceState(FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource.ALICE_CLOUD, visible);
				return;
		}
	}
}

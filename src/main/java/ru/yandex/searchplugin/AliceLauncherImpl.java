/*
 * Hands a launch intent to a screen that can take it, or else starts BroAliceActivity with it.
 * launchAlice offers the intent to the given context, then to the first running activity that is
 * at least STARTED and not finishing (or ApplicationStatus.sActivity). It starts the activity
 * itself only when both offers are declined. handleIntent takes the intent when its argument is an
 * AliceLauncherHolder, which forwards it to startForResult, or a BroAliceActivity.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.yandex.alice.AliceActivityLogic;
import com.yandex.alice.DialogType;
import com.yandex.browser.speech.alice.AliceLauncherHolder;
import com.yandex.browser.speech.alice.BroAliceActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.io.LinesSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequence$iterator$1;
import kotlin.sequences.SequencesKt;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

import org.chromium.base.ApplicationStatus;

import ru.yandex.searchplugin.utils.Device;

import yads.DialogLaunchParams;

public final class AliceLauncherImpl {

  public static void launchAlice(Context context, Intent intent) {
    if (handleIntent(context, intent)) {
      return;
    }
    // This is set only after the first offer fails, so the second offer and the explicit start see
    // this extra and the first offer does not.
    intent.putExtra("EXTRA_MORDA_AWAKE_FORBIDDEN", true);
    ArrayList activities = ApplicationStatus.getRunningActivities();
    FilteringSequence candidates = SequencesKt.filter(SequencesKt.mapNotNull(new LinesSequence(activities, 5), new JsonObject$$ExternalSyntheticLambda0(2)), new JsonObject$$ExternalSyntheticLambda0(3));
    // Pick the first running activity that is at least started and not finishing.
    FilteringSequence$iterator$1 iterator = new FilteringSequence$iterator$1(candidates);
    AppCompatActivity startedActivity = null;
    // The loop stops at the first match, so the order from getRunningActivities decides which
    // activity wins.
    while (iterator.hasNext()) {
      AppCompatActivity candidate = (AppCompatActivity) iterator.next();
      if (((LifecycleRegistry) candidate.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.STARTED) && !candidate.isFinishing()) {
        startedActivity = candidate;
        break;
      }
    }
    Activity activeActivity = startedActivity;
    // With no started activity, ApplicationStatus.sActivity is tried instead, and it may also be
    // null.
    if (activeActivity == null) {
      activeActivity = ApplicationStatus.sActivity;
    }
    if (handleIntent(activeActivity, intent)) {
      return;
    }
    Objects.toString(activeActivity);
    Context starter = activeActivity;
    // The caller's context is used only when no activity was found at all.
    if (activeActivity == null) {
      starter = context;
    }
    intent.setClass(starter, BroAliceActivity.class);
    Device.safeStartActivity(starter, intent, true);
  }

  /**
   * Returns true when the intent was consumed and the caller should stop. Returns false for any
   * other context, including null.
   */
  public static boolean handleIntent(Context activity, Intent intent) {
    if (activity instanceof AliceLauncherHolder) {
      ((AliceLauncherHolder) activity).getAliceLauncher().startForResult(intent);
      return true;
    } else if (!(activity instanceof BroAliceActivity)) {
      return false;
    } else {
      AliceActivityLogic aliceActivityLogic = ((BroAliceActivity) activity).mLogic;
      aliceActivityLogic.getClass();
      DialogType requestedDialogType = DialogLaunchParams.getDialogType(intent.getExtras());
      // Only a SKILL dialog reaches the activity's logic. Any other type on a BroAliceActivity is
      // still reported as handled, without the intent being passed on.
      if (DialogType.SKILL == requestedDialogType) {
        aliceActivityLogic.handleIntent(intent);
        return true;
      }
      aliceActivityLogic.mAliceFragmentTransactions.mViewSwitcher.getActiveFragment();
      return true;
    }
  }
}

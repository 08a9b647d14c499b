/*
 * Runs one of two callbacks, picked by the class id given at construction, on the widget promoter
 * commutator held in a shared AtomicReference. With id 0 it records the commutator's id as last
 * promoted at the current time, removes that id's "next_allowed_promotion_" preference, and, when
 * the flag is set, asks the scheduler for the next repeated promotion time. With any other id it
 * can first remove the same preference, then asks the commutator to promote the widget with the
 * promoter's spec, logs the result and shows a success or failure toast, saving the clid on
 * success. Both branches do nothing if the reference is still empty when invoked.
 */
package com.yandex.browser.widget.promo.promoter.popup;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.utils.SystemClock;
import com.yandex.browser.utils.Toast;
import com.yandex.browser.widget.promo.commutator.PromoteResultCode;
import com.yandex.browser.widget.promo.commutator.PromoteResultCode$Fail;
import com.yandex.browser.widget.promo.commutator.PromoteResultCode$Success;
import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator;
import com.yandex.browser.widget.promo.promoter.WidgetPromoter;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.DivAction;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import com.yandex.pay.preferences.BroPayPreferences;
import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public final /* synthetic */ class WidgetPromoterPopupFactoryImpl$$ExternalSyntheticLambda1 implements Function0 {
    /**
     * Picks the body that invoke runs: 0 for the schedule update, any other value for the install
     * attempt.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ WidgetPromoterPopupFactoryImpl f$0;
    /**
     * Read only when invoke runs, not at construction, so a commutator stored into it after this
     * object is built is still the one used.
     */
    public final /* synthetic */ AtomicReference f$1;
    /**
     * With id 0 this decides whether a next repeated promotion time is set; with any other id it
     * decides whether the pending next allowed time is removed before installing.
     */
    public final /* synthetic */ boolean f$2;

    public /* synthetic */ WidgetPromoterPopupFactoryImpl$$ExternalSyntheticLambda1(WidgetPromoterPopupFactoryImpl widgetPromoterPopupFactoryImpl, AtomicReference atomicReference, boolean reschedule, int classId) {
        this.$r8$classId = classId;
        this.f$0 = widgetPromoterPopupFactoryImpl;
        this.f$1 = atomicReference;
        this.f$2 = reschedule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // These defaults stay unless the result changes them: innerCode stays -1 for any result
        // that is not a Fail, and success becomes false for any result that is not a Success.
        boolean success = true;
        int innerCode = -1;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                WidgetPromoterPopupFactoryImpl widgetPromoterPopupFactoryImpl = this.f$0;
                AtomicReference atomicReference = this.f$1;
                boolean reschedule = this.f$2;
                widgetPromoterPopupFactoryImpl.getClass();
                WidgetPromoterCommutator widgetPromoterCommutator = (WidgetPromoterCommutator) atomicReference.get();
                DBUtilApp.assertsAreIgnored();
                // A null commutator means nothing is recorded, but the callback still returns
                // Unit.
                if (widgetPromoterCommutator != null) {
                    DivAction divAction = widgetPromoterPopupFactoryImpl.widgetPromoterScheduler;
                    BroPayPreferences schedulerPreferences = (BroPayPreferences) divAction.logId;
                    int id = widgetPromoterCommutator.getId();
                    ((SystemClock) divAction.url).getClass();
                    // The timestamp comes from System.currentTimeMillis, so the stored value is
                    // wall-clock milliseconds keyed by the commutator id.
                    schedulerPreferences.setLastPromoted(id, System.currentTimeMillis());
                    // Drop the scheduled time of the next promotion
                    int scheduledId = widgetPromoterCommutator.getId();
                    SharedPreferences.Editor editor = schedulerPreferences.preferences.edit();
                    // The key is "next_allowed_promotion_" followed by name$6 of the id, the same
                    // form the install branch uses, so both branches remove the same entry.
                    editor.remove(String.format("next_allowed_promotion_%s", Arrays.copyOf(new Object[]{DivAction$$ExternalSyntheticOutline0.name$6(scheduledId)}, 1)));
                    // SharedPreferences.apply commits in memory at once and writes to disk in the
                    // background, so the caller does not block on storage.
                    editor.apply();
                    if (reschedule) {
                        // This runs only after the removal above has been queued, and only when
                        // the reschedule flag is set; without it the commutator has no next
                        // allowed time stored at all.
                        divAction.setNextRepeatedPromotionTime(widgetPromoterCommutator);
                    }
                }
                return unit;
            default:
                WidgetPromoterPopupFactoryImpl widgetPromoterPopupFactoryImpl2 = this.f$0;
                AtomicReference atomicReference2 = this.f$1;
                boolean resetSchedule = this.f$2;
                widgetPromoterPopupFactoryImpl2.getClass();
                WidgetPromoterCommutator widgetPromoterCommutator2 = (WidgetPromoterCommutator) atomicReference2.get();
                DBUtilApp.assertsAreIgnored();
                if (widgetPromoterCommutator2 != null) {
                    // Clearing the stored next allowed time happens before the install attempt, so
                    // it takes effect even if the promotion fails.
                    if (resetSchedule) {
                        BroPayPreferences schedulerPreferences2 = (BroPayPreferences) widgetPromoterPopupFactoryImpl2.widgetPromoterScheduler.logId;
                        int scheduledId2 = widgetPromoterCommutator2.getId();
                        SharedPreferences.Editor editor2 = schedulerPreferences2.preferences.edit();
                        editor2.remove(String.format("next_allowed_promotion_%s", Arrays.copyOf(new Object[]{DivAction$$ExternalSyntheticOutline0.name$6(scheduledId2)}, 1)));
                        editor2.apply();
                    }
                    WidgetPromoter widgetPromoter = widgetPromoterPopupFactoryImpl2.widgetPromoter;
                    // The toast context and the widget spec both come from the same promoter.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) widgetPromoter.logger.reporterLazy;
                    int id2 = widgetPromoterCommutator2.getId();
                    // The result decides the log values, the toast and whether the clid is stored.
                    PromoteResultCode promoteWidget = widgetPromoterCommutator2.promoteWidget(widgetPromoter.spec);
                    boolean failed = promoteWidget instanceof PromoteResultCode$Fail;
                    if (failed) {
                        innerCode = ((PromoteResultCode$Fail) promoteWidget).innerCode;
                    }
                    if (!(promoteWidget instanceof PromoteResultCode$Success)) {
                        success = false;
                    }
                    // For example, a Fail with innerCode 5 is logged as ("install", false, id, 5),
                    // and a Success as ("install", true, id, -1).
                    ClidIntentReporter.logWidgetPromoApi("install", success, id2, innerCode);
                    // The failure toast is chosen from the same Fail check that set innerCode.
                    if (failed) {
                        android.widget.Toast makeText = Toast.makeText(appCompatActivity, R.string.bro_widget_promoter_fail_ui_text, 1);
                        makeText.show();
                    } else if (promoteWidget.equals(PromoteResultCode$Success.INSTANCE)) {
                        android.widget.Toast makeText2 = Toast.makeText(appCompatActivity, R.string.bro_widget_promoter_success_ui_text, 1);
                        makeText2.show();
                        // Store the clid of the promoted widget, an empty one clears it
                        BroPayPreferences clidPreferences = widgetPromoter.preferences;
                        String clid = widgetPromoterCommutator2.getClid();
                        SharedPreferences.Editor clidEditor = clidPreferences.preferences.edit();
                        clidEditor.putString("clid", clid.length() == 0 ? null : clid);
                        clidEditor.apply();
                    } else {
                        // A result that is neither a Fail nor the Success instance ends here,
                        // returning null instead of Unit and storing no clid.
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                }
                return unit;
        }
    }
}

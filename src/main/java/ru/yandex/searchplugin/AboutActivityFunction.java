/*
 * Function1 that serves AboutActivity as two callbacks, chosen by classId. Id 0 goes back. Any
 * other id builds a diagnostics text with buildInfoMessage and shows it in a styled dialog with
 * copy and OK buttons. The text covers device fields, the startup clid, the bar clid when the bar
 * is enabled, one clid per registered entry point, the active clid, and the clids sent to and
 * received from the analytics library.
 */
package ru.yandex.searchplugin;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.suggest.OmniboxErrorAlert$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesAppKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.AppEntryPointWrapper;
import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.common.clid.ClidProvider;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.notification.SwitchableBarSettings;
import ru.yandex.searchplugin.utils.DialogClickListener;
import ru.yandex.searchplugin.utils.StyledAlertDialogBuilder;

import yads.mx$$ExternalSyntheticLambda0;

public final class AboutActivityFunction implements Function1 {
    /**
     * AboutActivity passes 0 for back and 1 for the dialog; invoke sends any non-zero value to the
     * dialog branch.
     */
    public final int classId;
    public final AboutActivity activity;

    public AboutActivityFunction(AboutActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                aboutActivity.onBackPressed();
                return Unit.INSTANCE;
            default:
                String str;
                try {
                    // buildInfoMessage may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    str = buildInfoMessage(aboutActivity);
                } catch (InterruptedException e) {
                    // On interruption no dialog is shown, and null is returned instead of Unit.
                    mx$$ExternalSyntheticLambda0.m(e);
                    return null;
                }
                StyledAlertDialogBuilder styledAlertDialogBuilder = new StyledAlertDialogBuilder(aboutActivity);
                AlertDialog.Builder builder = styledAlertDialogBuilder.alertDialogBuilder;
                builder.setTitle(styledAlertDialogBuilder.wrapText(builder.getContext().getText(R.string.dialog_clid_title)));
                styledAlertDialogBuilder.setMessage(str);
                // The copy button's listener gets both the activity and the full message text; OK
                // uses a separate listener.
                builder.setPositiveButton(R.string.dialog_copy, new DialogClickListener(0, (Object) aboutActivity, (Object) str));
                builder.setNegativeButton(R.string.dialog_ok, new OmniboxErrorAlert$$ExternalSyntheticLambda0(5));
                styledAlertDialogBuilder.show();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a multi-line text that begins with manufacturer, model and ABI lines. Later sections
     * start their own lines with a leading newline, so the text never ends with a blank line.
     */
    static String buildInfoMessage(Context context) throws InterruptedException {
        SwitchableBarSettings barSettings = SearchLibCommon.impl().mBarSettings;
        ClidManagerWrapper clidManagerWrapper = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).mApplicationStartComponent.cacheClidManagerWrapper();
        StringBuilder sb = new StringBuilder();
        sb.append("Manufacturer: ").append(Build.MANUFACTURER).append("\n");
        sb.append("Model: ").append(Build.MODEL).append("\n");
        // The ABI line is a fixed string, not read from the device.
        sb.append("App ABI: ").append("arm64-v8a").append("\n");
        sb.append("StartupClid: ").append(clidManagerWrapper.getStartupClid());
        if (barSettings.mCurrentBarSettings.isEnabled()) {
            sb.append("\nBarClid: ");
            AppEntryPointWrapper barEntryPoint = AppEntryPointWrapper.BAR;
            // An overridden clid takes precedence; only when there is none is the clid manager
            // asked for the entry point's clid, with 2 passed as is.
            String barClid = clidManagerWrapper.getOverriddenClid(barEntryPoint);
            if (barClid != null) {
                barEntryPoint.toString();
            } else {
                barClid = clidManagerWrapper.getClidManager().getClidForEntryPoint(barEntryPoint.mDelegate, 2);
            }
            sb.append(barClid);
        }
        ClidProvider clidProvider = SearchLibCommon.impl().mClidManager.mClidProvider;
        // The registered clids are read while the provider's database lock is held; finally
        // releases the lock even if the read throws.
        clidProvider.lockDatabase();
        Map registeredEntryClids;
        try {
            registeredEntryClids = clidProvider.getRegisteredEntryClidsLocked();
        } finally {
            clidProvider.unlockDatabase();
        }
        // A null result counts as no registered entry points, so the loop appends nothing.
        if (registeredEntryClids == null) {
            registeredEntryClids = Collections.EMPTY_MAP;
        }
        for (Map.Entry entry : (Set<Map.Entry>) registeredEntryClids.entrySet()) {
            AppEntryPointWrapper entryPoint = AppEntryPointWrapper.wrap((AppEntryPoint) entry.getKey());
            // Same rule as for the bar: an override first, otherwise the manager's clid for this
            // entry point.
            String entryClid = clidManagerWrapper.getOverriddenClid(entryPoint);
            if (entryClid != null) {
                entryPoint.toString();
            } else {
                entryClid = clidManagerWrapper.getClidManager().getClidForEntryPoint(entryPoint.mDelegate, 2);
            }
            // Each entry point adds a line of the form extension type, underscore, entry id,
            // colon, clid.
            sb.append("\n").append(entryPoint.mExtensionType).append("_").append(entryPoint.mDelegate.getId()).append(": ").append(entryClid);
        }
        sb.append("\nActiveClid: ").append((String) clidManagerWrapper.mActiveClidVisitor.visitUpdateIfNeeded());
        // Only whether an override exists is reported, not its values.
        if (RoomDatabaseAppKt.getOverriddenNokiaClids(context) != null) {
            sb.append("\nUsing special nokia clids!");
        }
        Map<String,String> sentToMetrica=clidManagerWrapper.mClidsSentToMetrica;
        // A null map adds a "Nothing was sent yet" line, while an empty map adds no lines at all.
        if (sentToMetrica != null) {
            for (Map.Entry<String,String> entry : sentToMetrica.entrySet()) {
                sb.append("\n(to M) ").append(entry.getKey()).append(": ").append(entry.getValue());
            }
        } else {
            sb.append("\nNothing was sent yet");
        }
        Map<String,String> clids = AppMetricaYandex.getClids();
        // Clids reported by the analytics library use the same key: value form, marked "(from M)";
        // null gives its own placeholder line.
        if (clids != null) {
            for (Map.Entry<String, String> entry2 : clids.entrySet()) {
                sb.append("\n(from M) ").append(entry2.getKey()).append(": ").append(entry2.getValue());
            }
        } else {
            sb.append("\nNothing was received yet");
        }
        return sb.toString();
    }
}

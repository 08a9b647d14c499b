/*
 * Runnable that clears migration leftovers on a chosen task, picked by classId. Task 0 deletes the
 * cities.db database through the policy's context; any other id deletes the datasync directory
 * under internal files and then under external files.
 */
package ru.yandex.searchplugin.update;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.view.ActionBarPolicy;

import java.io.File;

public final class AppVersionMigrationDelegate$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Fixed at construction; 0 selects the database deletion, every other value selects the
     * directory cleanup.
     */
    public final int classId;
    public final ActionBarPolicy policy;

    public AppVersionMigrationDelegate$$ExternalSyntheticLambda0(ActionBarPolicy actionBarPolicy, int i) {
        this.classId = i;
        this.policy = actionBarPolicy;
    }

    @Override
    public final void run() {
        int id = classId;
        ActionBarPolicy actionBarPolicy = this.policy;
        switch (id) {
            case 0:
                actionBarPolicy.mContext.deleteDatabase("cities.db");
                return;
            default:
                Context context = actionBarPolicy.mContext;
                // Internal files are cleaned first and unconditionally; the external pass below
                // runs even if storage is missing.
                ActionBarPolicy.deleteDatasyncDirSync(context.getFilesDir());
                File file = null;
                try {
                    // "mounted" is Environment.MEDIA_MOUNTED; in any other state, or if the lookup
                    // throws, file stays null and null is still passed on.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        file = context.getExternalFilesDir(null);
                    }
                } catch (Throwable unused) {
                }
                ActionBarPolicy.deleteDatasyncDirSync(file);
                return;
        }
    }
}

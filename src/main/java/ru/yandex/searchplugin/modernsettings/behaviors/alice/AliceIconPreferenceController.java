/*
 * Handles a preference click by posting a task through PostTask instead of doing the work inline.
 * The integer selector decides which of two task variants is built.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.app.Application;

import com.yandex.app.lib.preferences.behavior.PreferenceController;

import org.chromium.base.task.PostTask;

import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

public final class AliceIconPreferenceController implements PreferenceController {
    public final Application application;
    public final int classId;

    public AliceIconPreferenceController(Application application, int i) {
        this.classId = i;
        this.application = application;
    }

    @Override
    public final void onClick() {
        // Selector 0 builds the task with argument 18. Every other value builds it with argument
        // 21.
        switch (this.classId) {
            case 0:
                PostTask.postTask(new AliceFragment$$ExternalSyntheticLambda0(this, 18), 1);
                return;
            default:
                PostTask.postTask(new AliceFragment$$ExternalSyntheticLambda0(this, 21), 1);
                return;
        }
    }
}

/*
 * Newer Samsung launcher installer in which only the receiver class varies, chosen by classId;
 * everything else comes from BaseSamsungNewAppWidgetInstaller.
 */
package ru.yandex.searchlib.widget.autoinstall;

public final class Samsung2016AppWidgetInstaller extends BaseSamsungNewAppWidgetInstaller {

    // Selects which launcher receiver class is targeted
    public final int classId;

    public Samsung2016AppWidgetInstaller(int i) {
        this.classId = i;
    }

    @Override
    public final String getAppWidgetInstallerComponentName() {
        // Values 0 and 1 select specific receivers; any other value, such as 2 or -1, selects the
        // infra.externalrequest receiver.
        switch (classId) {
            case 0:
                return "com.android.launcher2.InstallWidgetReceiver";
            case 1:
                return "com.android.launcher3.home.InstallWidgetReceiver";
            default:
                return "com.android.launcher3.infra.externalrequest.InstallWidgetReceiver";
        }
    }

}

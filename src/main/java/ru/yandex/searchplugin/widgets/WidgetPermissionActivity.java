package ru.yandex.searchplugin.widgets;

import androidx.fragment.app.FragmentActivity;

/**
 * A widget's settings screen that asks for the permissions its widget needs; subclasses go on
 * from handleAfterRequestPermissions once the request is answered.
 */
public class WidgetPermissionActivity extends FragmentActivity {

    public void handleAfterRequestPermissions() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handleAfterRequestPermissions();
    }
}

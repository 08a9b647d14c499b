/*
 * Big-widget settings activity; it inherits all of its behaviour from WidgetPermissionActivity and
 * is typed as NoUiActivity.
 */
package ru.yandex.searchplugin.widgets.big;

import ru.yandex.searchplugin.hacks.NoUiActivity;
import ru.yandex.searchplugin.widgets.WidgetPermissionActivity;

public class BigWidgetSettingsActivity extends WidgetPermissionActivity implements NoUiActivity {
}

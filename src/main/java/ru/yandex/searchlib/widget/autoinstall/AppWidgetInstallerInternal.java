/*
 * Contract for one way of putting a widget on the home screen. check tells whether the way fits
 * the current default launcher, install sends the request, and getCapabilities describes which
 * placement details the request can carry.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.Context;


public interface AppWidgetInstallerInternal {

    /**
     * Проверяет, можно ли установить с помощью этого метода виджет на лончер по умолчанию.
     * @param context - Контекст
     * @return true - если можно установить виджет на лончер по умолчанию, иначе - false.
     */
    boolean check(Context context);

    /**
     * The launcher package this installer targets, which check compares with the resolved default
     * home app.
     */
    String getLauncherPackageName();

    /**
     * Пытается отправить системный запрос на установку виджета на лончер по умолчанию.
     * @return - Возвращает true, если запрос был отправлен без ошибок.
     */
    boolean install(Context context,
                    String packageName,
                    String className,
                    int defaultScreenIfNotSpecified,
                    int defaultSpanXIfNotSpecified,
                    int defaultSpanYIfNotSpecified,
                    int defaultWidthIfNotSpecified,
                    int defaultHeightIfNotSpecified);

    /**
     * Flags that install reads through checkCapability to pick which extras to put in the request.
     */
    AppWidgetInstallerCapabilities getCapabilities();
}

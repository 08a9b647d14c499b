/*
 * Logs clicks on popup menu items of div views as UI touch events and lets callers attach an
 * explicit logging name to a view. The view-info provider and click writer come from lazy holders
 * and are fetched per call, not at construction.
 */
package ru.yandex.searchplugin.morda.div;

import android.view.View;

import com.yandex.yatagan.Lazy;
import com.yandex.div.legacy.DivAutoLogger;
import com.yandex.yazeka.R;

import flex.command.Command;

import ru.yandex.searchplugin.log.ScarabClicksLogWriter;
import ru.yandex.searchplugin.log.ViewLogHelper;
import ru.yandex.searchplugin.log.ViewLogInfoProviderImpl;

public final class DivAutoLoggerImpl implements DivAutoLogger {
    public final Lazy mClickLogWriter;
    public final Lazy mViewLogInfoProvider;

    public DivAutoLoggerImpl(final Lazy mClickLogWriter, final Lazy mViewLogInfoProvider) {
        this.mClickLogWriter = mClickLogWriter;
        this.mViewLogInfoProvider = mViewLogInfoProvider;
    }

    @Override
    public void logPopupMenuItemClick(final View view, final int n, final String s) {
        final ViewLogInfoProviderImpl viewLogInfoProvider = (ViewLogInfoProviderImpl) this.mViewLogInfoProvider.get();
        final String viewName = ViewLogInfoProviderImpl.getViewName(view);
        // The base id falls back to the view's type name when it has no view name; item 3 then
        // yields "<shortId>/popup_menu/item_3".
        final StringBuilder append = new StringBuilder().append(viewLogInfoProvider.getShortViewId(view, viewName == null ? ViewLogHelper.getTypeName(view) : viewName)).append("/popup_menu");
        this.mClickLogWriter.get().getClass();
        // The string argument travels only as additional info, paired with a null first field.
        Command.getLogsProvider().logUiTouchEvent(append.append("/item_").append(n).toString(), ScarabClicksLogWriter.createAdditionalInfo(null, s));
    }

    @Override
    public void setId(final View view, final String s) {
        // The name is stored as a view tag under the clicks-logger key, replacing any earlier
        // value.
        view.setTag(R.id.clicks_logger_explicit_name, s);
    }
}

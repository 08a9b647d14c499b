/*
 * Adapter behind the preference dialog's list. Labels and the count come from the preference's
 * entries, and icon keys come from its entry values at the same index. getView reuses rows through
 * a ViewHolder and shows a cached icon at once. On a cache miss it hides the icon and sends a
 * message with a weak reference to the holder to an IconsHandler on the fragment's icon thread,
 * which loads the drawable off the UI thread.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;

public final class AppIconsListPreferenceFragment$IconsAdapter extends BaseAdapter {
    public final AppIconsListPreferenceFragment fragment;
    public final AppIconsListPreferenceFragment$IconsHandler mHandler;
    public final LayoutInflater mLayoutInflater;

    public AppIconsListPreferenceFragment$IconsAdapter(AppIconsListPreferenceFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        mLayoutInflater = LayoutInflater.from(context);
        // Bound to the fragment's icon thread, so the fragment's onCreate must already have copied
        // mIconsHandlerThread, and that thread must be started for getLooper to return a looper.
        mHandler =
                new AppIconsListPreferenceFragment$IconsHandler(fragment.mIconsHandlerThread.getLooper(), fragment.mIconsCache, AppsManager.getInstance(context));
    }

    @Override
    public int getCount() {
        // A preference with no entries shows an empty list instead of failing.
        CharSequence[] entries = fragment.getPreference().getEntries();
        if (entries == null) {
            return 0;
        }
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return fragment.getPreference().getEntries()[position];
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by their position alone.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View convertViewFin = convertView;
        // Entries and entry values are read at the same position, so both arrays must have the
        // same length.
        String key = (String) fragment.getPreference().getEntryValues()[position];
        AppIconsListPreferenceFragment$ViewHolder vh;
        if (convertViewFin == null) {
            convertViewFin =
                    mLayoutInflater.inflate(R.layout.widget_settings_list_menu_item_icon, parent, false);
            vh = new AppIconsListPreferenceFragment$ViewHolder(
                    (TextView) convertViewFin.findViewById(R.id.widget_settings_app_title),
                    (ImageView) convertViewFin.findViewById(R.id.widget_settings_app_icon), key);
            convertViewFin.setTag(vh);
        } else {
            vh = (AppIconsListPreferenceFragment$ViewHolder) convertViewFin.getTag();
            // A recycled holder takes the new row's key; the handler reads the key when it runs,
            // so a queued load serves the row the holder shows now.
            vh.appActivityInfoKey = key;
        }
        ImageView icon = vh.icon;
        vh.text.setText((CharSequence)getItem(position));
        Drawable drawable;
        if ((drawable = (Drawable) fragment.mIconsCache.cachedPageMap.get(key)) != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(drawable);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the title doesn't shift when
            // the icon arrives.
            icon.setVisibility(View.INVISIBLE);
            icon.setImageDrawable(null);
            // The icon is loaded on the handler thread; the holder may be recycled meanwhile
            WeakReference<AppIconsListPreferenceFragment$ViewHolder> refThis =
                    new WeakReference<>(vh);
            // The position goes into the message's what field, which the icon handler does not
            // read; it uses only the weak holder in obj.
            mHandler.sendMessage(mHandler.obtainMessage(position, refThis));
        }
        return convertViewFin;
    }
}

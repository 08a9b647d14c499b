/*
 * Names views for click logs. getViewName prefers an explicit String tag, then the resource entry
 * name of the view's id, and otherwise returns null. getTypeName gives the simple class name when
 * no resolvers are registered.
 */
package ru.yandex.searchplugin.log;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.view.View;

import com.yandex.yazeka.R;

import java.util.ArrayList;

public abstract class ViewLogHelper {
    public static final ArrayList sTypeNameResolvers = new ArrayList(0);

    public static String getTypeName(Object obj) {
        if (sTypeNameResolvers.size() > 0) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(0, sTypeNameResolvers);
        }
        return obj.getClass().getSimpleName();
    }

    public static String getViewName(View view) {
        Object nameTag = view.getTag(R.id.clicks_logger_explicit_name);
        String str = String.class.isInstance(nameTag) ? (String) nameTag : null;
        if (str != null) {
            return str;
        }
        Context context = view.getContext();
        int id = view.getId();
        // -1 is View.NO_ID. An id with no resource entry throws inside the lookup and yields null
        // rather than propagating.
        if (id != -1) {
            try {
                return context.getResources().getResourceEntryName(id);
            } catch (Throwable unused) {
                return null;
            }
        }
        return null;
    }
}

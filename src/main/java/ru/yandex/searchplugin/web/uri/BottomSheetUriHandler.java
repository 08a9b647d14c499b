/*
 * Handles bottomsheet-scheme URIs by their host. A close host hides the menu, set_promo with a
 * false value drops one service from the promo controller's state, and any other host opens the
 * menu. For set_promo the controller's fields are edited directly, then cached to shared
 * preferences and pushed to its LiveData. Every path reports the URI as handled in the main
 * activity.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.Set;

import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.services.promo.DivServicesPromoController;

public final class BottomSheetUriHandler extends ContextfulUriHandler {

    @NonNull
    public final Lazy mBottomSheetMenuAccess;
    @NonNull
    public final DivServicesPromoController mDivServicesPromoController;

    public BottomSheetUriHandler(@NonNull Context context, @NonNull Lazy bottomSheetMenuAccess, @NonNull DivServicesPromoController divServicesPromoController) {
        super(context);
        mBottomSheetMenuAccess = bottomSheetMenuAccess;
        mDivServicesPromoController = divServicesPromoController;
    }

    @Override
    @NonNull
    public final String[] getSchemes() {
        return new String[]{"bottomsheet"};
    }

    @Override
    @NonNull
    public final UriHandlerResult handleUri(@NonNull Uri uri, @Nullable Bundle bundle) {
        if ("close".equals(uri.getHost())) {
            ((ShowMenuAccess) mBottomSheetMenuAccess.get()).hideMenu();

        } else if ("set_promo".equals(uri.getHost())) {
            String serviceId = uri.getQueryParameter("id");
            // A missing value parameter counts as false, so set_promo?id=x alone still removes x.
            // A true value leaves all state untouched.
            boolean isPromoEnable = uri.getBooleanQueryParameter("value", false);
            if (!isPromoEnable) {
                Set notPromotedServices = mDivServicesPromoController.notPromotedServices;
                if (notPromotedServices != null) {
                    notPromotedServices.remove(serviceId);
                }
                // The service is dropped from both the pending set and the importance map before
                // caching, so the saved preferences match the in-memory state.
                mDivServicesPromoController.servicesToImportance.remove(serviceId);
                SharedPreferences.Editor editor = mDivServicesPromoController.sharedPrefs.edit();
                mDivServicesPromoController.cacheNotPromotedServicesAndImportance(editor);
                editor.apply();
                MutableLiveData needHandleNoMorePromos = mDivServicesPromoController._needHandleNoMorePromosUriLiveData;
                Set remainingServices = mDivServicesPromoController.notPromotedServices;
                // Signals that no promos remain only when the pending set exists and is now empty.
                // A null set gives false.
                needHandleNoMorePromos.setValue(remainingServices != null && remainingServices.isEmpty());
                mDivServicesPromoController._importanceLiveData.setValue(mDivServicesPromoController.getImportance());
            }
        } else {
            ((ShowMenuAccess) mBottomSheetMenuAccess.get()).showMenu(ShowMenuAccess.ShowMenuState.MENU);
        }
        // Also returned for set_promo with value=true, where nothing changes.
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }
}

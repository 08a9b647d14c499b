/*
 * One callback object serves four unrelated callers: it implements four interfaces and holds a
 * target, a boolean flag and a classId. Each interface method casts target to the type it expects,
 * so an instance only works when built with a target that matches the interface it is handed to.
 * Only accept reads classId. accept either stores installed split languages or logs a
 * translator-button drop; call opens social binding for an account; onChanged applies a
 * preference's visibility; process shows a tooltip on a matching div view.
 */
package com.yandex.browser.loader;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import coil.util._FileSystems;

import com.yandex.android.websearch.util.Views$ViewProcessor;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;
import com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.fab.translator.DropFabResultHelper;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.utils.viewvisibility.AbstractVisibilityChangeStrategy$OnVisibilityChangedListener;
import com.yandex.div.core.view2.Div2View;
import com.yandex.passport.R;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.SocialConfiguration$Companion;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.SocialBindProperties;
import com.yandex.passport.internal.ui.SocialBindActivity;
import com.yandex.passport.internal.ui.social.SocialBindingFragment;
import com.yandex.passport.legacy.Logger;
import com.yandex.passport.legacy.lx.Action1;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional$Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import kotlin.Pair;

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;

public final class LocaleResourcesCallback
        implements Views$ViewProcessor, Optional$Consumer,
        AbstractVisibilityChangeStrategy$OnVisibilityChangedListener,
        Action1 {
    /**
     * Selects the accept branch: 0 stores split languages, and any other value takes the
     * translator-button branch.
     */
    public final int classId;
    public final Object target;
    /**
     * Its meaning depends on the method: whether to persist languages, whether the drop hit the
     * zone, the use-native argument, the preference visibility, or the second showTooltip
     * argument.
     */
    public final boolean flag;

    public LocaleResourcesCallback(Object target, boolean flag, int classId) {
        this.classId = classId;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void accept(Object object) {
        switch (this.classId) {
            case 0: {
                LocaleResourcesManager localeResourcesManager = (LocaleResourcesManager) this.target;
                Set<String> set = ((SplitInstallManagerWrapper) object).getInstalledLanguages();
                // The installed set is read even when flag is false, but it is written under
                // installed_split_languages only when flag is true.
                if (this.flag) {
                    _FileSystems.getInstance(localeResourcesManager.mContext).edit()
                            .putStringSet("installed_split_languages", set).apply();
                }
                return;
            }
            default: {
                FabTranslatorViewController controller = (FabTranslatorViewController) this.target;
                ((Lazy) object).get();
                int persistentCount = ((DropFabResultHelper) controller.mDropResultHelper.get()).mShowFabRule.mPersistentCount;
                HashMap hashMap = new HashMap();
                // For flag true and a persistent count of 3, the parameters are dropZone=yes and
                // dropCounter=3, logged as translator fab drop on the main reporter.
                hashMap.put((Object) "dropZone", (Object) (this.flag ? "yes" : "no"));
                hashMap.put((Object) "dropCounter", (Object) String.valueOf((int) persistentCount));
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter((String) "main").logEvent("translator fab drop", hashMap);
                return;
            }
        }
    }

    @Override
    public void call(Object object) {
        SocialBindActivity socialBindActivity = (SocialBindActivity) this.target;
        ModernAccount account = (ModernAccount) object;
        // A null account cannot be bound. The failure is logged and reported with a
        // NullPointerException as its cause, the result code is set to 0, and the activity
        // finishes without adding a fragment.
        if (account == null) {
            Logger.e("Error getting master token on binding social to passport account (account is null)");
            NullPointerException exception = new NullPointerException("Error getting master token on binding social to passport account (account is null)");
            socialBindActivity.socialReporter.reportSocialBindingFailed(
                    SocialConfiguration$Companion.from(socialBindActivity.socialBindProperties.socialBindingConfiguration),
                    exception);
            socialBindActivity.setResult(0);
            socialBindActivity.finish();
        } else {
            // The login properties take the filter, theme and uid from the bind properties. The
            // fragment arguments then add the social configuration, the use-native flag and the
            // account under master-account.
            LoginProperties.Builder builder = new LoginProperties.Builder();
            builder.setFilter(socialBindActivity.socialBindProperties.getFilter());
            SocialBindProperties socialBindProperties = socialBindActivity.socialBindProperties;
            builder.theme = socialBindProperties.getTheme();
            builder.selectedUid = socialBindProperties.getUid();
            LoginProperties loginProperties = ViewHelpersApp.from(builder.build());
            SocialConfiguration socialConfiguration = SocialConfiguration$Companion.from(socialBindActivity.socialBindProperties.socialBindingConfiguration);
            Fragment socialBindingFragment = new SocialBindingFragment();
            Bundle bundle = loginProperties.toBundle();
            bundle.putParcelable("social-type", socialConfiguration);
            bundle.putBoolean("use-native", this.flag);
            bundle.putAll(BundleKt.bundleOf(new Pair("master-account", account)));
            socialBindingFragment.setArguments(bundle);
            FragmentManager fragmentManager = socialBindActivity.getSupportFragmentManager();
            BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
            // Replacing into R.id.container with the class-name tag swaps out whatever fragment
            // the container held before.
            backStackRecord.replace(R.id.container, socialBindingFragment, "com.yandex.passport.internal.ui.social.SocialBindingFragment");
            backStackRecord.commitInternal(true, true);
        }
    }

    @Override
    public void onChanged() {
        Preference preference = (Preference) this.target;
        // Visibility is stored in the view model before updateUI so the refresh reflects it.
        // Listeners hear of the change only after the UI is updated.
        preference.mViewModel.mIsVisible = this.flag;
        preference.updateUI();
        ArrayList listeners = preference.mVisibilityChangeListeners;
        // The size is read once, so a listener added while others are being notified is not called
        // in this pass.
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((BasePreference$OnVisibilityChangeListener) listener).onVisibilityChanged(preference);
        }
    }

    @Override
    public void process(View view) {
        Div2TooltipTrigger div2TooltipTrigger = (Div2TooltipTrigger) this.target;
        if (view instanceof Div2View) {
            Div2View div2View = (Div2View) view;
            // Only a Div2View whose log id equals the trigger's cardId gets the tooltip; all other
            // views are ignored.
            if (div2View.getLogId().equals(div2TooltipTrigger.cardId)) {
                div2View.showTooltip(div2TooltipTrigger.tooltipId, this.flag);
            }
        }
    }
}

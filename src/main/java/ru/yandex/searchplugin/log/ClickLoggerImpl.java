/*
 * Builds the context used to log a click on a view. A view with a name gets a short id plus a flag
 * marking the MORDA contexts. An unnamed view gets a path built by walking up its ancestors to the
 * content root. Each ancestor is fed to a RealInterceptorChain, which supplies a card id and an
 * index.
 */
package ru.yandex.searchplugin.log;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import coil.intercept.RealInterceptorChain;

import com.yandex.xplat.payment.sdk.Payer;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.fo1;

public final class ClickLoggerImpl {
    public final ScarabClicksLogWriter mLogWriter;
    public final ViewLogInfoProviderImpl mViewLogInfoProvider;

    public ClickLoggerImpl(ScarabClicksLogWriter scarabClicksLogWriter, ViewLogInfoProviderImpl viewLogInfoProviderImpl) {
        this.mLogWriter = scarabClicksLogWriter;
        this.mViewLogInfoProvider = viewLogInfoProviderImpl;
    }

    public final ClickLogger$ClickContext getClickContext(View view) {
        String str;
        String viewName = ViewLogInfoProviderImpl.getViewName(view);
        Object descriptionTag = view.getTag(R.id.clicks_logger_description);
        String str2 = String.class.isInstance(descriptionTag) ? (String) descriptionTag : null;
        boolean z = true;
        if (viewName != null) {
            String shortViewId = this.mViewLogInfoProvider.getShortViewId(view, viewName);
            String contextName = ViewLogInfoProviderImpl.getContextName(view);
            // The flag stays true only for the context names main_activity_morda and MORDA; for
            // any other name, including null, it is cleared.
            if (!"main_activity_morda".equals(contextName) && !"MORDA".equals(contextName)) {
                z = false;
            }
            return new fo1(shortViewId, str2, z);
        }
        String viewName2 = ViewLogInfoProviderImpl.getViewName(view);
        String str3 = viewName2 != null ? viewName2 : ViewLogHelper.getTypeName(view);
        String contextName2 = ViewLogInfoProviderImpl.getContextName(view);
        ArrayList arrayList = new ArrayList();
        RealInterceptorChain realInterceptorChain = new RealInterceptorChain(this.mViewLogInfoProvider, view);
        ViewParent parent = view.getParent();
        // Walk up the hierarchy until the activity content root
        while ((parent instanceof View) && (parent instanceof View ? ((View) parent).getId() : -1) != 16908290) {
            view = (View) parent;
            realInterceptorChain.processView(view);
            arrayList.add(view);
            // Stops when a parent reports itself as its own parent, since the walk would otherwise
            // never end.
            if (parent == parent.getParent()) {
                break;
            }
            parent = parent.getParent();
        }
        StringBuilder m = Fragment$5$$ExternalSyntheticOutline0.m(contextName2);
        m.append(realInterceptorChain.getMordaCardId());
        // Ancestors were collected nearest first, so walking the list backward writes them
        // outermost first.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            View view2 = (View) arrayList.get(size);
            String viewName3 = ViewLogHelper.getViewName(view2);
            m.append("/");
            m.append(ViewLogHelper.getTypeName(view2));
            if (viewName3 != null) {
                m.append(":");
                m.append(viewName3);
            }
        }
        m.append("/");
        m.append(str3);
        // Example: take an outer LinearLayout named card, an inner unnamed FrameLayout, a TextView
        // as the view, and chain index 2. After the card id this appends
        // /LinearLayout:card/FrameLayout/TextView_2. With index -1 the _2 suffix is left off.
        if (realInterceptorChain.index != -1) {
            str = "_" + realInterceptorChain.index;
        } else {
            str = "";
        }
        m.append(str);
        return new Payer(m.toString(), str2, 6);
    }
}

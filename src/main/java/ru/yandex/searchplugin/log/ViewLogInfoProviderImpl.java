/*
 * Builds the names used to tag views in logs. getShortViewId joins three parts: a context name,
 * the parts a RealInterceptorChain gathers while walking up the parents to the content root, and
 * the caller's suffix. The context name comes from the nearest Activity. It is that Activity's
 * scope type if it implements ScopeLogNameProvider, otherwise ViewLogHelper's type name.
 * getViewName tries a toolbar-based name for image buttons inside a Toolbar first, then the view's
 * own name, then a name taken from its visible children. Each static resolver list holds one
 * object, and only the list sizes decide how often the special-case checks run.
 */
package ru.yandex.searchplugin.log;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import coil.intercept.RealInterceptorChain;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.tabs.search2bro.ScopeTypeProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public final class ViewLogInfoProviderImpl {
    /**
     * Public and mutable. getViewName reads only its size, never its elements, so the size sets
     * how many times the toolbar check runs; an empty list skips that check.
     */
    public static final ArrayList VIEW_NAME_RESOLVERS = new ArrayList();
    /**
     * Public and mutable. The Context overload of getContextName reads only its size; an empty
     * list skips the scope check and goes straight to the type name.
     */
    public static final ArrayList CONTEXT_NAME_RESOLVERS = new ArrayList();

    /**
     * Unwraps the view's context to the nearest Activity, or to the innermost non-wrapper, before
     * handing it to the Context overload.
     */
    public static String getContextName(View view) {
        Context context = view.getContext();
        // Unwrap context wrappers until an Activity is reached
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would make this loop spin forever, so unwrapping
            // stops there.
            if (context == baseContext) {
                break;
            }
            context = baseContext;
        }
        // If unwrapping ended on a null base context, the view's own context is used instead, so
        // the overload is not given that null.
        return getContextName(context == null ? view.getContext() : context);
    }

    /**
     * Result is contextName + card id + optional "/request" + "/" + str + optional "_index". With
     * request null and index -1 it is contextName + cardId + "/" + str; with request "feed" and
     * index 2 it ends in "/feed/str_2".
     */
    public final String getShortViewId(View view, final String str) {
        String contextName = getContextName(view);
        RealInterceptorChain realInterceptorChain = new RealInterceptorChain(this, view);
        ViewParent parent = view.getParent();
        // Walk up the hierarchy until the content root is reached
        while ((parent instanceof View) && !realInterceptorChain.isPlaceholderCached && ((View) parent).getId() != android.R.id.content) {
            realInterceptorChain.processView((View) parent);
            ViewParent nextParent = parent.getParent();
            // A parent that returns itself as its parent would loop forever, so the walk ends
            // there.
            if (parent == nextParent) {
                break;
            }
            parent = nextParent;
        }
        return contextName + realInterceptorChain.getMordaCardId() + (((String) realInterceptorChain.request) == null ? "" : "/" + ((String) realInterceptorChain.request)) + "/" + str + (realInterceptorChain.index != -1 ? "_" + realInterceptorChain.index : "");
    }

    /**
     * Each pass repeats the same check on the context and never uses the resolver object. With the
     * single registered entry the check runs once.
     */
    public static String getContextName(Context context) {
        for (int i = 0; i < CONTEXT_NAME_RESOLVERS.size(); i++) {
            String payload = null;
            ScopeLogNameProvider scopeLogNameProvider = (ScopeLogNameProvider) (ScopeLogNameProvider.class.isInstance(context) ? context : null);
            if (scopeLogNameProvider != null) {
                Optional scopeTypeProvider = ((YandexBrowserMainActivity) scopeLogNameProvider).mMainActivityController.mScopeTypeProvider;
                // An absent scope type provider gives the literal "UNDEFINED" rather than falling
                // through to the type name.
                if (scopeTypeProvider.isPresent()) {
                    payload = ((ScopeTypeProviderImpl) ((Lazy) scopeTypeProvider.get()).get()).getScopeType();
                } else {
                    payload = "UNDEFINED";
                }
            }
            if (payload != null) {
                return payload;
            }
        }
        // Reached for any context that is not a ScopeLogNameProvider, or when the resolver list is
        // empty.
        return ViewLogHelper.getTypeName(context);
    }

    /**
     * Priority: toolbar special case, then the view's own name, then names of visible children;
     * null when none applies.
     */
    public static String getViewName(View view) {
        String viewName = null;
        for (int i = 0; i < VIEW_NAME_RESOLVERS.size(); i++) {
            // An ImageButton whose direct parent is a Toolbar takes the Toolbar's name, or
            // "toolbar_home_button" when the Toolbar has none.
            if (view instanceof ImageButton) {
                ViewParent parent = view.getParent();
                Toolbar toolbar = (Toolbar) (Toolbar.class.isInstance(parent) ? parent : null);
                if (toolbar != null) {
                    viewName = ViewLogHelper.getViewName(toolbar);
                    if (viewName == null) {
                        viewName = "toolbar_home_button";
                    }
                }
            }
            if (viewName != null) {
                return viewName;
            }
        }
        String viewName2 = ViewLogHelper.getViewName(view);
        // Only an unnamed ViewGroup is searched further; an unnamed leaf view returns null.
        if (viewName2 == null) {
            String str = null;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                String str2 = null;
                for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                    View childAt = viewGroup.getChildAt(i2);
                    // 0 is View.VISIBLE, so invisible and gone children are skipped.
                    if (childAt.getVisibility() == 0) {
                        String viewName3 = ViewLogHelper.getViewName(childAt);
                        if (viewName3 != null) {
                            // A named TextView child wins at once, whatever its position among the
                            // children.
                            if (childAt instanceof TextView) {
                                return viewName3;
                            }
                            if (childAt instanceof ViewGroup) {
                                // Keeps the first named ViewGroup child; later ones never replace
                                // it.
                                if (str != null) {
                                    viewName3 = str;
                                }
                                str = viewName3;
                            } else if (str2 == null) {
                                str2 = viewName3;
                            }
                        }
                    }
                }
                // A leaf name beats a container name. Children [LinearLayout "a", ImageView "b"]
                // give "b", [LinearLayout "a"] alone gives "a", and no named child gives null.
                if (str2 == null) {
                    return str != null ? str : viewName2;
                }
                return str2;
            }
            return viewName2;
        }
        return viewName2;
    }

    static {
        // One entry each, so both resolver loops run exactly once per call.
        VIEW_NAME_RESOLVERS.add(new ViewLogInfoProviderImpl$ToolbarButtonsNameResolver());
        CONTEXT_NAME_RESOLVERS.add(new ViewLogInfoProviderImpl$ScopeLogNameResolver());
    }
}

/*
 * Decides whether an infobar container should draw a shadow. It returns true only when the
 * container has at least one infobar, every infobar is rounded according to the layout resolver,
 * none has an entry in the resolver's popup override map, the screen is in portrait, and the dark
 * infobar theme is not active.
 */
package com.yandex.browser.notifications;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.infobars.RoundedInfoBarLayoutResolver;
import com.yandex.browser.infobars.popupoverriders.AddShortcutAutoInfoBarOverrider;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.components.infobars.InfoBar;

public final class InfoBarDecorations {
    public final DarkTheme darkTheme;
    /**
     * Holds a RoundedInfoBarLayoutResolver, fetched through get() on each check inside both loops.
     */
    public final Lazy layoutResolver;
    public final OrientationController orientationController;

    public InfoBarDecorations(DarkTheme darkTheme, OrientationController orientationController, Lazy provider) {
        this.darkTheme = darkTheme;
        this.orientationController = orientationController;
        this.layoutResolver = provider;
    }

    /**
     * A null container gives false. Example: two infobars, both rounded, none overridden, in
     * portrait with dark theme off gives true; one non-rounded infobar or landscape gives false.
     */
    public final boolean needShadowForInfoBars(BaseInfoBarContainer baseInfoBarContainer) {
        if (baseInfoBarContainer != null) {
            List<InfoBar> infoBars = baseInfoBarContainer.mInfoBars;
            List<InfoBar> unmodifiableList = Collections.unmodifiableList(infoBars);
            if (unmodifiableList != null) {
                Iterable iterable = (Iterable) unmodifiableList;
                boolean z = iterable instanceof Collection;
                // Starts true, so an empty list counts as all rounded; the isEmpty check at the
                // end is what rejects an empty container.
                boolean z2 = true;
                if (!z || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // The loop stops at the first non-rounded infobar, since one is enough to
                        // clear the flag.
                        if (!((RoundedInfoBarLayoutResolver) this.layoutResolver.get()).isRoundedInfoBar(((InfoBar) it.next()).getInfoBarIdentifier())) {
                            z2 = false;
                            break;
                        }
                    }
                }
                // Dark infobars need both the feature condition and the theme to be on; either one
                // off leaves z3 false.
                boolean z3 = CompositeConditions.isInfoBarsDarkThemeEnabled() && this.darkTheme.isEnabled();
                List<InfoBar> unmodifiableList2 = Collections.unmodifiableList(infoBars);
                if (unmodifiableList2 != null) {
                    Iterable iterable2 = (Iterable) unmodifiableList2;
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            // Any infobar with an entry in the resolver's popup override map
                            // returns false at once, before orientation and theme are checked.
                            if ((AddShortcutAutoInfoBarOverrider) ((RoundedInfoBarLayoutResolver) this.layoutResolver.get()).neurobrowserPopupsOverride.get(((InfoBar) it2.next()).getInfoBarIdentifier()) != null) {
                                return false;
                            }
                        }
                    }
                }
                // iterable is the same list walked above, so an empty container fails here even
                // though z2 stayed true.
                if (z2 && !((Collection) iterable).isEmpty() && this.orientationController.isPortrait() && !z3) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Presents one tray slot for all protect features. It collects each feature's icon from the
 * repository, attaches one shared listener to them, and forwards every display and click query to
 * the icon held in delegate. updateDelegate picks that icon from visibleCandidates by priority,
 * then asks the tray to show or hide this dispatcher. The overrides read no state other than
 * delegate, so reassigning it changes what every later query returns.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.feature.ProtectFeatureRepository;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

public final class DispatchedProtectIcon extends SimpleTrayIcon {
    @NonNull
    public final ArrayList<SimpleProtectIcon> visibleCandidates;
    @NonNull
    public TrayIcon delegate;

    @Nullable
    public final TrayIcon fallbackIcon;

    public DispatchedProtectIcon(
            @NonNull Optional fallbackIcon,
            @NonNull ProtectFeatureRepository featureRepository
    ) {
        // Both optionals are empty because this class draws nothing of its own; its whole look
        // comes through the forwarding overrides below.
        super(Optional.Empty, Optional.Empty);
        this.fallbackIcon = (TrayIcon) fallbackIcon.value;

        final ProtectFeature[] allFeatures = featureRepository.mFeatures;
        final ArrayList<SimpleProtectIcon> icons = new ArrayList<>(allFeatures.length);
        for (ProtectFeature feature: allFeatures) {
            // The cast requires every feature icon to be a SimpleProtectIcon; a null icon is still
            // added here and skipped in the loop below.
            icons.add((SimpleProtectIcon) feature.getIcon());
        }

        visibleCandidates = new ArrayList<>();
        // delegate starts non-null, as the fallback if given or else a stub with an empty
        // identifier, so forwarding never meets null before the first update.
        delegate = this.fallbackIcon == null ? new DispatchedProtectIcon$StubIcon(
            Optional.Empty,
            Optional.Empty
        ) : this.fallbackIcon;
        final AlertDialogBuilder iconListener = new AlertDialogBuilder(this);
        for (SimpleProtectIcon icon: icons) {
            if (icon != null) {
                icon.mListener = iconListener;
                // Icons already showing at construction are reported through onShowRequest right
                // away.
                if (icon.mIsShown) {
                    iconListener.onShowRequest(icon);
                }
            }
        }
    }

    @Nullable
    @Override
    public final String getContentDescription(@NonNull Context context) {
        return delegate.getContentDescription(context);
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return delegate.getIdentifier();
    }

    @Override
    public final int getState() {
        return delegate.getState();
    }

    @Override
    public final void onClick(int i, @NonNull View view) {
        delegate.onClick(i, view);
    }

    @Nullable
    @Override
    public final TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        return delegate.getIconNotificationSpec();
    }

    @Nullable
    @Override
    public final Drawable getDrawable() {
        return delegate.getDrawable();
    }

    @Override
    public final boolean getHasDarkForeground() {
        return delegate.getHasDarkForeground();
    }

    @Override
    public final int getBackgroundState() {
        return delegate.getBackgroundState();
    }

    public final void updateDelegate() {
        TrayIcon candidate = null;
        SimpleProtectIcon prev = null;
        SimpleProtectIcon stub = null;
        for (SimpleProtectIcon next: visibleCandidates) {
            // Safe browsing always wins; otherwise unsafe icons, then remarkable ones, take precedence.
            if (next instanceof SafeBrowsingIcon) {
                candidate = next;
                break;
            }
            if (stub == null && next.isNone()) {
                stub = next;
            }
            // The pick is replaced only when prev is not unsafe and next is unsafe, or is
            // remarkable where prev is not; on a tie the earlier icon stays. Example: [A safe, B
            // safe and remarkable, C unsafe] gives A, then B, then C, while [C unsafe, D unsafe]
            // keeps C.
            if (candidate == null
                    || !(prev.isUnsafe() || !next.isUnsafe()
                    && (QrDataKt.isRemarkableIcon(prev) || !QrDataKt.isRemarkableIcon(next)))
            ) {
                candidate = prev = next;
            }
        }
        if (candidate == null) {
            // With an empty candidate list this uses the first isNone icon or the constructor's
            // fallback. If both are null, the dispatcher hides and delegate keeps its old value.
            candidate = stub != null ? stub : fallbackIcon;
        }
        if (candidate != null) {
            delegate = candidate;
            requestShowOrInvalidate();
        } else {
            requestHide();
        }
    }
}

package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.yazeka.R;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder;
import ru.yandex.searchplugin.portal.api2.DivNtp;

/**
 * The profile button's incognito holder: shows the incognito logo in the profile container. Moved
 * out of ru.yandex.video.player.provider.DrmTypeProvider (its FrameLayout constructor and
 * ButtonViewHolder members, created only by BottomNavigationToolbar), bodies unchanged.
 */
public final class BottomNavigationToolbar$IncognitoProfileButtonHolder implements ButtonViewHolder {
    public final Object statefulProvider;

    public BottomNavigationToolbar$IncognitoProfileButtonHolder(FrameLayout frameLayout) {
        this.statefulProvider = (ImageView) frameLayout.findViewById(R.id.bnt_incognito_logo_button);
    }

    @Override
    public void bind(DivNtp divNtp) {
        ((ImageView) this.statefulProvider).setVisibility(0);
    }

    @Override
    public int getContentDescription() {
        return R.string.div_ntp_incognito_panel_button_text;
    }

    @Override
    public void setAlpha(float f) {
        ((ImageView) this.statefulProvider).setAlpha(f);
    }

    @Override
    public void unbind() {
        ((ImageView) this.statefulProvider).setVisibility(8);
    }
}

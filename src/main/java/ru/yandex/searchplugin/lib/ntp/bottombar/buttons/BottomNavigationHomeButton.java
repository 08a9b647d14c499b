package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom bar's home button: its icon is the home resource of the button config, faded with
 * the toolbar's alpha. The toolbar controller cancels the animator and resets both animation
 * states.
 */
public class BottomNavigationHomeButton extends BottomNavigationButton {
    public Animator animator;
    public float pendingAnimationState;
    public float animationState;

    public BottomNavigationHomeButton(final Context context) {
        super(context);
    }

    public BottomNavigationHomeButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationHomeButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHomeResource(int resId) {
        setImageResource(resId);
    }

    public void setHomeDrawableAlpha(float alpha) {
        setImageAlpha(alpha);
    }
}

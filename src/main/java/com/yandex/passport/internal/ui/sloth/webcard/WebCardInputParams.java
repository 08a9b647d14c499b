package com.yandex.passport.internal.ui.sloth.webcard;

/**
 * The subtypes here carry either notification extras or SlothParams as launch input.
 */
public abstract class WebCardInputParams {
}

/*
 * Bridges a platform stub's inflation callback to one of two behaviours, chosen by $r8$classId.
 * f$0 and f$1 hold the objects each behaviour needs. Id 0 detaches a wrapper from its stub and
 * notifies the wrapper's queued listeners once. Any other id fills in an inflated popup's avatar,
 * avatar backgrounds and images, using the signed-in account's child and plus flags.
 */
package com.yandex.android.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.yandex.auth.browser.utils.PassportAccountUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.profile.login.api.ProfileLoginState;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class ViewStubWrapperImpl$$ExternalSyntheticLambda0 implements ViewStub.OnInflateListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public ViewStubWrapperImpl$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int i = this.$r8$classId;
        if (i == 0) {
            ViewStubWrapperImpl viewStubWrapperImpl = (ViewStubWrapperImpl) this.f$0;
            ViewStubWrapperImpl$OnInflateDispatcher onInflateDispatcher = (ViewStubWrapperImpl$OnInflateDispatcher) this.f$1;
            // An inflated stub has already replaced itself in its parent. So the dispatcher tag,
            // the platform listener and the mViewStub reference are all dropped before any
            // listener runs, and the wrapper no longer points at the stub.
            viewStubWrapperImpl.mViewStub.setTag(R.id.view_stub_wrapper_dispatcher, null);
            viewStubWrapperImpl.mViewStub.setOnInflateListener(null);
            viewStubWrapperImpl.mViewStub = null;
            // Only the listeners registered before dispatch started are notified.
            ArrayList<ViewStubWrapper$OnInflateListener> mList = onInflateDispatcher.mListeners;
            int size = mList.size();
            for (int index = 0; index < size; index++) {
                mList.get(index).onInflate(view);
            }
            // Clearing the list makes each queued listener fire at most once. A listener added
            // during the loop, for example a third one while size is 2, is neither called nor
            // kept.
            mList.clear();
            return;
        }
        DispatchingFunction avatarCallback = (DispatchingFunction) this.f$0;
        ProfileLoginState.SignedIn signedIn = (ProfileLoginState.SignedIn) this.f$1;
        View findViewById = view.findViewById(R.id.profile_login_total_sync_image_avatar);
        avatarCallback.invoke(findViewById);
        boolean hasPlus = signedIn.getAccountInfo().getHasPlus();
        boolean isChild = PassportAccountUtils.isChild(signedIn.getAccountInfo());
        // A child account gets a kids background on the single avatar background view, with the
        // plus variant when hasPlus is true. Other accounts switch between two separate background
        // views instead.
        if (isChild) {
            view.findViewById(R.id.profile_login_total_sync_image_avatar_bg).setBackgroundResource(hasPlus ? R.drawable.profile_login_total_sync_popup_image_plus_kids_avatar_background : R.drawable.profile_login_total_sync_popup_image_kids_avatar_background);
        } else {
            // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the plain and plus
            // backgrounds shows. When hasPlus is true, only the plus one shows.
            view.findViewById(R.id.profile_login_total_sync_image_avatar_bg).setVisibility(!hasPlus ? 0 : 8);
            view.findViewById(R.id.profile_login_total_sync_image_avatar_plus_bg).setVisibility(hasPlus ? 0 : 8);
        }
        View findViewById2 = view.findViewById(R.id.profile_login_total_sync_avatar_icon);
        ((ImageView) findViewById2).setImageResource(R.drawable.profile_login_user_info_offline_cloud);
        View findViewById3 = view.findViewById(R.id.profile_login_total_sync_image_mgm);
        ImageView imageView = (ImageView) findViewById3;
        Config.isBrowser();
        imageView.setImageResource(R.drawable.profile_login_total_sync_popup_image_background_searchapp);
    }
}

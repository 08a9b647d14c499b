package core.network.mapi.model;

import android.widget.ImageView;

import com.yandex.music.view.StandbyAnimationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * End of the small music view's animated finish (the role merged BrandIdHolder$$ExternalSyntheticLambda0
 * kind 15 played): the faded-out title stub is cleared and hidden as on the immediate path, then
 * onEnd runs.
 */
public final class MusicTitleStubFadeEnd implements Function0<Unit> {
    public final StandbyAnimationController view;
    public final Function0<?> onEnd;

    public MusicTitleStubFadeEnd(StandbyAnimationController view, Function0<?> onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public Unit invoke() {
        ImageView titleStub = (ImageView) view.startedAtMillis;
        titleStub.setImageDrawable(null);
        titleStub.setVisibility(8);
        onEnd.invoke();
        return Unit.INSTANCE;
    }
}

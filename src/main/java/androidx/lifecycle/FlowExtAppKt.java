package androidx.lifecycle;

import android.view.View;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The app's build merged lifecycle's Kotlin helpers into lifecycle-runtime's FlowExtKt facade,
 * which Java callers name. This class stands in that facade's place and hands each member on to
 * the lifecycle function it stands for.
 */
public final class FlowExtAppKt {

    private FlowExtAppKt() {}

    // ---- lifecycle-runtime's FlowExtKt ----

    public static <T> Flow<T> flowWithLifecycle(Flow<? extends T> flow, Lifecycle lifecycle, Lifecycle.State minActiveState) {
        return FlowExtKt.flowWithLifecycle(flow, lifecycle, minActiveState);
    }

    public static <T> Flow<T> flowWithLifecycle(Flow<? extends T> flow, Lifecycle lifecycle) {
        return flowWithLifecycle(flow, lifecycle, Lifecycle.State.STARTED);
    }

    public static Flow flowWithLifecycle$default(Flow flow, Lifecycle lifecycle, Lifecycle.State minActiveState,
            int mask, Object unused) {
        return flowWithLifecycle(flow, lifecycle, (mask & 2) != 0 ? Lifecycle.State.STARTED : minActiveState);
    }

    // ---- The merged helpers ----

    /** Only values unequal to the previous one; the result is a {@link MediatorLiveData}. */
    public static <X> MediatorLiveData<X> distinctUntilChanged(LiveData<X> source) {
        return (MediatorLiveData<X>) Transformations.distinctUntilChanged(source);
    }

    /** {@code transform} of each value; the result is a {@link MediatorLiveData}. */
    public static <X, Y> MediatorLiveData<Y> map(LiveData<X> source, Function1<X, Y> transform) {
        return (MediatorLiveData<Y>) Transformations.map(source, transform);
    }

    public static LifecycleCoroutineScope getCoroutineScope(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CloseableCoroutineScope getViewModelScope(ViewModel viewModel) {
        return (CloseableCoroutineScope) ViewModelKt.getViewModelScope(viewModel);
    }

    public static LifecycleOwner get(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void set(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}

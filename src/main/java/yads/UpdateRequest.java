package yads;

import com.yandex.android.websearch.DataFetchStrategy$1;

/**
 * A request to the united config updater: a fetch strategy the updater's visitor answers, else a
 * forced asynchronous update, else an update run by {@code params} (asynchronous and unforced when
 * params is null). ExperimentsLoader fills params.
 */
public final class UpdateRequest {
    public DataFetchStrategy$1 fetchRequest;
    public boolean forced;
    public UpdateParams params;
}

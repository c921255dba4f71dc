package unnamed;

/** One call of an API, run against its client once connected (TaskApiCall). */
public abstract class BaseOperation<TResult> {
    /** Makes the call; the source's task is what the caller of the API gets. */
    protected abstract void execute(ClientHandle client, TaskCompletionSource<TResult> source);
}

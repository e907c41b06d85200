/*
 * Pairs an api client with a CompositeDisposable. Callers register each request's Disposable
 * through addDisposable, so cancelRequest or release can stop them.
 */
package datasource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the data sources: holds the api client and the subscriptions of its requests, so a
 * presenter can cancel them (cancelRequest) or drop them for good when it goes away (release).
 */
public class BaseDataSource<T> {
    public T api;

    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseDataSource(T api) {
        this.api = api;
    }

    public void addDisposable(Disposable disposable) {
        // Once release has run, a disposable added here is disposed at once rather than kept.
        disposables.add(disposable);
    }

    /**
     * Disposes the running requests; the source can still take new ones.
     */
    public void cancelRequest() {
        // clear leaves the container usable for later additions, unlike dispose.
        disposables.clear();
    }

    /**
     * Disposes the running requests and any added later.
     */
    public void release() {
        disposables.dispose();
    }
}

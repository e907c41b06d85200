package callback;

import com.lib.callback.DRCallback;

/**
 * Result of a data-source request: onSuccess with the response, or onFailed with the error text.
 */
public interface ResultCallback<T> extends DRCallback<T> {
}

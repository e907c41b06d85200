/*
 * Adapts three plain callbacks to the ResultObserver interface, running each either inline or
 * through AdSchedulers.postToMain as useScheduler selects. The first of onComplete or onError
 * claims the terminated flag and cancels any timeoutFuture, and any later terminal call is
 * dropped. The disposable flag is read before dispatch and again inside each posted task, so
 * disposal in between still suppresses the callback.
 */
package com.zj.ada.ads

import com.zj.ada.ys.rx.AdSchedulers
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

class CallbackObserver<T>(
    @JvmField val disposable: OnceFlag,
    @JvmField val onNextAction: (T) -> Unit,
    @JvmField val onErrorAction: (Throwable) -> Unit,
    @JvmField val onCompleteAction: () -> Unit,
    @JvmField val useScheduler: Boolean
) : ResultObserver<T> {
    // Ensures only one terminal event (complete or error) is delivered
    @JvmField
    val terminated = AtomicBoolean(false)

    /**
     * Assigned by the caller after construction; cancel(false) on termination lets a task that is
     * already running finish rather than interrupting it.
     */
    @JvmField
    var timeoutFuture: ScheduledFuture<*>? = null

    private fun runOnComplete() {
        // Checked again here because this runs later than the check made in onComplete before
        // posting.
        if (disposable.flag.get()) return
        try {
            onCompleteAction.invoke()
        } catch (e: Throwable) {
            // Callback exceptions go to the installed handler, or are printed when that handler is
            // null.
            ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
        }
    }

    override fun onComplete() {
        // Atomic test-and-set: whichever terminal call arrives first wins, even across threads.
        if (!terminated.compareAndSet(false, true)) return
        timeoutFuture?.cancel(false)
        if (disposable.flag.get()) return
        if (useScheduler) {
            AdSchedulers.postToMain {
                runOnComplete()
            }
        } else {
            try {
                onCompleteAction.invoke()
            } catch (e: Throwable) {
                ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
            }
        }
    }

    private fun runOnError(error: Throwable) {
        if (disposable.flag.get()) return
        try {
            onErrorAction.invoke(error)
        } catch (e: Throwable) {
            ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
        }
    }

    override fun onError(error: Throwable) {
        if (!terminated.compareAndSet(false, true)) return
        timeoutFuture?.cancel(false)
        if (disposable.flag.get()) return
        if (useScheduler) {
            AdSchedulers.postToMain {
                runOnError(error)
            }
        } else {
            try {
                onErrorAction.invoke(error)
            } catch (e: Throwable) {
                ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
            }
        }
    }

    private fun runOnNext(o: T) {
        if (disposable.flag.get()) return
        try {
            onNextAction.invoke(o)
        } catch (e: Throwable) {
            ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
        }
    }

    override fun onNext(o: T) {
        // This is not gated by terminated, so only disposal stops values from being delivered.
        if (disposable.flag.get()) return
        if (useScheduler) {
            AdSchedulers.postToMain {
                runOnNext(o)
            }
        } else {
            try {
                onNextAction.invoke(o)
            } catch (e: Throwable) {
                ErrorHandlerHolder.errorHandler?.invoke(e) ?: e.printStackTrace()
            }
        }
    }

    override fun isDisposed(): Boolean {
        return disposable.flag.get()
    }
}

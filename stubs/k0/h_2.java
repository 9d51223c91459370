/*
 * Stand-in for the task API that the app calls in obfuscated names: a task that has already
 * finished, with its result or its failure. A listener added to it is called at once.
 */
package k0;

import android.app.Activity;

public class h_2<T> {
    private final T result;
    private final Exception exception;

    public h_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Whether the task succeeded. */
    public boolean p() {
        return exception == null;
    }

    /** The result of a successful task. */
    public T m() {
        return result;
    }

    /** Adds a success listener. */
    public h_2<T> h(f_2<? super T> listener) {
        if (p())
            listener.e(result);
        return this;
    }

    /** Adds a failure listener. */
    public h_2<T> f(e_2 listener) {
        if (!p())
            listener.d(exception);
        return this;
    }

    /** Adds a completion listener. */
    public h_2<T> d(d_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** Adds a completion listener scoped to an activity. */
    public h_2<T> b(Activity activity, d_2<T> listener) {
        return d(listener);
    }
}

package k0;

/** Stand-in for the task API's success listener. */
public interface f_2<T> {
    void e(T result);
}

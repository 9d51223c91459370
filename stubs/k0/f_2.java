/* Stand-in for the task API's success listener. */
package k0;

public interface f_2<T> {
    void e(T result);
}

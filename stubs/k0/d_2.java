/* Stand-in for the task API's completion listener. */
package k0;

public interface d_2<T> {
    void a(h_2<T> task);
}

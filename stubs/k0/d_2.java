package k0;

/** Stand-in for the task API's completion listener. */
public interface d_2<T> {
    void a(h_2<T> task);
}

package k0;

/** Stand-in for the task API's failure listener. */
public interface e_2 {
    void d(Exception e);
}

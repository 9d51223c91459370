/* Stand-in for the task API's failure listener. */
package k0;

public interface e_2 {
    void d(Exception e);
}

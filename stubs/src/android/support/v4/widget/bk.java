package android.support.v4.widget;

/**
 * Stand-in for the pull-to-refresh listener: a() is called when the user pulls to refresh.
 */
public interface bk {
    void a();
}

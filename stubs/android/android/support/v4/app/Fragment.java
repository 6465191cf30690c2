package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment that arouter-api 1.5.2 (published un-jetified)
 * checks against when it builds a fragment route. Nothing extends it.
 */
public class Fragment {
}

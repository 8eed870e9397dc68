// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a;

/** Marks the app's activities. */
public interface B4AActivity {
}

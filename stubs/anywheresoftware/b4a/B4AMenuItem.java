// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options menu item that an activity adds. */
public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}

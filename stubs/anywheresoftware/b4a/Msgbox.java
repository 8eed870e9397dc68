// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** The app opens no message box, so there is none to dismiss. */
    public static void dismiss(boolean closeDialogs) {
    }
}

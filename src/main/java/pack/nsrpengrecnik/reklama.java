/*
 * Runs the screen that shows a single label filling the whole activity. The label holds a heading,
 * a line break and main's app name, and the heading's language comes from the Jezik key in
 * myappjezik.ini. onCreate builds the process-wide BA only on the process's first start and
 * installs an empty BALayout. WaitForLayout then polls every 5 ms until that layout has a width,
 * and only after that does afterFirstLayout build the activity BA and raise globals followed by
 * activity_create. The static mostCurrent links the static subs to the live instance, and onPause
 * clears it.
 */
package pack.nsrpengrecnik;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/** The "about author" screen that the option menu opens: a heading and the app's name. */
public class reklama extends Activity implements B4AActivity{
    public static reklama mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
public LabelWrapper _lblautor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA and its map of subs are made once per process; isFirst is cleared in
        // afterFirstLayout, so later instances reuse them.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "pack.nsrpengrecnik", "pack.nsrpengrecnik.reklama");
            processBA.loadHtSubs(this.getClass());
        }
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The views are sized from the activity's width and height, which stay 0 until Android
        // lays the view out, so creating them waits for WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "pack.nsrpengrecnik", "pack.nsrpengrecnik.reklama");
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals has to run before activity_create, because _globals creates the _lblautor
        // wrapper that _activity_create initializes.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // processBA drops events raised without allowDuringPause while it is marked paused, so
        // this turns ordinary events back on after creation.
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        // A null mostCurrent also makes a still-pending WaitForLayout return without creating
        // anything.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    public static Class<?> getObject() {
        return reklama.class;
    }

public static String _process_globals() throws Exception{
return "";
}
public static String _globals() throws Exception{
mostCurrent._lblautor = new LabelWrapper();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
String _snaslov = "";
// the heading that the option menu showed, in the language of myappjezik.ini
if (inimodule._readini(mostCurrent.activityBA,"Jezik",main._scarddirintpath,"myappjezik.ini").toUpperCase().equals("SR")) { 
_snaslov = "O autoru";
 }else {
_snaslov = "About author";
 };
mostCurrent._lblautor.Initialize(mostCurrent.activityBA,"lblAutor");
// For example, this gives "O autoru\nNSrpEng Recnik".
mostCurrent._lblautor.setText(_snaslov+"\n"+main._sappname);
// dtmodule._dts scales the size per device: with 1.5 this is 27.
mostCurrent._lblautor.setTextSize((float) (18*dtmodule._dts));
mostCurrent._activity.AddView(mostCurrent._lblautor.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}

/**
 * Re-posts itself every 5 ms while the layout's width is 0; the afterFirstLayout flag makes it
 * create the views at most once per onCreate.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (reklama.afterFirstLayout || reklama.mostCurrent == null)
            return;
        if (reklama.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        reklama.afterFirstLayout = true;
        reklama.mostCurrent.afterFirstLayout();
    }
}
}

/*
 * Runs the screen that shows one dictionary entry, read from main._pt. It shows a flag image for
 * the entry's language, the phrase, and its translation. The activity lifecycle works as in the
 * other screens: processBA is made once per process, WaitForLayout polls every 5 ms until the
 * layout has a width, and then afterFirstLayout raises globals and then activity_create. main must
 * set _pt before it starts this activity, because _activity_create reads _pt without a null check.
 */
package pack.nsrpengrecnik;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Shows the search result that main hands on in main._pt: its flag, phrase and translation. */
public class viewevent extends Activity implements B4AActivity{
    public static viewevent mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
public ImageViewWrapper _ivjezik = null;
public LabelWrapper _lblfraza = null;
public LabelWrapper _lblprevod = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onCreate in a process builds processBA and maps this class's subs; later
        // instances reuse both.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "pack.nsrpengrecnik", "pack.nsrpengrecnik.viewevent");
            processBA.loadHtSubs(this.getClass());
        }
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views are made only after layout, when the activity has a size; see WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "pack.nsrpengrecnik", "pack.nsrpengrecnik.viewevent");
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // _globals must come first: it creates the three wrappers that activity_create fills.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Until this call, processBA ignores events that were not raised with allowDuringPause.
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending WaitForLayout stop without creating views.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    public static Class<?> getObject() {
        return viewevent.class;
    }

public static String _process_globals() throws Exception{
return "";
}
public static String _globals() throws Exception{
mostCurrent._ivjezik = new ImageViewWrapper();
mostCurrent._lblfraza = new LabelWrapper();
mostCurrent._lblprevod = new LabelWrapper();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
// Nothing here initializes the three wrappers; they get their views from the frmevent layout, so
// the layout must load before they are used.
mostCurrent._activity.LoadLayout("frmevent",mostCurrent.activityBA);
// The comparison is case-sensitive. A language other than "En" or "Sr" leaves the image view
// without a bitmap.
if (main._pt.sJEZIK.equals("En")) { 
mostCurrent._ivjezik.setBitmap(Common.LoadBitmap(File.getDirAssets(),"en.png").getObject());
 }else if(main._pt.sJEZIK.equals("Sr")) { 
mostCurrent._ivjezik.setBitmap(Common.LoadBitmap(File.getDirAssets(),"sr.png").getObject());
 };
mostCurrent._lblfraza.setText(main._pt.sFRAZA);
// The phrase is 18 and the translation 16, each times dtmodule._dts; with 1.5 these become 27 and
// 24.
mostCurrent._lblfraza.setTextSize((float) (18*dtmodule._dts));
mostCurrent._lblprevod.setText(main._pt.sPREVOD);
mostCurrent._lblprevod.setTextSize((float) (16*dtmodule._dts));
return "";
}

/**
 * The afterFirstLayout flag limits this to one run per onCreate, and the re-post repeats until
 * Android has given the layout a width.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (viewevent.afterFirstLayout || viewevent.mostCurrent == null)
            return;
        if (viewevent.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        viewevent.afterFirstLayout = true;
        viewevent.mostCurrent.afterFirstLayout();
    }
}
}

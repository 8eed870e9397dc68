/*
 * Hosts the dictionary's main screen: on the first create it copies the settings files and the
 * database from the assets into a private folder, then fills the search controls in the language
 * stored in myappjezik.ini. A search reads rows from RECNIK into a two-line list with a flag icon
 * and into three parallel arrays, which an item click copies into the shared _pt before it starts
 * viewevent. The Activity callbacks forward to processBA, which raises the lowercase event subs
 * (activity_create, activity_resume, activity_keypress and others) declared below. Creation is
 * split in two: onCreate installs the layout, and WaitForLayout runs afterFirstLayout once that
 * layout has a real size, so sizes read from views are valid.
 */
package pack.nsrpengrecnik;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
    /**
     * The instance that is currently resumed or being created; onPause sets it to null and the
     * posted runnables check it before they act.
     */
    public static main mostCurrent;
    /**
     * Set by WaitForLayout once the first measured layout has been handled, so a repeated run of
     * that runnable does nothing.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create event has run in this process; onCreate only builds
     * processBA while it is true.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide _process_globals subs run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that did not finish; the next onCreate finishes it so that only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup for activity_keypress; null means it has not been
     * looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
        /**
         * Record of one selected dictionary row, filled by _lvpretraga_itemclick from the result
         * arrays; Initialize resets every field to zero or an empty string and marks it
         * initialized.
         */
        public static class _pantag{
public boolean IsInitialized;
public long lID;
public String sJEZIK;
public String sFRAZA;
public String sPREVOD;
public void Initialize() {
IsInitialized = true;
lID = 0L;
sJEZIK = "";
sFRAZA = "";
sPREVOD = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public static String _sappname = "";
public static String _spathname = "";
public static String _scarddirint = "";
public static String _scarddirintpath = "";
public static double _dts = 0;
public static SQL _sql1 = null;
public static _pantag _pt = null;
public PanelWrapper _panmainoption = null;
public PanelWrapper _panoption = null;
public static int _inumberoption = 0;
public PanelWrapper _pannaslov = null;
public LabelWrapper _lblnaslov = null;
public ImageViewWrapper _ivnaslov1 = null;
public ImageViewWrapper _ivnaslov2 = null;
public SpinnerWrapper _spinpretraga = null;
public EditTextWrapper _etpretraga = null;
public ButtonWrapper _btnpretraga = null;
public ListViewWrapper _lvpretraga = null;
public static String _sjezikini = "";
public IME _ime1 = null;
public static int _iselindex = 0;
public static String[] _sjezik = null;
public static String[] _sfraza = null;
public static String[] _sprevod = null;
public viewevent _viewevent = null;
public inimodule _inimodule = null;
public codemainmenu _codemainmenu = null;
public dtmodule _dtmodule = null;
public reklama _reklama = null;

    /**
     * When isFirst is false, processBA already exists from an earlier create, so only a leftover
     * previous instance is finished here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "pack.nsrpengrecnik", "pack.nsrpengrecnik.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the weak reference to the old activity's BA until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size yet after setContentView, so WaitForLayout polls until it has
        // been measured.
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted only when startFromActivity returns true; otherwise this method
        // does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * A stale instance that has been replaced as mostCurrent skips all of this.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "pack.nsrpengrecnik", "pack.nsrpengrecnik.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "pack.nsrpengrecnik.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, but _globals runs on every create, so the view
        // wrappers are new for each instance.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent is checked again after the create event; if it is no longer this instance,
        // the resume event is not raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection, and a
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Menu items collected here are turned into real menu entries when onCreateOptionsMenu runs.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook that returns true takes over the menu. With no collected items it returns false, so
     * no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, which onOptionsItemSelected then raises.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each entry raises "<eventName>_click" with the event name lowercased and the item
            // title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Binds one menu item to its click event; onMenuItemClick always returns true, so the click
     * counts as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

	 /**
	  * Without an activity_keypress sub every key falls through to the platform handling.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (onKeySubExist == null)
			 onKeySubExist = processBA.subExists("activity_keypress");
		 if (onKeySubExist) {
			 // On API 18 and above, back is handled later through a posted runnable and reported
			 // as consumed right away; other keys are dispatched at once.
			 if (keyCode == KeyCodes.KEYCODE_BACK &&
					 Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				 HandleKeyDelayed hk = new HandleKeyDelayed();
				 hk.kc = keyCode;
				 BA.handler.post(hk);
				 return true;
			 }
			 else {
				 boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				 if (res)
					return true;
			 }
		 }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. For back, a result of false finishes
		 * the activity; any other key then returns false so onKeyDown passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, but handled at once, and a false result
	 * returns the key to the platform.
	 */
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		 if (onKeyUpSubExist == null)
			 onKeyUpSubExist = processBA.subExists("activity_keyup");
		 if (onKeyUpSubExist) {
			 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			 if (res == null || res == true)
				return true;
		 }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that skips the pause
        // event.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs do nothing for
        // this instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference lets a destroyed activity be collected and keeps onCreate from
		// finishing it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and it runs only if this
        	// activity is still mostCurrent when the handler reaches it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message neither keeps a replaced activity alive nor
     * raises resume for it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals below to reset the per-activity fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    /**
     * True if main, viewevent or reklama has a non-null mostCurrent, that is, is resumed or being
     * created.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (viewevent.mostCurrent != null);
        vis = vis | (reklama.mostCurrent != null);
        return vis;
    }

/**
 * _checkdevicetype must run before _dts is copied from dtmodule, and LoadLayout must run before
 * any view wrapper is used, because it fills them from frmmain.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
dtmodule._checkdevicetype(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("frmmain",mostCurrent.activityBA);
// Text sizes are scaled by this factor; with _dts at 1.5 the title becomes 18 × 1.5 = 27 and the
// search controls 16 × 1.5 = 24.
_dts = dtmodule._dts;
mostCurrent._lblnaslov.setTextSize((float) (18*_dts));
mostCurrent._spinpretraga.setTextSize((float) (16*_dts));
mostCurrent._etpretraga.setTextSize((float) (16*_dts));
mostCurrent._btnpretraga.setTextSize((float) (16*_dts));
// _pt is shared by the whole process; it is reset here on every create.
_pt.Initialize();
mostCurrent._ime1.Initialize("IME1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._ime1.AddHandleActionEvent(mostCurrent._etpretraga.getObject(),mostCurrent.activityBA);
// The folder is made when the full private path is missing.
if (!File.Exists(_scarddirintpath,"")) { 
File.MakeDir(_scarddirint,"/"+_spathname);
 };
// copy the default settings and the dictionary database from the assets on first run
if (!File.Exists(_scarddirintpath,"myappjezik.ini")) { 
File.Copy(File.getDirAssets(),"myappjezik.ini",_scarddirintpath,"myappjezik.ini");
 };
if (!File.Exists(_scarddirintpath,"myapp.ini")) { 
File.Copy(File.getDirAssets(),"myapp.ini",_scarddirintpath,"myapp.ini");
 };
if (!File.Exists(_scarddirintpath,"recnik.db")) { 
File.Copy(File.getDirAssets(),"recnik.db",_scarddirintpath,"recnik.db");
 };
// Any stored value other than "sr" (in any case) selects English. Both branches write the choice
// back to myappjezik.ini and read the saved search type from myapp.ini.
if (inimodule._readini(mostCurrent.activityBA,"Jezik",_scarddirintpath,"myappjezik.ini").toUpperCase().equals("SR")) { 
_srpski_click();
 }else {
_english_click();
 };
// Finish is only requested; the lines below still run in this call.
if (!File.Exists(_scarddirintpath,"recnik.db")) { 
mostCurrent._activity.Finish();
 };
_sql1.Initialize(_scarddirintpath,"recnik.db",true);
// The menu is built last because it reads the measured sizes of the activity and of _ivnaslov2
// from the loaded layout.
_buildmenu();
return "";
}
/**
 * Back always returns true, so the caller does not finish the activity; _izlaz_click either closes
 * the option overlay or finishes it.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_izlaz_click();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs for the button and for the keyboard action; it clears old results and hides the keyboard
 * before it checks the input.
 */
public static String  _btnpretraga_click() throws Exception{
SQL.CursorWrapper _rs1 = null;
double _i = 0;
mostCurrent._lvpretraga.Clear();
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
// The trimmed text is written back, so the length checks and the query see no outer spaces; "  ab
// " becomes "ab".
mostCurrent._etpretraga.setText(mostCurrent._etpretraga.getText().trim());
// Empty input shows the field's hint as a toast; one character shows a message in the language
// read from myappjezik.ini.
if (mostCurrent._etpretraga.getText().length()==0) { 
Common.ToastMessageShow(mostCurrent._etpretraga.getHint(),false);
 }else 
{ if (mostCurrent._etpretraga.getText().length()<2) { 
if (inimodule._readini(mostCurrent.activityBA,"Jezik",_scarddirintpath,"myappjezik.ini").toUpperCase().equals("SR")) { 
Common.ToastMessageShow("Unesite najmanje dva slova!",false);
 }else {
Common.ToastMessageShow("Enter at least two letters!",false);
 };
 }else {
// The chosen search type is saved first, so the next start and each language switch restore it
// through _iselindex.
if (File.Exists(_scarddirintpath,"recnik.db")) { 
// remember the selected search type
inimodule._writeini(mostCurrent.activityBA,"Selektovanje",BA.NumberToString(mostCurrent._spinpretraga.getSelectedIndex()),_scarddirintpath,"myapp.ini");
Common.ProgressDialogShow(mostCurrent.activityBA,"Please wait");
_rs1 = new SQL.CursorWrapper();
String _sphrase = mostCurrent._etpretraga.getText();
// 0: starts with, 1: contains, 2: exact phrase
if (mostCurrent._spinpretraga.getSelectedIndex()==0) { 
// With input "ab" the three patterns are "ab%", "%ab%" and plain "ab"; the values go through
// parameters, so quotes in the input are not part of the SQL.
_rs1.setObject(_sql1.ExecQuery2("SELECT * FROM RECNIK WHERE FRAZA LIKE ?",new String[] {_sphrase+"%"}));
 };
if (mostCurrent._spinpretraga.getSelectedIndex()==1) { 
_rs1.setObject(_sql1.ExecQuery2("SELECT * FROM RECNIK WHERE FRAZA LIKE ?",new String[] {"%"+_sphrase+"%"}));
 };
if (mostCurrent._spinpretraga.getSelectedIndex()==2) { 
_rs1.setObject(_sql1.ExecQuery2("SELECT * FROM RECNIK WHERE FRAZA LIKE ?",new String[] {_sphrase}));
 };
{
final double step = 1;
// The bounds run from 0 to rowCount − 1; with no rows, limit is −1 and the loop body never runs.
final double limit = _rs1.getRowCount()-1;
for (_i = 0 ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step ) {
// Result i is stored at index i of the three arrays, which _lvpretraga_itemclick reads by list
// position.
_rs1.setPosition((int) (_i));
_sjezik[(int) (_i)] = _rs1.GetString("JEZIK");
_sfraza[(int) (_i)] = _rs1.GetString("FRAZA");
_sprevod[(int) (_i)] = _rs1.GetString("PREVOD");
// The list's two-line layout is sized from the height of _ivnaslov2 for each row: with a height of
// 60 the icon is 60 × 60 and 3 px from the top, the labels start at 72 px and the item is 66 px
// high.
if (_rs1.GetString("JEZIK").equals("En")) { 
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setTop((int) (mostCurrent._ivnaslov2.getHeight()*0.1/2.0));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setTextSize((float) (15*_dts));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setLeft((int) (mostCurrent._ivnaslov2.getHeight()*1.2));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (13*_dts));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().SecondLabel.setLeft((int) (mostCurrent._ivnaslov2.getHeight()*1.2));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setTop((int) (mostCurrent._ivnaslov2.getHeight()*0.1/2.0));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._ivnaslov2.getHeight());
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._ivnaslov2.getHeight());
mostCurrent._lvpretraga.getTwoLinesAndBitmap().setItemHeight((int) (mostCurrent._ivnaslov2.getHeight()*1.1));
// A row whose JEZIK is "En" gets en.png; "Sr" gets sr.png in the next branch.
mostCurrent._lvpretraga.AddTwoLinesAndBitmap(_rs1.GetString("FRAZA"),_rs1.GetString("PREVOD"),Common.LoadBitmap(File.getDirAssets(),"en.png").getObject());
 }else if(_rs1.GetString("JEZIK").equals("Sr")) { 
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setTop((int) (mostCurrent._ivnaslov2.getHeight()*0.1/2.0));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setTextSize((float) (15*_dts));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().Label.setLeft((int) (mostCurrent._ivnaslov2.getHeight()*1.2));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (13*_dts));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().SecondLabel.setLeft((int) (mostCurrent._ivnaslov2.getHeight()*1.2));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setTop((int) (mostCurrent._ivnaslov2.getHeight()*0.1/2.0));
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._ivnaslov2.getHeight());
mostCurrent._lvpretraga.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._ivnaslov2.getHeight());
mostCurrent._lvpretraga.getTwoLinesAndBitmap().setItemHeight((int) (mostCurrent._ivnaslov2.getHeight()*1.1));
mostCurrent._lvpretraga.AddTwoLinesAndBitmap(_rs1.GetString("FRAZA"),_rs1.GetString("PREVOD"),Common.LoadBitmap(File.getDirAssets(),"sr.png").getObject());
 };
 }
};
_rs1.Close();
Common.ProgressDialogHide();
 };
 };
 };
return "";
}
/**
 * Builds a hidden overlay the size of the activity, with a black option panel as its child, and
 * fills the panel through codemainmenu with rows of _visina height and four times that width.
 */
public static String  _buildmenu() throws Exception{
int _sirina = 0;
int _visina = 0;
// _sirina is one sixth of the activity width, so _sirina × 6 below gives back the width apart from
// truncation.
_sirina = (int) (mostCurrent._activity.getWidth()/6.0);
_visina = mostCurrent._ivnaslov2.getHeight();
// translucent overlay that holds the option menu
mostCurrent._panmainoption.Initialize(mostCurrent.activityBA,"panMainOption");
mostCurrent._panmainoption.setColor(Colors.ARGB(64,0,0,0));
mostCurrent._panmainoption.setVisible(false);
// The overlay is drawn with a 64 of 255 alpha black and stays hidden until _ivnaslov2 is clicked.
mostCurrent._activity.AddView(mostCurrent._panmainoption.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
codemainmenu._mainmenubegin(mostCurrent.activityBA);
codemainmenu._addmainmenu(mostCurrent.activityBA,"sr.png"," Srpski",0,_visina*0,_visina*4,_visina);
codemainmenu._addmainmenu(mostCurrent.activityBA,"en.png"," English",0,_visina*1,_visina*4,_visina);
if (inimodule._readini(mostCurrent.activityBA,"Jezik",_scarddirintpath,"myappjezik.ini").toUpperCase().equals("SR")) { 
codemainmenu._addmainmenu(mostCurrent.activityBA,"user.png"," O autoru",0,_visina*2,_visina*4,_visina);
 }else {
codemainmenu._addmainmenu(mostCurrent.activityBA,"user.png"," About author",0,_visina*2,_visina*4,_visina);
 };
// The row count is taken from codemainmenu's list after the three additions, and both the panel
// height and the touch mapping use it.
_inumberoption = codemainmenu._listmainmenu.getSize();
mostCurrent._panoption.Initialize(mostCurrent.activityBA,"panOption");
mostCurrent._panoption.setColor(Colors.Black);
// With an activity 720 wide and _visina 60: _sirina = 120, x = 720 − 240 = 480, width 240, height
// 3 × 60 = 180, so the panel sits at the right edge just below _pannaslov.
mostCurrent._panmainoption.AddView(mostCurrent._panoption.getObject(),(_sirina*6)-(_visina*4),mostCurrent._pannaslov.getHeight(),_visina*4,_inumberoption*_visina);
codemainmenu._drawmainmenu(mostCurrent.activityBA,mostCurrent._panoption);
return "";
}
/**
 * Saves "EN" as the language, refills the spinner in English, restores the saved search type and
 * relabels the field and button; _srpski_click does the same in Serbian.
 */
public static String  _english_click() throws Exception{
_sjezikini = "EN";
inimodule._writeini(mostCurrent.activityBA,"Jezik",_sjezikini,_scarddirintpath,"myappjezik.ini");
mostCurrent._spinpretraga.Clear();
mostCurrent._spinpretraga.setPrompt("Type of search");
mostCurrent._spinpretraga.Add("A phrase that starts with");
mostCurrent._spinpretraga.Add("Phrase that contains");
mostCurrent._spinpretraga.Add("Exact phrase");
// The stored value is parsed as a double and truncated, so "2" or "2.0" both give index 2.
_iselindex = (int) (Double.parseDouble(inimodule._readini(mostCurrent.activityBA,"Selektovanje",_scarddirintpath,"myapp.ini")));
mostCurrent._spinpretraga.setSelectedIndex(_iselindex);
mostCurrent._etpretraga.setHint("Enter phrase");
mostCurrent._etpretraga.RequestFocus();
mostCurrent._btnpretraga.setText("Search");
return "";
}
public static String  _etpretraga_enterpressed() throws Exception{
_btnpretraga_click();
return "";
}
/**
 * The keyboard follows the search field's focus: shown when it gains focus, hidden when it loses
 * it.
 */
public static String  _etpretraga_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._ime1.ShowKeyboard(mostCurrent._etpretraga.getObject());
 }else {
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * Runs on every create before activity_create; the wrappers are new, and LoadLayout then binds
 * them to the views.
 */
public static String  _globals() throws Exception{
_dts = 0;
mostCurrent._panmainoption = new PanelWrapper();
mostCurrent._panoption = new PanelWrapper();
_inumberoption = 0;
mostCurrent._pannaslov = new PanelWrapper();
mostCurrent._lblnaslov = new LabelWrapper();
mostCurrent._ivnaslov1 = new ImageViewWrapper();
mostCurrent._ivnaslov2 = new ImageViewWrapper();
mostCurrent._spinpretraga = new SpinnerWrapper();
mostCurrent._etpretraga = new EditTextWrapper();
mostCurrent._btnpretraga = new ButtonWrapper();
mostCurrent._lvpretraga = new ListViewWrapper();
_sjezikini = "";
// "SR" is the default language until a language click or the ini file changes it.
_sjezikini = "SR";
_iselindex = 0;
_iselindex = 0;
// language, phrase and translation of each search result row
_sjezik = new String[1000000];
Arrays.fill(_sjezik,"");
_sfraza = new String[1000000];
Arrays.fill(_sfraza,"");
_sprevod = new String[1000000];
Arrays.fill(_sprevod,"");
mostCurrent._ime1 = new IME();
return "";
}
public static String  _ivnaslov1_click() throws Exception{
_izlaz_click();
return "";
}
public static String  _ivnaslov2_click() throws Exception{
mostCurrent._panmainoption.setVisible(true);
return "";
}
/**
 * Used for back and for _ivnaslov1: an open option overlay is closed first, and only a second
 * press finishes the activity.
 */
public static String  _izlaz_click() throws Exception{
if (mostCurrent._panmainoption.getVisible()) { 
mostCurrent._panmainoption.setVisible(false);
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * _position indexes the arrays filled by _btnpretraga_click; the values are copied into _pt before
 * viewevent starts.
 */
public static String  _lvpretraga_itemclick(int _position,Object _value) throws Exception{
_pt.sJEZIK = _sjezik[_position];
_pt.sFRAZA = _sfraza[_position];
_pt.sPREVOD = _sprevod[_position];
Common.StartActivity(mostCurrent.activityBA,viewevent.getObject());
return "";
}
/**
 * Touching the overlay outside the option panel closes it.
 */
public static String  _panmainoption_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._panmainoption.setVisible(false);
return "";
}
/**
 * Only ACTION_DOWN selects a row, but the overlay is hidden after any touch action.
 */
public static String  _panoption_touch(int _action,float _x,float _y) throws Exception{
double _row = 0;
switch (_action) {
case MotionEvent.ACTION_DOWN: {
// index of the touched menu row
_row = _y/((double)mostCurrent._panoption.getHeight()/_inumberoption);
// With a panel 180 high and three rows, each row is 60 high: y = 100 gives 1.67, which selects
// English, and y = 150 gives 2.5, which opens reklama.
if (_row<1) { 
_srpski_click();
 }else 
{ if (_row>=1 && _row<2) { 
_english_click();
 }else 
{ if (_row>=2 && _row<3) { 
Common.StartActivity(mostCurrent.activityBA,reklama.getObject());
 }}};
break; }
default:
break;
}
mostCurrent._panmainoption.setVisible(false);
return "";
}
/**
 * Sets the process-wide paths and creates _sql1 and _pt once per process; initializeProcessGlobals
 * calls this.
 */
public static String  _process_globals() throws Exception{
_sappname = "";
_sappname = "NSrpEng Recnik";
_spathname = "";
_spathname = "Android/data/b4a."+_sappname+"/";
_scarddirint = "";
_scarddirint = File.getDirInternal()+"/";
_scarddirintpath = "";
_scarddirintpath = _scarddirint+_spathname;
_sql1 = new SQL();
_pt = new _pantag();
return "";
}
public static String  _srpski_click() throws Exception{
_sjezikini = "SR";
inimodule._writeini(mostCurrent.activityBA,"Jezik",_sjezikini,_scarddirintpath,"myappjezik.ini");
mostCurrent._spinpretraga.Clear();
mostCurrent._spinpretraga.setPrompt("Vrsta pretrage");
mostCurrent._spinpretraga.Add("Fraza koja pocinje sa");
mostCurrent._spinpretraga.Add("Fraza koja sadrzi");
mostCurrent._spinpretraga.Add("Tacna fraza");
_iselindex = (int) (Double.parseDouble(inimodule._readini(mostCurrent.activityBA,"Selektovanje",_scarddirintpath,"myapp.ini")));
mostCurrent._spinpretraga.setSelectedIndex(_iselindex);
mostCurrent._etpretraga.setHint("Unesite frazu");
mostCurrent._etpretraga.RequestFocus();
mostCurrent._btnpretraga.setText("Pretraga");
return "";
}

/**
 * Runs each module's _process_globals in a fixed order: main first, then viewevent, inimodule,
 * codemainmenu, dtmodule and reklama.
 */
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so the subs are not retried even if one of them throws.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        		
        main._process_globals();
viewevent._process_globals();
inimodule._process_globals();
codemainmenu._process_globals();
dtmodule._process_globals();
reklama._process_globals();
		
        } catch (Exception e) {
			// The checked exception from a _process_globals sub is wrapped, since this method
			// declares none.
			throw new RuntimeException(e);
		}
    }
}

/**
 * Polls through the shared handler every 5 ms until the layout has a non-zero width, then calls
 * afterFirstLayout on the current instance once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (main.afterFirstLayout)
            return;
		if (main.mostCurrent == null)
			return;
		// A width of 0 means the layout has not been measured yet, so the check is posted again.
		if (main.mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
        // The measured size is written into the layout params, so the layout keeps those values
        // from here on.
        main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
        main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
        main.afterFirstLayout = true;
        main.mostCurrent.afterFirstLayout();
    }
}
}

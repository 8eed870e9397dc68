/*
 * Starts main, viewevent and reklama under Robolectric much as Android would, then checks what the
 * screens show, what they save and which activity they open next. Each test resets the first-run
 * state so it begins like a new process. The helpers start an activity, drive the search controls,
 * read the result rows, tap the option menu and press Back. They also read the ini files that main
 * keeps in its data directory.
 */
package pack.nsrpengrecnik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The jobs of main and the activities that it opens, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * These are the top-left pixels of the two flag images. rows() and aTappedRowOpensInViewevent
     * compare pixels against them to tell which language a row or screen shows.
     */
    static final int EN_FLAG = 0xFF1F4E9C, SR_FLAG = 0xFFC6363C;

    /** Each test begins as a new process would: process globals and first-run flags unset. */
    @Before
    public void newProcess() throws Exception {
        // processGlobalsRun is private in main, so reflection clears it. Setting isFirst on all
        // three activities makes each start build its processBA again, as a new process would.
        java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
        f.setAccessible(true);
        f.set(null, false);
        main.isFirst = viewevent.isFirst = reklama.isFirst = true;
    }

    /** Starts an activity and lets WaitForLayout run. */
    static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // setup() runs create, start and resume. The views appear only when WaitForLayout sees a
        // width, so the looper is moved 10 ms on, past its 5 ms post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return a;
    }

    static main start() {
        return start(main.class, null);
    }

    static File dataDir() {
        // This is where the app's ini files and database are expected to be after a start; ini()
        // reads files from here.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Android/data/b4a.NSrpEng Recnik");
    }

    static String ini(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), "UTF-8");
    }

    static String[] spinnerItems(main m) {
        android.widget.SpinnerAdapter a = m._spinpretraga.getObject().getAdapter();
        String[] items = new String[a.getCount()];
        for (int i = 0; i < items.length; i++)
            items[i] = (String) a.getItem(i);
        return items;
    }

    static String search(main m, String phrase, int type) {
        // The type is set before the text and the click, so the search runs with that type. The
        // returned toast may be left over from an earlier search when this one shows none.
        m._spinpretraga.setSelectedIndex(type);
        m._etpretraga.setText(phrase);
        m._btnpretraga.getObject().performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Each row as "phrase|translation|flag colour". */
    static String[] rows(main m) {
        ListAdapter a = m._lvpretraga.getObject().getAdapter();
        String[] rows = new String[a.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // Each row is built fresh, with a null convertView. Child 0 is the flag, 1 is the
            // phrase and 2 is the translation.
            ViewGroup row = (ViewGroup) a.getView(i, null, m._lvpretraga.getObject());
            ImageView flag = (ImageView) row.getChildAt(0);
            rows[i] = ((TextView) row.getChildAt(1)).getText() + "|" + ((TextView) row.getChildAt(2)).getText() + "|"
                    + Integer.toHexString(((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(0, 0));
        }
        return rows;
    }

    /** A touch at (x, y) of main's screen, sent from its root view. */
    static void touch(main m, float x, float y) {
        // Pending layout runs first, so the menu panel has its final position before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            m.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A touch on row ROW of the open option menu. */
    static void touchMenuRow(main m, int row) {
        m._ivnaslov2.getObject().performClick();
        View p = m._panoption.getObject();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is taken as three equal rows, and row + 0.5 aims at a row's middle: row 1 of a
        // 150 px panel is hit at top + 75, 10 px in from its left.
        touch(m, p.getLeft() + 10, p.getTop() + p.getHeight() * (row + 0.5f) / 3);
    }

    static void back(android.app.Activity a) {
        // onKeyDown is called directly, so main's own Back handling runs rather than the default
        // finish.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startCopiesTheFilesAndShowsTheSerbianScreen() throws Exception {
        main m = start();
        for (String f : new String[] {"myappjezik.ini", "myapp.ini", "recnik.db"})
            assertTrue(f, new File(dataDir(), f).isFile());
        assertEquals("NSrpEng Recnik", m._lblnaslov.getText());
        assertArrayEquals(new String[] {"Fraza koja pocinje sa", "Fraza koja sadrzi", "Tacna fraza"}, spinnerItems(m));
        assertEquals(0, m._spinpretraga.getSelectedIndex());
        assertEquals("Unesite frazu", m._etpretraga.getHint());
        assertEquals("Pretraga", m._btnpretraga.getText());
        float sp = m.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(18 * dtmodule._dts * sp, m._lblnaslov.getObject().getTextSize(), 0.01);
        assertEquals(16 * dtmodule._dts * sp, m._btnpretraga.getObject().getTextSize(), 0.01);
        assertFalse(m._panmainoption.getVisible());
        // Each menu entry adds an image and a label, so six children are three entries.
        assertEquals(3, m._panoption.getObject().getChildCount() / 2);
    }

    @Test
    public void filesAreCopiedOnTheFirstRunOnly() throws Exception {
        start().finish();
        // After a first run, the saved search type is changed by hand. The second start must keep
        // this file, not copy it again, and must restore index 2 from it.
        Files.write(new File(dataDir(), "myapp.ini").toPath(), "Selektovanje=2\n".getBytes());
        newProcess();
        main m = start();
        assertEquals(2, m._spinpretraga.getSelectedIndex());
        assertTrue(ini("myapp.ini").contains("Selektovanje=2"));
    }

    @Test
    public void searchListsPhraseTranslationAndFlag() throws Exception {
        main m = start();
        InputMethodManager imm = (InputMethodManager) m.getSystemService(Context.INPUT_METHOD_SERVICE);
        m._etpretraga.getObject().clearFocus();
        // Focus is taken away and given back so that the keyboard shows; the search then has to
        // hide it.
        m._etpretraga.getObject().requestFocus();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        search(m, "  good ", 0);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The surrounding spaces are trimmed, and the trimmed text is written back to the field.
        assertEquals("good", m._etpretraga.getText());
        String en = Integer.toHexString(EN_FLAG);
        assertArrayEquals(new String[] {"good|dobar|" + en, "good morning|dobro jutro|" + en,
                "good night|laku noc|" + en, "goodbye|dovidjenja|" + en}, rows(m));
    }

    @Test
    public void searchTypesGiveTheirOwnRowsAndAreKept() throws Exception {
        main m = start();
        search(m, "good", 1);
        // "Contains" gives one more row than the four that "begins with" gives for the same word.
        assertEquals(5, rows(m).length);
        assertTrue(ini("myapp.ini").contains("Selektovanje=1"));
        m._spinpretraga.setSelectedIndex(2);
        // The keyboard's search action runs the same search as the button, here as an exact
        // phrase.
        m._etpretraga.getObject().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertArrayEquals(new String[] {"good|dobar|" + Integer.toHexString(EN_FLAG)}, rows(m));
        search(m, "dobr", 0);
        // A Serbian phrase shows the Serbian flag, with the English side as its translation.
        assertArrayEquals(new String[] {"dobro jutro|good morning|" + Integer.toHexString(SR_FLAG)}, rows(m));
        search(m, "xyz", 1);
        assertEquals(0, rows(m).length);
        m.finish();
        // The type of the last search, 1, is the one a new start shows.
        assertEquals(1, start()._spinpretraga.getSelectedIndex());
    }

    @Test
    public void shortInputGivesAToastInTheCurrentLanguage() throws Exception {
        main m = start();
        // Blank input shows the field's hint as the toast, and one letter shows the two-letter
        // warning.
        assertEquals("Unesite frazu", search(m, "   ", 0));
        assertEquals("Unesite najmanje dva slova!", search(m, "g", 0));
        main._english_click();
        // " g " trims to one letter. The warning follows the language that _english_click set.
        assertEquals("Enter at least two letters!", search(m, " g ", 0));
        // No search ran, so the list is still empty.
        assertEquals(0, rows(m).length);
    }

    @Test
    public void aTappedRowOpensInViewevent() throws Exception {
        main m = start();
        search(m, "hvala", 2);
        android.widget.ListView lv = m._lvpretraga.getObject();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(viewevent.class.getName(), next.getComponent().getClassName());
        viewevent v = start(viewevent.class, next);
        assertEquals("hvala", v._lblfraza.getText());
        assertEquals("thank you", v._lblprevod.getText());
        // The new screen shows the Serbian flag because "hvala" is a Serbian phrase.
        assertEquals(SR_FLAG, ((BitmapDrawable) v._ivjezik.getObject().getDrawable()).getBitmap().getPixel(0, 0));
        v.onBackPressed();
        assertTrue(v.isFinishing());
    }

    @Test
    public void menuRowsSetTheLanguageAndKeepIt() throws Exception {
        main m = start();
        m._ivnaslov2.getObject().performClick();
        assertTrue(m._panmainoption.getVisible());
        // Row 1 of the menu switches to English; the choice is saved in myappjezik.ini and is back
        // after a restart.
        touchMenuRow(m, 1);
        assertFalse(m._panmainoption.getVisible());
        assertEquals("Search", m._btnpretraga.getText());
        assertEquals("Enter phrase", m._etpretraga.getHint());
        assertEquals("Exact phrase", spinnerItems(m)[2]);
        assertTrue(ini("myappjezik.ini").contains("Jezik=EN"));
        m.finish();
        m = start();
        assertEquals("Search", m._btnpretraga.getText());
        // Child 5 is the label of the third entry, and its text starts with a space.
        assertEquals(" About author", ((TextView) m._panoption.getObject().getChildAt(5)).getText().toString());
        touchMenuRow(m, 0);
        assertEquals("Pretraga", m._btnpretraga.getText());
        assertTrue(ini("myappjezik.ini").contains("Jezik=SR"));
    }

    @Test
    public void aMenuEntryWithALeftMarginKeepsItsLabelBesideItsImage() throws Exception {
        main m = start();
        PanelWrapper p = new PanelWrapper();
        p.Initialize(m.activityBA, "p");
        codemainmenu._mainmenubegin(m.activityBA);
        // The entry is placed 20 px from the left, 400 wide and 50 high. Its label must start at
        // 120, to the right of its image, rather than at the same left as the image.
        codemainmenu._addmainmenu(m.activityBA, "sr.png", " Srpski", 20, 0, 400, 50);
        codemainmenu._drawmainmenu(m.activityBA, p);
        assertEquals(20, ((AbsoluteLayout.LayoutParams) p.getObject().getChildAt(0).getLayoutParams()).x);
        assertEquals(120, ((AbsoluteLayout.LayoutParams) p.getObject().getChildAt(1).getLayoutParams()).x);
    }

    @Test
    public void aTouchOutsideTheMenuClosesIt() {
        main m = start();
        m._ivnaslov2.getObject().performClick();
        // The bottom-left corner lies outside the menu panel, so the tap closes the menu without
        // choosing any row.
        touch(m, 5, m.layout.getHeight() - 5);
        assertFalse(m._panmainoption.getVisible());
        assertEquals("Pretraga", m._btnpretraga.getText());
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void aboutAuthorOpensReklama() {
        main m = start();
        touchMenuRow(m, 2);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(reklama.class.getName(), next.getComponent().getClassName());
        reklama r = start(reklama.class, next);
        assertEquals("O autoru\nNSrpEng Recnik", r._lblautor.getText());
        r.onBackPressed();
        assertTrue(r.isFinishing());
    }

    @Test
    public void backAndExitCloseTheMenuFirstThenMain() {
        main m = start();
        m._ivnaslov2.getObject().performClick();
        // The first Back only closes the open menu; the second one finishes main.
        back(m);
        assertFalse(m._panmainoption.getVisible());
        assertFalse(m.isFinishing());
        back(m);
        assertTrue(m.isFinishing());
        m = start();
        m._ivnaslov2.getObject().performClick();
        // The exit image follows the same two steps as Back: while the menu is open it only closes
        // the menu.
        m._ivnaslov1.getObject().performClick();
        assertFalse(m._panmainoption.getVisible());
        assertFalse(m.isFinishing());
        m._ivnaslov1.getObject().performClick();
        assertTrue(m.isFinishing());
    }
}

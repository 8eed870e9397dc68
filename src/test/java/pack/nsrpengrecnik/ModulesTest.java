/*
 * Calls the public subs of inimodule and dtmodule with the activity BA of a freshly started main.
 * They write and read ini keys, parse and format dates, read a hex dump, convert bitmaps to JPEG
 * bytes and back, pick the device scale from the screen size, and wait. Scratch files go to the
 * cache directory.
 */
package pack.nsrpengrecnik;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The public calls of inimodule and dtmodule, with the BA that main hands them. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    BA ba;
    String dir;

    @Before
    public void startMain() throws Exception {
        new MainTest().newProcess();
        // Starting main first sets up processBA and dtmodule._dts, which some of these calls need.
        ba = MainTest.start().activityBA;
        dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
    }

    @Test
    public void iniWriteCreatesOverwritesAndKeepsOtherKeys() throws Exception {
        inimodule._writeini(ba, "Jezik", "SR", dir, "t.ini");
        inimodule._writeini(ba, "Selektovanje", "2", dir, "t.ini");
        inimodule._writeini(ba, "Jezik", "EN", dir, "t.ini");
        assertEquals("EN", inimodule._readini(ba, "Jezik", dir, "t.ini"));
        assertEquals("2", inimodule._readini(ba, "Selektovanje", dir, "t.ini"));
        // Keys match by case, and a missing key gives an empty string.
        assertEquals("", inimodule._readini(ba, "jezik", dir, "t.ini"));
    }

    @Test
    public void datesAreFormattedAndTheFormatsRestored() throws Exception {
        long ticks = dtmodule._datumulong(ba, "2014-06-09 10:18:39.630");
        // 10:18:39 is 37119 s after local midnight. The sum is exact, so the .630 milliseconds are
        // dropped.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2014-06-09").getTime() + 37119000L, ticks);
        assertEquals("09.06.2014 u 10:18", dtmodule._datumuformat(ba, ticks, "dd.MM.yyyy", " u ", "HH:mm"));
        // An empty time format still leaves the separator in place, as does an empty date format
        // below.
        assertEquals("2014-06-09 ", dtmodule._datumuformat(ba, ticks, "yyyy-MM-dd", " ", ""));
        assertEquals(" 10:18:39", dtmodule._datumuformat(ba, ticks, "", " ", "HH:mm:ss"));
        // The global DateTime formats stay at their defaults after formatting.
        assertEquals("MM/dd/yyyy", DateTime.getDateFormat());
        assertEquals("HH:mm:ss", DateTime.getTimeFormat());
        // A format other than the default is set before the call, so the check proves the format
        // is put back, not just reset to the default; finally sets the default again for the other
        // tests.
        DateTime.setDateFormat("yyyy-MM-dd");
        try {
            assertEquals("09.06.2014 10:18", dtmodule._datumuformatmssql(ba, "2014-06-09 10:18:39.630", "dd.MM.yyyy", " ", "HH:mm"));
            assertEquals("yyyy-MM-dd", DateTime.getDateFormat());
            assertEquals("HH:mm:ss", DateTime.getTimeFormat());
        } finally {
            DateTime.setDateFormat("MM/dd/yyyy");
        }
    }

    @Test
    public void hexDumpGivesCharacters() throws Exception {
        // As the expected value shows, each group of four digits gives one character: 0065 gives A
        // and 0066 gives B.
        assertEquals("AB", dtmodule._fromhexdump(ba, "00650066"));
    }

    @Test
    public void bitmapsGoToJpegAndBackAndResize() throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeMutable(40, 30);
        b.getObject().eraseColor(Color.RED);
        byte[] jpeg = dtmodule._getbytefrombitmap(ba, b);
        assertEquals((byte) 0xFF, jpeg[0]);
        // FF D8 is the start-of-image marker that every JPEG begins with.
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap back = dtmodule._getbitmapfrombyte(ba, jpeg, dir, "b.jpg", false).getObject();
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        assertNotNull(dtmodule._getbitmapfrombyte(ba, jpeg, dir, "b.jpg", true).getObject());
        // The file is twice the JPEG's size, so the call with true appended the bytes to the file
        // that the first call wrote.
        assertEquals(2L * jpeg.length, new File(dir, "b.jpg").length());
        assertNull(main.processBA.lastException);
        // A directory that does not exist gives an empty bitmap instead of an exception, and the
        // error is kept in main.processBA.lastException.
        assertNull(dtmodule._getbitmapfrombyte(ba, jpeg, dir + "/missing", "b.jpg", false).getObject());
        assertNotNull(main.processBA.lastException);
        Bitmap small = dtmodule._resizebitmap(ba, b, 17, 9).getObject();
        assertEquals(17, small.getWidth());
        assertEquals(9, small.getHeight());
    }

    @Test
    @Config(qualifiers = "w1200dp-h1920dp-mdpi")
    public void deviceScaleFollowsScreenBands() throws Exception {
        // The @Config screen is set before main starts; main's own start gives 1.5 for 1200 by
        // 1920 dp.
        assertEquals(1.5, main._dts, 0);
        RuntimeEnvironment.setQualifiers("w600dp-h960dp-mdpi");
        dtmodule._checkdevicetype(ba);
        // 600 by 960 dp at mdpi falls in the band that gives 1.9; 480 by 800 dp at hdpi gives 1.5.
        assertEquals(1.9, dtmodule._dts, 0);
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-hdpi");
        dtmodule._checkdevicetype(ba);
        assertEquals(1.5, dtmodule._dts, 0.001);
    }

    @Test
    public void waitReturnsAfterTheTimeGiven() throws Exception {
        long t = new java.util.Date().getTime();
        dtmodule._wait(ba, 0);
        dtmodule._wait(ba, -5);
        // Zero and negative times return at once, within 20 ms together.
        assertTrue(new java.util.Date().getTime() - t < 20);
        dtmodule._wait(ba, 60);
        assertTrue(new java.util.Date().getTime() - t >= 60);
    }
}

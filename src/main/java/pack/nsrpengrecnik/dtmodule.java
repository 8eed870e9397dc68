/*
 * Helpers for screen-dependent text scaling, date and time formatting and parsing, bitmap
 * conversion, and waiting. _checkdevicetype stores its result in the static _dts, which
 * codemainmenu reads when sizing label text. The date helpers change the shared DateTime date and
 * time formats while they work and put the saved ones back before returning, so other code sees
 * its own formats unchanged.
 */
package pack.nsrpengrecnik;

import anywheresoftware.b4a.BA;

public class dtmodule {
	private static dtmodule mostCurrent = new dtmodule();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _sdt = "";
/**
 * Text scale factor, 0 until _checkdevicetype runs.
 */
public static double _dts = 0;
public pack.nsrpengrecnik.main _main = null;
public pack.nsrpengrecnik.viewevent _viewevent = null;
public pack.nsrpengrecnik.inimodule _inimodule = null;
public pack.nsrpengrecnik.codemainmenu _codemainmenu = null;
public pack.nsrpengrecnik.reklama _reklama = null;
// Picks the text scale factor from the approximate screen size and the screen width
public static String  _checkdevicetype(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
double _diag = 0;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
_diag = 0;
_diag = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize();
// _dts starts as the device's own scale and is replaced only when the size and width fall into one
// of the ranges below; a screen under 3 inches, or one from 5 to 6.5 inches narrower than 800,
// keeps it.
_dts = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
// Size tiers are checked from the largest down, and inside each tier the first width threshold met
// wins. For example, a size of 7 with width 600 gives 1.9, and a size of 4 with width 250 gives
// 0.75.
if (_diag>=9.5) { 
if (_lv.Width>=1200) { 
_dts = 1.5;
 }else if(_lv.Width>=800) { 
_dts = 1.0;
 }else if(_lv.Width>=768) { 
_dts = 1.0;
 }else if(_lv.Width>=600) { 
_dts = 1.0;
 };
 }else if(_diag>=6.5) { 
if (_lv.Width>=800) { 
_dts = 1.9;
 }else if(_lv.Width>=600) { 
_dts = 1.9;
 };
 }else if(_diag>=5) { 
if (_lv.Width>=800) { 
_dts = 1.33;
 };
 }else if(_diag>=3) { 
if (_lv.Width>=720) { 
_dts = 1.2;
 }else if(_lv.Width>=540) { 
_dts = 1.0;
 }else if(_lv.Width>=480) { 
_dts = 1.0;
 }else if(_lv.Width>=320) { 
_dts = 1.0;
 }else if(_lv.Width>=240) { 
_dts = 0.75;
 };
 };
return "";
}
/**
 * Formats one tick value with the given date and time patterns and joins them with the separator;
 * an empty pattern leaves that part empty, so with only the date pattern "dd.MM.yyyy" and
 * separator " " the result is the date followed by a trailing space.
 */
public static String  _datumuformat(anywheresoftware.b4a.BA _ba,long _data,String _sdateformat,String _sseparator,String _stimeformat) throws Exception{
String _sresult = "";
String _stime = "";
String _sdf = "";
String _stf = "";
_sresult = "";
_sdf = "";
_stf = "";
_sresult = "";
// Current formats are restored after formatting
_sdf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_stf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
if ((_sdateformat).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sdateformat);
_sresult = anywheresoftware.b4a.keywords.Common.DateTime.Date(_data);
 };
if ((_stimeformat).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_stimeformat);
_stime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_data);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sdf);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_stf);
return _sresult+_sseparator+_stime;
}
public static String  _datumuformatmssql(anywheresoftware.b4a.BA _ba,String _sdata,String _sdateformat,String _sseparator,String _stimeformat) throws Exception{
String _sresult = "";
String _stimeresult = "";
String _sdf = "";
String _stf = "";
String _sTime = "";
long _dDate2 = 0L;
long _dTime2 = 0L;
// Format MSSQL: 2014-06-09 10:18:39.630
_sresult = "";
_sdf = "";
_stf = "";
_sTime = "";
_dDate2 = 0L;
_dTime2 = 0L;
_sresult = "";
_sdf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_stf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
// Takes everything from the first space on, leading space included, as the time part; input
// without a space makes indexOf return -1 and substring throw.
_sTime = _sdata.substring(_sdata.indexOf(" "));
// Both parses run before any format is changed, so they use the formats in effect on entry and the
// caller must set those to match the input.
_dDate2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdata);
_dTime2 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_sTime);
if ((_sdateformat).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sdateformat);
_sresult = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dDate2);
 };
if ((_stimeformat).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_stimeformat);
_stimeresult = anywheresoftware.b4a.keywords.Common.DateTime.Time(_dTime2);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sdf);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_stf);
return _sresult+_sseparator+_stimeresult;
}
/**
 * Reads fixed character positions of "yyyy-MM-dd HH:mm:ss", ignoring anything after the seconds,
 * so the input must be at least 19 characters long.
 */
public static long  _datumulong(anywheresoftware.b4a.BA _ba,String _sdata) throws Exception{
String _sdf = "";
String _stf = "";
int _yy = 0;
int _mm = 0;
int _dd = 0;
int _hh = 0;
int _nn = 0;
int _ss = 0;
long _ddate2 = 0L;
long _dtime2 = 0L;
// 2014-06-09 10:18:39.630
_sdf = "";
_stf = "";
_yy = 0;
_mm = 0;
_dd = 0;
_hh = 0;
_nn = 0;
_ss = 0;
_ddate2 = 0L;
_dtime2 = 0L;
_sdf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_stf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
_yy = (int) (Double.parseDouble(_sdata.substring(0,4)));
_mm = (int) (Double.parseDouble(_sdata.substring(5,7)));
_dd = (int) (Double.parseDouble(_sdata.substring(8,10)));
_hh = (int) (Double.parseDouble(_sdata.substring(11,13)));
_nn = (int) (Double.parseDouble(_sdata.substring(14,16)));
_ss = (int) (Double.parseDouble(_sdata.substring(17,19)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
// The date is rebuilt as month/day/year so it parses under the "MM/dd/yyyy" format set just above,
// whatever format the caller had.
_ddate2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_mm)+"/"+BA.NumberToString(_dd)+"/"+BA.NumberToString(_yy));
_dtime2 = _ddate2;
// Adds the time of day in milliseconds; 10:18:39 adds 36,000,000 + 1,080,000 + 39,000 =
// 37,119,000.
_dtime2 = _dtime2+_hh*3600000L+_nn*60000L+_ss*1000L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sdf);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_stf);
return _dtime2;
}
// Each character is stored as a 4-digit decimal character code
public static String  _fromhexdump(anywheresoftware.b4a.BA _ba,String _shex) throws Exception{
long _i = 0L;
String _sres = "";
_i = 0L;
_sres = "";
_sres = "";
{
final int step = 4;
final int limit = _shex.length()-1;
// Steps through the string four characters at a time, parsing each group as a decimal number and
// appending Chr of it, so "0065" yields the character with code 65; a length that is not a
// multiple of four makes the last substring throw.
for (_i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step ) {
_sres = _sres+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (Double.parseDouble(_shex.substring((int) (_i),(int) (_i+4))))));
 }
};
return _sres;
}
/**
 * Writes the bytes to the file, then loads the bitmap from it. With _append true, the bytes are
 * appended to any existing content. On any failure the last exception is recorded, an opened file
 * is closed and the wrapper holds a null bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmapfrombyte(anywheresoftware.b4a.BA _ba,byte[] _cb,String _dir,String _file,boolean _append) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmap = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
try { _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_file,_append);
_out.WriteBytes(_cb,0,_cb.length);
_out.Close();
anywheresoftware.b4a.keywords.Common.DoEvents();
_bmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_file);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
if (_out.IsInitialized()) { 
_out.Close();};
_bmap.setObject((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
return _bmap;
}
/**
 * Encodes the bitmap as JPEG at quality 100 into a byte stream that starts at 1024 bytes and grows
 * as needed; on failure the exception is recorded and null is returned instead of an array.
 */
public static byte[]  _getbytefrombitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmap) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
byte[] _bytes = null;
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bytes = new byte[0];
try { _os.InitializeToBytesArray(1024);
_bmap.WriteToStream(_os.getObject(),100,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_bytes = _os.ToBytesArray();
_os.Close();
_os.Flush();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_bytes = (byte[])(anywheresoftware.b4a.keywords.Common.Null);
 };
return _bytes;
}
/**
 * Resets the stored device type string and the scale to their empty defaults.
 */
public static String  _process_globals() throws Exception{
_sdt = "";
_dts = 0;
return "";
}
/**
 * Returns a new mutable bitmap of exactly w by h with the whole source drawn into it, so the
 * aspect ratio is not kept: a 200 by 100 source resized to 50 by 50 is squeezed horizontally.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_res.InitializeMutable(_w,_h);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2(_res.getObject());
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(0,0,_w,_h);
// Draws the whole source bitmap stretched over the new bitmap
_c.DrawBitmap(_b.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_r.getObject());
return _res;
}
/**
 * Returns once the clock reaches now plus the given milliseconds; with zero or a negative value
 * the loop condition already holds and it returns at once.
 */
public static String  _wait(anywheresoftware.b4a.BA _ba,int _millisecond) throws Exception{
long _t1 = 0L;
_t1 = 0L;
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millisecond;
// Busy wait that keeps processing events
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_t1)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}

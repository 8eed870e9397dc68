/*
 * Stores and reads single string values in a key-value file through the library's map file format,
 * rereading the whole file on every call. _writeini creates the file when it is missing, then
 * updates one key and writes everything back.
 */
package pack.nsrpengrecnik;

import anywheresoftware.b4a.BA;

public class inimodule {
	private static inimodule mostCurrent = new inimodule();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public pack.nsrpengrecnik.main _main = null;
public pack.nsrpengrecnik.viewevent _viewevent = null;
public pack.nsrpengrecnik.codemainmenu _codemainmenu = null;
public pack.nsrpengrecnik.dtmodule _dtmodule = null;
public pack.nsrpengrecnik.reklama _reklama = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scans the entries in order and returns the value of the first whose key equals _skey, converted
 * to a string; an absent key gives "".
 */
public static String  _readini(anywheresoftware.b4a.BA _ba,String _skey,String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(_dir,_file);
{
final int step = 1;
final int limit = _map1.getSize()-1;
for (_i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step ) {
if ((_map1.GetKeyAt(_i)).equals(_skey)) { 
return BA.ObjectToString(_map1.GetValueAt(_i));
 };
 }
};
return "";
}
public static String  _writeini(anywheresoftware.b4a.BA _ba,String _skey,String _svalue,String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// An empty file is created first so that it can be read back
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_file)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dir,_file,_map1);
 };
// Reads, updates and rewrites the whole map, so an existing key gets the new value and all other
// entries are kept.
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(_dir,_file);
_map1.Put(_skey,_svalue);
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dir,_file,_map1);
return "";
}
}

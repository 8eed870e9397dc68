/*
 * Builds a menu of image-and-label rows on a panel from items kept in one static list shared by
 * all callers. Callers run _mainmenubegin first, which sets the text scale in dtmodule and empties
 * the list, then call _addmainmenu once per item, then _drawmainmenu to create the views. Each
 * item keeps its own position and size, so the rows are laid out exactly where the caller placed
 * them.
 */
package pack.nsrpengrecnik;

import anywheresoftware.b4a.BA;

public class codemainmenu {
	private static codemainmenu mostCurrent = new codemainmenu();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.List _listmainmenu = null;
public pack.nsrpengrecnik.main _main = null;
public pack.nsrpengrecnik.viewevent _viewevent = null;
public pack.nsrpengrecnik.inimodule _inimodule = null;
public pack.nsrpengrecnik.dtmodule _dtmodule = null;
public pack.nsrpengrecnik.reklama _reklama = null;
/**
 * One menu entry; a bitmap that was never initialized means the entry is drawn without an image.
 */
public static class _mainmenuitem{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmpItemBitmap;
public String sItemText;
public int iItemLeft;
public int iItemTop;
public int iItemWidth;
public int iItemHeight;
public void Initialize() {
IsInitialized = true;
bmpItemBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
sItemText = "";
iItemLeft = 0;
iItemTop = 0;
iItemWidth = 0;
iItemHeight = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Appends a new item to the end of the list, so items are drawn in the order they are added; the
 * list must already be initialized by _mainmenubegin. Duplicates are kept as separate entries.
 */
public static String  _addmainmenu(anywheresoftware.b4a.BA _ba,String _sitemimage,String _sitemtext,int _ileftmargin,int _itopmargin,int _iitemwidth,int _iitemheight) throws Exception{
pack.nsrpengrecnik.codemainmenu._mainmenuitem _menuitem = null;
_menuitem = new pack.nsrpengrecnik.codemainmenu._mainmenuitem();
_menuitem.Initialize();
// The image is loaded from the assets folder only when a file name is given
if ((_sitemimage).equals("") == false) { 
_menuitem.bmpItemBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sitemimage);};
_menuitem.sItemText = _sitemtext;
_menuitem.iItemLeft = _ileftmargin;
_menuitem.iItemTop = _itopmargin;
_menuitem.iItemWidth = _iitemwidth;
_menuitem.iItemHeight = _iitemheight;
_listmainmenu.Add(_menuitem);
return "";
}
/**
 * Creates one image view and one label per item and adds both to the given panel; an empty list
 * gives a limit of -1, so nothing is added. The views raise events under the names ivMainMenuItem
 * and lblMainMenuItem.
 */
public static String  _drawmainmenu(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
pack.nsrpengrecnik.codemainmenu._mainmenuitem _menuitem = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_menuitem = new pack.nsrpengrecnik.codemainmenu._mainmenuitem();
_i = 0;
{
final int step = 1;
final int limit = _listmainmenu.getSize()-1;
for (_i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
_menuitem = (pack.nsrpengrecnik.codemainmenu._mainmenuitem)(_listmainmenu.Get(_i));
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview.Initialize(_ba,"ivMainMenuItem");
_imageview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
if (_menuitem.bmpItemBitmap.IsInitialized()) { 
_imageview.setBitmap(_menuitem.bmpItemBitmap.getObject());};
// The image takes the first quarter of the item width, the label the remaining three quarters
_panel.AddView(_imageview.getObject(),_menuitem.iItemLeft,_menuitem.iItemTop,(int)(_menuitem.iItemWidth/4.0),_menuitem.iItemHeight);
_label.Initialize(_ba,"lblMainMenuItem");
_label.setText(_menuitem.sItemText);
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label.setTextSize((float) (12*mostCurrent._dtmodule._dts));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label starts where the image ends. Both widths are truncated toward zero. For example, a
// width of 402 gives 100 for the image and 301 for the label.
_panel.AddView(_label.getObject(),_menuitem.iItemLeft+(int)(_menuitem.iItemWidth/4.0),_menuitem.iItemTop,(int)(_menuitem.iItemWidth*3/4.0),_menuitem.iItemHeight);
 }
};
return "";
}
/**
 * Must run before _addmainmenu: Initialize readies the list object made in _process_globals, and
 * Clear drops the items of any earlier menu.
 */
public static String  _mainmenubegin(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._dtmodule._checkdevicetype(_ba);
_listmainmenu.Initialize();
_listmainmenu.Clear();
return "";
}
public static String  _process_globals() throws Exception{
_listmainmenu = new anywheresoftware.b4a.objects.collections.List();
return "";
}
}

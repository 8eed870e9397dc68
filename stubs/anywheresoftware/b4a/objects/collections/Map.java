// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Keys and values that keep the order in which they were put. */
public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<Object, Object>();
    }

    public LinkedHashMap<Object, Object> getObject() {
        return map;
    }

    public int getSize() {
        return map.size();
    }

    public Object Put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<Object>(map.keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return new ArrayList<Object>(map.values()).get(index);
    }
}

/*
 * Scales the given layout views for the general variant using a fixed rate.
 */
package pack.nsrpengrecnik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmevent {

    public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        // Set first so that scaleAll below uses this rate.
        LayoutBuilder.setScaleRate(0.3d);
        
        LayoutBuilder.scaleAll(views);

    }
}

/*
 * Applies the general layout script by scaling the passed views at a fixed rate.
 */
package pack.nsrpengrecnik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmmain {

    public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3d);
        
        // Uses the rate set on the line above, so keep this order.
        LayoutBuilder.scaleAll(views);

    }
}

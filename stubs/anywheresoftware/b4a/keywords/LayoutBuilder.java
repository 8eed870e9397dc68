// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/** Loads a layout file and runs its designer script. */
public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * Inflates res/layout/NAME.xml into parent, binds each view with an id to the activity's field
     * _ID (in lower case), then runs designerscripts.LS_NAME on them.
     */
    public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
        int first = parent.getChildCount();
        // Layouts come from Android's res/layout resources in this stub, unlike B4A, which reads
        // the designer's .bal layout files from the assets.
        LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        bind(ba, parent, first, views);
        layoutWidth = parent.getWidth();
        layoutHeight = parent.getHeight();
        Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, Common.Density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, BALayout parent, int first, LinkedHashMap<String, ViewWrapperAndAnchor> views)
            throws Exception {
        for (int i = first; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v.getId() != View.NO_ID) {
                String id = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
                ViewWrapper w = (ViewWrapper) ba.activity.getClass().getField("_" + id).get(ba.activity);
                w.bind(ba, id, v);
                views.put(id, new ViewWrapperAndAnchor(w));
            }
            if (v instanceof BALayout)
                bind(ba, (BALayout) v, 0, views);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text by 1 + rate * ((width + height) / (750 dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = 1 + scaleRate * ((layoutWidth + layoutHeight) / (750 * Common.Density) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            lp.x = (int) (lp.x * s);
            lp.y = (int) (lp.y * s);
            lp.width = (int) (lp.width * s);
            lp.height = (int) (lp.height * s);
            v.setLayoutParams(lp);
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
        }
    }
}

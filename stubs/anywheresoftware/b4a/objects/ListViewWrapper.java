// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

/** A list of rows of two lines and a bitmap, each laid out from the template as it stood when added. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<View> rows = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private TwoLinesAndBitmapLayout template;
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return values.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return rows.get(position);
        }
    };

    /** The row template: Label, SecondLabel and ImageView in a row of ItemHeight. */
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        public final ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight = dip(60);

        TwoLinesAndBitmapLayout(BA ba) {
            BALayout row = new BALayout(ba.context);
            Label.Initialize(ba, "");
            SecondLabel.Initialize(ba, "");
            ImageView.Initialize(ba, "");
            row.addView(ImageView.getObject(), new AbsoluteLayout.LayoutParams(dip(50), dip(50), dip(5), dip(5)));
            row.addView(Label.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(30), dip(60), dip(2)));
            row.addView(SecondLabel.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(26), dip(60), dip(32)));
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static int dip(int value) {
        return (int) (value * Common.Density);
    }

    @Override
    protected void hookEvents() {
        super.hookEvents();
        getObject().setAdapter(adapter);
        // Only ItemClick is hooked here, while B4A's ListView also raises ItemLongClick(Position,
        // Value).
        if (hasSub("itemclick"))
            getObject().setOnItemClickListener((parent, v, position, id) ->
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, values.get(position)));
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        if (template == null)
            template = new TwoLinesAndBitmapLayout(ba);
        return template;
    }

    /** Adds a row; its value is the first text. */
    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        TwoLinesAndBitmapLayout t = getTwoLinesAndBitmap();
        BALayout row = new BALayout(ba.context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.itemHeight));
        ImageView image = new ImageView(ba.context);
        image.setScaleType(t.ImageView.getObject().getScaleType());
        image.setImageBitmap(bitmap);
        row.addView(image, copy(t.ImageView.getObject()));
        row.addView(copyLabel(t.Label.getObject(), text1), copy(t.Label.getObject()));
        row.addView(copyLabel(t.SecondLabel.getObject(), text2), copy(t.SecondLabel.getObject()));
        rows.add(row);
        values.add(text1);
        adapter.notifyDataSetChanged();
    }

    private static AbsoluteLayout.LayoutParams copy(View v) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
        return new AbsoluteLayout.LayoutParams(lp.width, lp.height, lp.x, lp.y);
    }

    /**
     * Only the template label's text size carries over to each row here, while B4A's ListView also
     * applies the template label's text colour, gravity and other settings to every item.
     */
    private TextView copyLabel(TextView label, String text) {
        TextView t = new TextView(ba.context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
        t.setText(text);
        return t;
    }

    public void Clear() {
        rows.clear();
        values.clear();
        adapter.notifyDataSetChanged();
    }
}

// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/** A drop-down list of texts, shown at the given text size. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private float textSize = 16;
    private ArrayAdapter<String> adapter;

    /**
     * No _ItemClick is hooked here, unlike B4A's Spinner, which raises ItemClick(Position, Value)
     * when an item is chosen.
     */
    @Override
    protected void hookEvents() {
        super.hookEvents();
        adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getView(position, convertView, parent);
                t.setTextSize(textSize);
                return t;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getObject().setAdapter(adapter);
    }

    public void Add(String item) {
        adapter.add(item);
    }

    public void Clear() {
        adapter.clear();
    }

    public void setPrompt(String prompt) {
        getObject().setPrompt(prompt);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        textSize = size;
        adapter.notifyDataSetChanged();
    }
}

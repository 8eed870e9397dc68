// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

/**
 * Wraps a view. Left, top, width and height are the view's layout params in its parent BALayout. An
 * event is hooked only where its sub exists.
 */
public class ViewWrapper<T extends View> {
    public static int lastId;
    protected BA ba;
    protected String eventName;
    private T view;

    public T getObject() {
        return view;
    }

    /** Takes the view, then hooks the events whose subs exist. */
    public void bind(BA ba, String eventName, T view) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.view = view;
        hookEvents();
    }

    protected boolean hasSub(String event) {
        return ba.subExists(eventName + "_" + event);
    }

    /**
     * Only Click and Touch are hooked here, while B4A's views also raise LongClick, which this
     * stub never wires.
     */
    protected void hookEvents() {
        if (hasSub("click"))
            view.setOnClickListener(v -> ba.raiseEvent(view, eventName + "_click"));
        if (hasSub("touch"))
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(view, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }

    public void setLeft(int left) {
        params().x = left;
        view.requestLayout();
    }

    public void setTop(int top) {
        params().y = top;
        view.requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        view.requestLayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        view.requestLayout();
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void RequestFocus() {
        view.requestFocus();
    }
}

// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** The soft keyboard. Its events are hooked only where their subs exist. */
public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises _HeightChanged(NewHeight, OldHeight) when the keyboard resizes the activity. */
    public void AddHeightChangedEvent(BA ba) {
        if (ba.subExists(eventName + "_heightchanged"))
            ba.vg.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (b - t != ob - ot)
                    ba.raiseEvent(this, eventName + "_heightchanged", b - t, ob - ot);
            });
    }

    /** Raises _HandleAction on the keyboard's action key; True keeps the keyboard open. */
    public void AddHandleActionEvent(EditText editText, BA ba) {
        if (ba.subExists(eventName + "_handleaction"))
            editText.setOnEditorActionListener((v, action, e) ->
                    Boolean.TRUE.equals(ba.raiseEvent(editText, eventName + "_handleaction")));
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void HideKeyboard(BA ba) {
        manager(ba.context).hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

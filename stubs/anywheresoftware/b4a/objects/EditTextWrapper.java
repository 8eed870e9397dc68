// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

/** Raises _EnterPressed on the keyboard's action or Enter, and _FocusChanged(HasFocus). */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected void hookEvents() {
        super.hookEvents();
        if (hasSub("enterpressed"))
            getObject().setOnEditorActionListener((v, action, e) -> {
                ba.raiseEvent(getObject(), eventName + "_enterpressed");
                return true;
            });
        if (hasSub("focuschanged"))
            getObject().setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(getObject(), eventName + "_focuschanged", hasFocus));
    }

    public String getHint() {
        return String.valueOf(getObject().getHint());
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}

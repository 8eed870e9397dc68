/*
 * Starts main with the same helper as the tests and prints a text picture of its first screen. It
 * shows the title, the search types with the selected one marked, and the input hint beside the
 * search button.
 */
package pack.nsrpengrecnik;

import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): starts main as Android does, lets
 * WaitForLayout run, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void show() {
        main m = MainTest.start();
        StringBuilder s = new StringBuilder("\n[" + m._lblnaslov.getText() + "]   (Exit) (Menu)\n");
        SpinnerAdapter types = m._spinpretraga.getObject().getAdapter();
        for (int i = 0; i < types.getCount(); i++)
            s.append(i == m._spinpretraga.getSelectedIndex() ? " (*) " : " ( ) ").append(types.getItem(i)).append('\n');
        s.append("[ ").append(m._etpretraga.getHint()).append(" ]   [").append(m._btnpretraga.getText()).append("]\n");
        System.out.println(s);
    }
}

package com.evnevel.common.watcher;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialTextWatcherTest {

    private static EditText field(String initial) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new InitialTextWatcher(editText, initial));
        return editText;
    }

    @Test
    public void amountsLoseLeadingZerosOnly() {
        EditText amount = field("0");
        amount.append("0");
        assertEquals("", amount.getText().toString());
        amount.setText("0050");
        assertEquals("50", amount.getText().toString());
        amount.append("0");
        assertEquals("500", amount.getText().toString());
    }

    @Test
    public void namesLoseLeadingSpacesOnly() {
        EditText name = field(" ");
        name.setText("  Asha Rao ");
        assertEquals("Asha Rao ", name.getText().toString());
    }
}

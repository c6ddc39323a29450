package com.evnevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.evnevel.common.util.preference.PrefUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {

    @Test
    public void missingKeysReadEmptyAndFalseAndStoredValuesComeBack() {
        PrefUtils prefUtils = new PrefUtils(RuntimeEnvironment.getApplication(), new Gson());
        assertEquals("", prefUtils.getString("userName"));
        assertFalse(prefUtils.getBoolean("isLogin"));

        prefUtils.setString("userName", "Asha");
        prefUtils.setBoolean("isLogin", true);
        PrefUtils again = new PrefUtils(RuntimeEnvironment.getApplication(), new Gson());
        assertEquals("Asha", again.getString("userName"));
        assertTrue(again.getBoolean("isLogin"));
    }
}

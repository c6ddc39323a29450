package com.evnevel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Checks shared by the screens that speak with sound on. */
public final class Speech {

    private Speech() {
    }

    /** Pausing the started screen shuts its engine down for a new one, and leaving shuts the last one down. */
    public static void assertReplacedOnPauseAndReleasedOnLeaving(ActivityController<?> controller) {
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.pause();
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        controller.resume().pause().stop().destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}

/*
 * Checks that the auto-advance offer screen starts nothing by itself when it is paused right after
 * setup, even after ten seconds of main-looper time. It also checks that, once the screen is
 * resumed, a tap on its play button starts a screen carrying the related video's PID under
 * VideoActivity.SHOW_ID.
 */
package com.quarevia.ifcapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.RelatedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoAdvanceActivityTest {

    @Test
    public void leavingBeforeTheCountdownStartsKeepsItStoppedAndATapPlays() {
        // Gson builds the RelatedVideo straight from JSON, so only the PID, title, season and
        // episode are set.
        RelatedVideo related = new Gson().fromJson("{\"PID\":\"OMS102\",\"title\":\"Two Drink Minimum\","
                + "\"SeasonNumber\":\"1\",\"EpisodeNumber\":\"2\"}", RelatedVideo.class);
        ActivityController<AutoAdvanceActivity> offer = Robolectric.buildActivity(AutoAdvanceActivity.class,
                AutoAdvanceActivity.newIntent(RuntimeEnvironment.getApplication(), related, null)).setup();
        offer.pause();
        // Lets ten seconds of posted main-looper work run while paused. A countdown left running
        // would have queued the next screen by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(offer.get()).getNextStartedActivity());

        offer.resume();
        offer.get().findViewById(R.id.play_button).performClick();
        assertEquals("OMS102", shadowOf(offer.get()).getNextStartedActivity().getStringExtra(VideoActivity.SHOW_ID));
    }
}

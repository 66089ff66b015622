/*
 * Tests the tone screen: parsing and clamping of typed frequencies, drag tuning with fine and
 * coarse steps, the sine samples streamed to AudioTrack, the downward sweep, the clip buttons, and
 * saving and cleanup across the lifecycle. StreamedAudioTrack counts writes and keeps a copy of
 * the first buffer; because its fields are static, they are reset after each test once the tone
 * has stopped.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToneScreenTest.StreamedAudioTrack.class)
public class ToneScreenTest {
    private MainActivity activity;

    /**
     * Replaces the native short-array write to count calls and copy the first buffer. The fields
     * are shared with the streaming thread, which is why an AtomicInteger and a volatile field are
     * used.
     */
    @Implements(AudioTrack.class)
    public static class StreamedAudioTrack extends ShadowAudioTrack {
        static final AtomicInteger writes = new AtomicInteger();
        static volatile short[] firstBuffer;

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            if (writes.getAndIncrement() == 0) {
                firstBuffer = Arrays.copyOfRange(data, offset, offset + size);
            }
            // Reports every sample as written.
            return size;
        }
    }

    /**
     * Clearing playing lets the streaming thread end, and settling gives it time to do so before
     * the counters reset, so no late write lands in the next test.
     */
    @After
    public void stopTone() {
        if (activity != null) {
            activity.playing = false;
        }
        Screens.settle();
        StreamedAudioTrack.writes.set(0);
        StreamedAudioTrack.firstBuffer = null;
    }

    private void click(int id) {
        ((Button) activity.findViewById(id)).performClick();
    }

    /**
     * Each move shifts the frequency by one step: up raises it and down lowers it; x 50 uses the
     * fine step and x 250 the coarse step.
     */
    private void drag(float x, float y) {
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void typedFrequencyIsSetAndShown() {
        activity = Screens.launch(1);

        // Setting the text fires the input listener, which stores the value and shows it with two
        // decimals above "Hz".
        activity.frequencyInput.setText("75.5");

        assertEquals(75.5f, activity.frequency, 0f);
        assertEquals("75.50\nHz", activity.frequencyText.getText().toString());
    }

    @Test
    public void typedFrequencyIsClampedTo0To150() {
        activity = Screens.launch(1);

        // 200 is clamped to 150 and -5 to 0.
        activity.frequencyInput.setText("200");
        assertEquals(150f, activity.frequency, 0f);
        activity.frequencyInput.setText("-5");
        assertEquals(0f, activity.frequency, 0f);
        assertEquals("0.00\nHz", activity.frequencyText.getText().toString());
    }

    @Test
    public void textThatIsNoNumberShowsWrongAndKeepsFrequency() {
        activity = Screens.launch(1);
        activity.frequencyInput.setText("60");

        // Both the empty string and "abc" show the Wrong toast and keep 60; resetting the toasts
        // first ensures the toast checked comes from this text.
        for (String text : new String[] {"", "abc"}) {
            ShadowToast.reset();
            activity.frequencyInput.setText(text);
            assertEquals(activity.getString(R.string.Wrong), ShadowToast.getTextOfLatestToast());
            assertEquals(60f, activity.frequency, 0f);
        }
        assertEquals("60.00\nHz", activity.frequencyText.getText().toString());
    }

    @Test
    public void playStreamsSineOnceAndStopEndsIt() {
        activity = Screens.launch(1);
        activity.frequency = 100;

        click(R.id.button1);
        Screens.waitFor(() -> StreamedAudioTrack.firstBuffer != null);
        AudioTrack track = activity.audioTrack;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // Phase step per sample at 44100 Hz; for example, sample 37 should be about sin(0.527) ×
        // 32767 ≈ 16484, within 40.
        double step = 2 * Math.PI * 100 / 44100;
        for (int i = 0; i < 1024; i += 37) {
            assertEquals(Math.sin(i * step) * 32767, StreamedAudioTrack.firstBuffer[i], 40);
        }
        // The info text fades while the tone plays.
        assertSame(activity.fadeAnimation, activity.infoText.getAnimation());

        // A second Play while playing keeps the same track and starts no animation, which the
        // cleared animation makes visible.
        activity.infoText.clearAnimation();
        click(R.id.button1);
        assertSame(track, activity.audioTrack);
        assertNull(activity.infoText.getAnimation());

        // Stop clears playing, and a write count unchanged across two settles shows that streaming
        // has ended.
        click(R.id.button2);
        assertFalse(activity.playing);
        Screens.settle();
        int writes = StreamedAudioTrack.writes.get();
        Screens.settle();
        assertEquals(writes, StreamedAudioTrack.writes.get());
    }

    @Test
    public void dragTunesByFineStepOnLeftAndCoarseStepOnRight() {
        activity = Screens.launch(1);
        activity.frequency = 100;

        drag(250, 100);
        // The default coarse step is 1: a move to y 100 takes 100 to 99, and a move back up to y
        // 50 returns it to 100. On the left the fine step is 1/50, so the frequency moves ±0.02.
        assertEquals(99f, activity.frequency, 1e-4f);
        drag(250, 50);
        assertEquals(100f, activity.frequency, 1e-4f);
        drag(50, 20);
        assertEquals(100.02f, activity.frequency, 1e-4f);
        drag(50, 60);
        assertEquals(100f, activity.frequency, 1e-4f);
        assertEquals("100.00\nHz", activity.frequencyText.getText().toString());
    }

    @Test
    public void dragStaysWithin0To150() {
        activity = Screens.launch(1);

        // 149.5 plus 1 is capped at 150, and 0.5 minus 1 stops at 0.
        drag(250, 100);
        activity.frequency = 149.5f;
        drag(250, 50);
        assertEquals(150f, activity.frequency, 0f);

        activity.frequency = 0.5f;
        drag(250, 60);
        assertEquals(0f, activity.frequency, 0f);
        assertEquals("0.00\nHz", activity.frequencyText.getText().toString());
    }

    /**
     * The sweep multiplies by 0.998 per step from 150, so the frequency should equal 150 ×
     * 0.998^n. n is recovered by logs and rounded, then checked within 0.01 Hz; for example, 149.7
     * gives n = 1.
     */
    private static boolean isSweepStep(float frequency) {
        long steps = Math.round(Math.log(frequency / 150.0) / Math.log(0.998));
        return steps > 0 && Math.abs(150 * Math.pow(0.998, steps) - frequency) < 0.01;
    }

    @Test
    public void startTestSweepsDownFrom150UntilStop() {
        activity = Screens.launch(1);
        activity.frequency = 80;
        click(R.id.button1);

        // The sweep starts from 150 even though 80 was set; dropping below 149.3 takes at least
        // three steps (150 × 0.998³ ≈ 149.10).
        click(R.id.button3);
        Screens.waitFor(() -> activity.frequency < 149.3f);
        click(R.id.button2);
        Screens.settle();

        float frequency = activity.frequency;
        assertTrue(isSweepStep(frequency));
        // After Stop the sweep freezes on a step value and the text shows it.
        assertEquals(String.format("%.2f\nHz", frequency), activity.frequencyText.getText().toString());
        Screens.settle();
        assertEquals(frequency, activity.frequency, 0f);
    }

    @Test
    public void dragEndsTheSweepAndNoToneMeansNoSweep() {
        activity = Screens.launch(1);
        click(R.id.button1);
        click(R.id.button3);
        Screens.waitFor(() -> activity.frequency < 150);

        // A drag ends the sweep, so the frequency holds steady across two settles.
        drag(250, 100);
        Screens.settle();
        float frequency = activity.frequency;
        Screens.settle();
        assertEquals(frequency, activity.frequency, 0f);

        // Without a tone, Start test only sets 150 and does not sweep.
        click(R.id.button2);
        activity.frequency = 80;
        click(R.id.button3);
        Screens.settle();
        assertEquals(150f, activity.frequency, 0f);
        assertEquals("150.00\nHz", activity.frequencyText.getText().toString());
    }

    @Test
    public void clipsStopTheToneAndPlayTheirOwnSound() {
        // Every source gets a 400 ms duration and no preparation delay, so the shadow player can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        activity = Screens.launch(1);
        int[] buttons = {R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        int[] clips = {R.raw.kickone, R.raw.kicktwo, R.raw.kickthree, R.raw.bassone, R.raw.basstwo, R.raw.bassthree};

        // Each clip button stops the tone, ends the previous player, and starts a new one on its
        // own raw clip.
        for (int i = 0; i < buttons.length; i++) {
            activity.playing = true;
            MediaPlayer old = activity.mediaPlayer;
            click(buttons[i]);
            assertFalse(activity.playing);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
            assertEquals(clips[i], shadowOf(activity.mediaPlayer).getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        }
    }

    @Test
    public void pauseStopsTrackStopSavesAndReleasesDestroyRemovesCache() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        click(R.id.button1);
        // The track is created off the main thread, so the test polls for it.
        Screens.waitFor(() -> activity.audioTrack != null);

        // Pause stops the track without clearing it.
        controller.pause();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, activity.audioTrack.getPlayState());

        activity.coarseStep = 2.5f;
        activity.feedbackShown = true;
        activity.consentMode = 2;
        // Stop clears playing, releases the media player and saves the step, feedback flag and
        // mode, which the relaunch reads back; the fine step there is 2.5 / 50 = 0.05.
        controller.stop();
        assertFalse(activity.playing);
        assertNull(activity.mediaPlayer);
        MainActivity restarted = Screens.launch(0);
        assertEquals(2.5f, restarted.coarseStep, 0f);
        assertEquals(0.05f, restarted.fineStep, 1e-6f);
        assertTrue(restarted.feedbackShown);
        assertEquals(2, restarted.consentMode);

        File cache = activity.getCacheDir();
        // A file inside the cache shows that destroy removes the directory along with its
        // contents.
        assertTrue(new File(cache, "clip.tmp").createNewFile());
        controller.destroy();
        assertFalse(cache.exists());
    }
}

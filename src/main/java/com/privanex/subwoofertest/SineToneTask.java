/*
 * Plays a continuous sine tone at MainActivity's current frequency. onPreExecute opens and starts
 * a 44.1 kHz mono 16-bit streaming AudioTrack. The background loop then fills and writes
 * 1024-sample blocks until playing clears, re-reading the frequency every block, about 23 ms.
 */
package com.privanex.subwoofertest;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;

final class SineToneTask extends AsyncTask<Void, Void, Void>
{
	private float frequency;
	private float phase = 0.0f;
	private float phaseStep;
	private short[] buffer = new short[1024];
	private MainActivity activity;

	SineToneTask(MainActivity mainActivity) 
	{
		activity = mainActivity;
	}

	@Override
	protected final Void doInBackground(Void... params)
	{
		return generateTone();
	}

	@Override
	protected final void onPreExecute() 
	{
		int samplerate = 44100;
		try
    	{
			int bufsize = AudioTrack.getMinBufferSize(samplerate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
	    	activity.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, samplerate, AudioFormat.CHANNEL_OUT_MONO,
	    			AudioFormat.ENCODING_PCM_16BIT, bufsize, AudioTrack.MODE_STREAM);
	    	activity.audioTrack.play();
    	}
        catch(Exception error){}
	}
	
	private Void generateTone()
	{
		while(activity.playing)
		{
			frequency = activity.frequency;
	        // Radians per sample: 50 Hz gives 2π·50/44100 ≈ 0.00712.
	        phaseStep = ((frequency * 2f) * (float)Math.PI) / 44100f;
	        // wrap the phase back once it has grown large
	        if(phase > frequency * 10f)
	        {
	        	// Removing whole turns keeps each sample's value while bringing the phase down to
	        	// 0 or just below.
	        	while(phase > 0)
	        	{
	        		phase -= ((float)Math.PI * 2f);
	        	}
	        }
	        for(int sample = 0; sample < buffer.length; sample++)
			{
				// The sine, in the range -1 to 1, times 32767 stays within the short range at full
				// scale.
				buffer[sample] = (short)((float)Math.sin(phase) * 32767);
				phase += (phaseStep % ((float)Math.PI * 2f));
			}
			try
			{
			    // In stream mode write blocks until the track has taken the data, which paces the
			    // loop; errors are ignored and the loop goes on.
			    activity.audioTrack.write(buffer, 0, buffer.length);
			}
			catch(Exception error)
			{
			}
		}
        return null;
	}
}

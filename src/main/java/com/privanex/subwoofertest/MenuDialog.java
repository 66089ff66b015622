/*
 * Menu dialog with four buttons and a seek bar that sets MainActivity's coarse and fine frequency
 * steps. Exit, More and Like clear the playing flag. Exit finishes the activity, More and Like
 * open store pages, and License shows the consent dialog through MenuActionThread.
 */
package com.privanex.subwoofertest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

public final class MenuDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	final MainActivity activity;
	private SeekBar seekBar;
	private Activity host;
	
	public MenuDialog(MainActivity mainActivity, Activity activityContext) 
	{
		super(activityContext);
		activity = mainActivity;
		host = activityContext;
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.app_name);
		setContentView(R.layout.dialog1);
        
        findViewById(R.id.More).setOnClickListener(this);
        findViewById(R.id.Like).setOnClickListener(this);
        findViewById(R.id.License).setOnClickListener(this);
        findViewById(R.id.Exit).setOnClickListener(this);
        
        try
        {
        	// The feedback hint stays hidden once the rating page was opened; a failed lookup is
        	// swallowed so the dialog still builds.
        	if(activity.feedbackShown)
        	{
        		findViewById(R.id.textView11).setVisibility(View.GONE);
        	}
        }
        catch(Exception error){}
		
        seekBar = findViewById(R.id.seekBar1);
        
        // Progress 0 to 29 maps to coarse steps 0.1 to 3.0.
        seekBar.setMax(29);
        
        seekBar.setOnSeekBarChangeListener(this);
        
        // Inverse of onProgressChanged's mapping: coarseStep 1.0 gives progress 9, which maps back
        // to 1.0.
        seekBar.setProgress(Math.round(activity.coarseStep * 10f) - 1);
		
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		// The flag is set between touch start and stop, so only user drags change the steps.
		if(activity.seekBarTracking)
		{
			activity.coarseStep = 0.1f + progress / 10f;
	        // The fine step is 2% of the coarse one: progress 29 gives coarse 3.0 and fine 0.06.
	        activity.fineStep = activity.coarseStep * 0.02f;
	        Log.d("MYLOG", "COARSE STEP " + Float.toString(activity.coarseStep));
			Log.d("MYLOG", "FINE STEP " + Float.toString(activity.fineStep));
	        
		}
	}

	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) 
	{
		activity.seekBarTracking = true;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) 
	{
		activity.seekBarTracking = false;
	}

	
	@Override
	public final void onClick(View view) 
	{
		
		switch (view.getId())
        {
        case R.id.Exit:
        	activity.playing = false;
        	activity.finish();
        	break;
        case R.id.More:
        	activity.playing = false;
        	Uri uriMore = Uri.parse("market://search?q=pub:SampleStudio");
            Intent intentMore = new Intent(Intent.ACTION_VIEW, uriMore);

            // Starting only when some activity resolves the intent avoids an exception when no
            // store app is installed.
            if (activity.getPackageManager().queryIntentActivities(intentMore,0).size() > 0)
            {
            	activity.startActivity(intentMore);
            }
        	break;
        case R.id.Like:
            Uri uri = Uri.parse("market://details?id=com.privanex.subwoofertest");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            
            activity.playing = false;
            if (activity.getPackageManager().queryIntentActivities(intent,0).size() > 0)
            {
            	// feedbackShown is saved before leaving, so the hint stays hidden in later menus.
            	activity.feedbackShown = true;
            	activity.savePreferences();
            	
            	try
            	{
            		findViewById(R.id.textView11).setVisibility(View.GONE);
            	}
                catch(Exception error){}
            	
 
            	activity.startActivity(intent);
            }
        	break;
        case R.id.License:
        	// The consent dialog is shown through a thread that posts back to the UI thread.
        	new MenuActionThread(this).start();
            break;
        default:
            break;
        }
	}
}

/*
 * Builds the consent dialog inside a scroll view. It holds explanatory text, a tappable decline
 * line, and underlined Privacy Policy and EULA links, each with its own click listener. Accepting
 * goes through the positive button. activity.consentMode decides whether the user can back out.
 */
package com.privanex.subwoofertest;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog 
{
	final MainActivity activity;
	/**
	 * Set by showConsent and dismissed by the decline listener; null until showConsent runs.
	 */
	AlertDialog dialog;
	
	public ConsentDialog(MainActivity mainActivity) 
	{
		activity = mainActivity;
		dialog = null;
	}
	
	
	public final void showConsent()
	{
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(activity.activity);
		builder.setTitle(R.string.consent);
		// At mode 0 the dialog cannot be cancelled by back or an outside touch and gets no Cancel
		// button, so the user must accept or decline.
		if(activity.consentMode == 0)
		{
			builder.setCancelable(false);
		}
		ScrollView scroll = new ScrollView(activity.getApplicationContext());
		LinearLayout linear = new LinearLayout(activity.getApplicationContext());
		linear.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(linear);
		TextView text = new TextView(activity.activity);
		text.setText(R.string.consent_text);
		linear.addView(text);
		text = new TextView(activity.activity);
		text.setText(R.string.if_you_dont_want);
		text.setOnClickListener(new ConsentDeclineListener(this));
		linear.addView(text);
		text = new TextView(activity.activity);
		text.setText(R.string.you_will_still);
		linear.addView(text);
		text = new TextView(activity.activity);
		// The leading newline puts a blank line above the links.
		SpannableString content = new SpannableString("\nPrivacy Policy");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		text.setText(content);
		text.setOnClickListener(new PrivacyPolicyClickListener(this));
		linear.addView(text);
		text = new TextView(activity.activity);
		content = new SpannableString("EULA");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		text.setText(content);
		text.setOnClickListener(new EulaClickListener(this));
		linear.addView(text);
		
        builder.setView(scroll);
        builder.setPositiveButton("I accept", new ConsentAcceptListener(this));
        if(activity.consentMode != 0)
        {
            builder.setNegativeButton("Cancel", new ConsentCancelListener(this));
        }
        dialog = builder.create();
        dialog.show();
	}

}

/*
 * Single screen of a low-frequency test app. onCreate restores the step size, the feedback flag
 * and the consent mode from the activity's preferences, builds the views, and wires each button to
 * a listener class handed this activity. Those listeners, the text watcher and the touch handler
 * all share the package-visible fields, such as frequency (kept in 0..150), playing and
 * mediaPlayer. consentMode decides which analytics and ad networks start, and how ad requests are
 * flagged. A mode of 0 starts a thread that asks for a choice. onStop saves preferences and
 * releases the player, and onResume makes a fresh one.
 */
package com.privanex.subwoofertest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.j_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.File;
import java.util.Calendar;

public class MainActivity extends Activity {
	/**
	 * Persisted under "coarseStep" and restored in onCreate; used for drags on the right half of
	 * the screen.
	 */
	float coarseStep = 1.0F;
	/**
	 * Always 2% of coarseStep, so 1.0 gives 0.02; onCreate recomputes it after restoring
	 * coarseStep, and any change to coarseStep must recompute it too.
	 */
	float fineStep = coarseStep * 0.02F;
	AudioTrack audioTrack;
	boolean playing = false;
	MediaPlayer mediaPlayer;
	/**
	 * Starts at 150 and is kept within 0..150 by the touch handler and the text watcher.
	 */
	float frequency = 150.0F;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Position from the previous move event, compared against the next one to find the drag
	 * direction.
	 */
	private int lastTouchX;
	private int lastTouchY;
	TextView infoText;
	TextView frequencyText;
	Context appContext;
	boolean touchDragged = false;
	boolean infoFaded = false;
	private String interstitialAdUnitId = "YOUR_AD_UNIT_ID";
	private Button kick1Button, kick2Button, kick3Button, bass1Button, bass2Button, bass3Button,
			playButton, stopButton, startTestButton;
	FirebaseAnalytics analytics;

	private boolean paused = false;
	boolean adLoaded = false;

	boolean seekBarTracking = false;

	EditText frequencyInput;
	Activity activity;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;
	private LinearLayout mainLayout;
	/**
	 * Starts at 1, so the first back press raises it to 2 and already passes the greater-than-1
	 * test.
	 */
	int backPressCount = 1;

	boolean feedbackShown = false;

	long lastBackPressTime = 0L;
	/**
	 * Minimum gap of 20 000 ms since lastBackPressTime before a back press starts another
	 * interstitial thread.
	 */
	long backPressIntervalMs = 20000L;

	private SharedPreferences prefs;
	private String prefsName = "subwoofer_test";

	private RelativeLayout main;
	AlphaAnimation fadeAnimation;
	com.google.firebase.remoteconfig.a remoteConfig;
	// 0: not chosen yet, 1: personalized ads, 2: non-personalized ads, 3: under the age of consent
	int consentMode = 0;
	private String unityGameId = "YOUR_UNITY_GAME_ID";
	boolean unityReady = false;
	ShowAdPlacementContent placementContent;
	private com.appbrain.ab appBrainAd;
	private boolean consentRequested = false;
	String maxAdContentRating = "G";
	private boolean adsLoading = false;
	Handler handler = new HzDisplayHandler(this);

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		appContext = getApplicationContext();

		// Reads the same per-activity preferences file that savePreferences and saveConsentChoice
		// write.
		prefs = getPreferences(MODE_PRIVATE);
		coarseStep = prefs.getFloat("coarseStep", 1);
		fineStep = coarseStep * 0.02f;
		feedbackShown = prefs.getBoolean("feedbackShown", false);

		consentMode = prefs.getInt("consentMode", 0);
		// Firebase analytics starts only for modes 1 and 2, never for mode 0 or the under-age mode
		// 3.
		if (consentMode > 0 && consentMode < 3) {
			analytics = FirebaseAnalytics.getInstance(this);
		}

		new RemoteConfigThread(this).start();

		((MyApplication) getApplication()).getTracker(TrackerType.APP_TRACKER);    // Get the default tracker

		// Keep the screen on;
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Display display = getWindowManager().getDefaultDisplay();

		// API 13 and later use Display.getSize; older versions fall back to getWidth and
		// getHeight. The width splits the screen into fine and coarse halves.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}

		Typeface tf = Typeface.createFromAsset(getAssets(), "IMPACT.TTF");

		mainLayout = findViewById(R.id.ll2);

		fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeAnimation.setDuration(250);
		fadeAnimation.setFillAfter(true);

		main = findViewById(R.id.main);

		frequencyText = findViewById(R.id.textView2);
		// The first text shows no decimals on one line; later updates use two decimals with "Hz"
		// on its own line.
		frequencyText.setText(String.format("%.0f", frequency) + " Hz");
		frequencyText.setTypeface(tf);
		frequencyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
		frequencyText.setGravity(Gravity.CENTER);

		infoText = findViewById(R.id.textView1);

		frequencyInput = findViewById(R.id.editText1);
		frequencyInput.addTextChangedListener(new FrequencyWatcher(this));

		playButton = findViewById(R.id.button1);
		playButton.setText("Play");
		// A weight of 1 on each of the three buttons makes them share the row equally; each button
		// gets its own params object.
		TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.MATCH_PARENT,
				1);
		playButton.setLayoutParams(tableParams);
		playButton.setOnClickListener(new PlayButtonClickListener(this));

		stopButton = findViewById(R.id.button2);
		stopButton.setText("Stop");
		tableParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.MATCH_PARENT,
				1);
		stopButton.setLayoutParams(tableParams);
		stopButton.setOnClickListener(new StopClickListener(this));

		startTestButton = findViewById(R.id.button3);
		startTestButton.setText("Start test");
		tableParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.MATCH_PARENT,
				1);
		startTestButton.setLayoutParams(tableParams);
		startTestButton.setOnClickListener(new StartTestClickListener(this));

		kick1Button = findViewById(R.id.button4);
		kick1Button.setText("Kick 1");
		kick1Button.setOnClickListener(new KickOneClickListener(this));

		kick2Button = findViewById(R.id.button5);
		kick2Button.setText("Kick 2");
		kick2Button.setOnClickListener(new KickTwoClickListener(this));

		kick3Button = findViewById(R.id.button6);
		kick3Button.setText("Kick 3");
		kick3Button.setOnClickListener(new KickThreeClickListener(this));

		bass1Button = findViewById(R.id.button7);
		bass1Button.setText("Bass 1");
		bass1Button.setOnClickListener(new BassOneClickListener(this));

		bass2Button = findViewById(R.id.button8);
		bass2Button.setText("Bass 2");
		bass2Button.setOnClickListener(new BassTwoClickListener(this));

		bass3Button = findViewById(R.id.button9);
		bass3Button.setText("Bass 3");
		bass3Button.setOnClickListener(new BassThreeClickListener(this));

		// The ad object is always created, but a request is only sent once a consent mode has been
		// chosen.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialAdUnitId);
		if (consentMode > 0) {
			loadAd();
		}

		interstitialAd.setAdListener(new InterstitialAdListener(this));

		// AppBrain
		if (consentMode > 0 && consentMode < 3) {
			initAppBrain();
		}

		// No stored choice yet, so the birth dialog thread is started to ask for one.
		if (consentMode == 0) {
			new BirthDialogThread(this).start();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		savePreferences();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		playing = false;
		// After release the field is nulled, so onResume can tell it must build a new player.
		if (mediaPlayer != null) {
			try {
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		// Any exception here, including one from an audio track that was never created, is
		// ignored.
		try {
			audioTrack.stop();
			audioTrack.flush();
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// A fresh player is made when onStop has released the previous one.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		savePreferences();
		try {
			// The whole cache directory, itself included, is removed on destroy; failures are
			// ignored.
			File dir = getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDirectory(dir);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				// Only ACTION_MOVE changes anything; every other action falls through, and the
				// method always returns false.
				int currentTouchX = (int) event.getX();
				int currentTouchY = (int) event.getY();
				touchDragged = true;
				// Dragging up raises the frequency, down lowers it; the left half uses the fine step
				if (currentTouchY < lastTouchY) {
					if (frequency < 150) {
						if (currentTouchX < screenWidth / 2) {
							frequency += fineStep;
						} else {
							frequency += coarseStep;
						}
					} else {
						frequency = 150;
					}
				} else {
					if (frequency > 0) {
						if (currentTouchX < screenWidth / 2) {
							frequency -= fineStep;
						} else {
							frequency -= coarseStep;
						}
					} else {
						frequency = 0;
					}
				}

				// For example, 149.5 plus a coarse step of 1.0 gives 150.5, which is clamped back
				// to 150.
				frequency = Math.max(0, Math.min(150, frequency));
				// The last touch point is only tracked on moves.
				frequencyText.setText(String.format("%.2f", frequency) + "\nHz");
				lastTouchX = (int) event.getX();
				lastTouchY = (int) event.getY();

				break;
			default:
		}
		return false;
	}

	/**
	 * Tries one network in order: the loaded interstitial, then the Unity "video" placement if it
	 * is ready and is a SHOW_AD placement, then AppBrain. The last two are used only below mode 3.
	 * Nothing is shown while paused, and exceptions are swallowed.
	 */
	public final void showInterstitialAd() {
		try {
			if (!paused) {
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					adLoaded = false;
				} else if (UnityMonetization.getPlacementContent("video") != null && UnityMonetization.isReady("video") &&
						placementContent != null &&
						consentMode < 3) {
					if (UnityMonetization.isReady("video") && placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
						placementContent.show(this, new AdShowListener(this));
					}

				} else if (appBrainAd != null && consentMode < 3) {
					appBrainAd.b(this);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Mode 1 sends only the content rating; mode 2 adds npa and rdp; mode 3 also tags the request
	 * as under the age of consent. Mode 0 builds no request, so one is sent only if a request was
	 * built earlier.
	 */
	public final void loadAd() {
		Bundle extras;
		extras = new Bundle();
		extras.putString("max_ad_content_rating", maxAdContentRating);
		if (consentMode == 1) {
			adRequest = new AdRequest
					.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else if (consentMode == 2) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			adRequest = new AdRequest
					.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else if (consentMode == 3) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			extras.putBoolean("tag_for_under_age_of_consent", true);
			adRequest = new AdRequest
					.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		}
		if (interstitialAd != null && adRequest != null) {
			interstitialAd.loadAd(adRequest);
		}
	}

	public final void initAppBrain() {
		try {
			// Runs only on API 10 and later; any exception leaves appBrainAd null, and
			// showInterstitialAd then skips AppBrain.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				j_2.a(this);

				appBrainAd = com.appbrain.ab.a();
				appBrainAd.a(new AppBrainAdListener(this));
			}
		} catch (Exception ex) {
		}
	}

	public final void initUnityAds() {
		try {
			// Runs only for modes 1 and 2: consent true for mode 1, false for mode 2. Both
			// metadata objects are committed before initialize is called, so they are set when it
			// starts.
			if (consentMode > 0 && consentMode < 3) {
				consentRequested = true;
				MetaData gdprMetaData = new MetaData(this);
				MetaData privacyMetaData = new MetaData(this);
				if (consentMode == 1) {
					gdprMetaData.set("gdpr.consent", true);
					privacyMetaData.set("privacy.consent", true);
				} else if (consentMode == 2) {
					gdprMetaData.set("gdpr.consent", false);
					privacyMetaData.set("privacy.consent", false);
				}
				gdprMetaData.commit();
				privacyMetaData.commit();
				UnityMonetization.initialize(this, unityGameId, new UnityMonetizationListener(this), false);
			}
		} catch (Exception ex) {
			logDebug(" Init exception " + ex.toString());
		}
	}

	/**
	 * Called from onStop and onDestroy; commit writes synchronously, on the calling thread.
	 */
	final void savePreferences() {
		// We need an Editor object to make preference changes.
		prefs = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat("coarseStep", coarseStep);
		editor.putBoolean("feedbackShown", feedbackShown);
		editor.putInt("consentMode", consentMode);
		editor.commit();
	}

	/**
	 * Depth first: children are deleted before their parent, and the first failure stops the walk
	 * and returns false. A plain file is simply deleted.
	 */
	private static boolean deleteDirectory(File dir) {

		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Also shows a toast when parsing fails; empty text fails, so clearing the field shows the
	 * warning.
	 */
	public final boolean isValidFrequency(String str) {
		boolean ret = true;

		try {
			Float.parseFloat(str);
		} catch (NumberFormatException e) {
			Toast.makeText(appContext, R.string.Wrong, Toast.LENGTH_SHORT).show();
			ret = false;
		}

		return ret;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Each press stops playback and opens the menu. The interstitial thread starts only when
		// at least backPressIntervalMs has passed since lastBackPressTime; with the initial 0, the
		// first press qualifies. The current time is handed to the thread.
		playing = false;
		mediaPlayer.stop();
		new MenuDialog(this, this).show();
		backPressCount++;
		long currentTime = System.currentTimeMillis();
		long diff = currentTime - lastBackPressTime;
		if (backPressCount > 1 && diff >= backPressIntervalMs) {
			new InterstitialThread(this, currentTime).start();
		}
	}

	final boolean isTestDevice() {
		// Comparing from the literal side gives false when the setting is absent or null.
		return "true".equals(Settings.System.getString(getContentResolver(), "firebase.test.lab"));
	}

	public static void logDebug(String msg) {
		Log.d("MYLOG", msg);
	}

	public final void showConsentDialog() {
		WithdrawConsentDialog consentDialog = new WithdrawConsentDialog(this);
		// Links are added by mode: Withdraw Consent only in mode 1, Give Consent only in mode 2,
		// and the privacy policy and EULA always. The status line reads personalized only in mode
		// 1. The dialog is stored in consentDialog after its listeners are built, so they must
		// read it at click time.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(consentDialog.mainActivity.activity);
		// Setting Dialog Title
		alertDialogBuilder.setTitle(R.string.information);
		ScrollView scroll = new ScrollView(consentDialog.mainActivity.getApplicationContext());
		LinearLayout linear = new LinearLayout(consentDialog.mainActivity.getApplicationContext());
		linear.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(linear);
		TextView textView1 = new TextView(consentDialog.mainActivity.activity);
		textView1.setText(R.string.description);
		linear.addView(textView1);
		TextView textView2 = new TextView(consentDialog.mainActivity.activity);
		if (consentDialog.mainActivity.consentMode == 1) {
			textView2.setText("\n" + consentDialog.mainActivity.getResources().getString(R.string.ads_status) + ": "
					+ consentDialog.mainActivity.getResources().getString(R.string.personalized));
		} else {
			textView2.setText("\n" + consentDialog.mainActivity.getResources().getString(R.string.ads_status) + ": "
					+ consentDialog.mainActivity.getResources().getString(R.string.non_personalized));
		}
		linear.addView(textView2);
		SpannableString spanString1 = new SpannableString("\nWithdraw Consent");
		spanString1.setSpan(new UnderlineSpan(), 0, spanString1.length(), 0);
		TextView textView3 = new TextView(consentDialog.mainActivity.activity);
		textView3.setText(spanString1);
		textView3.setOnClickListener(new WithdrawDismissListener(consentDialog));
		if (consentDialog.mainActivity.consentMode == 1) {
			linear.addView(textView3);
		}
		SpannableString spanString2 = new SpannableString("\nGive Consent");
		spanString2.setSpan(new UnderlineSpan(), 0, spanString2.length(), 0);
		TextView textView4 = new TextView(consentDialog.mainActivity.activity);
		textView4.setText(spanString2);
		textView4.setOnClickListener(new WithdrawReopenListener(consentDialog));
		if (consentDialog.mainActivity.consentMode == 2) {
			linear.addView(textView4);
		}
		SpannableString spanString3 = new SpannableString("\nPrivacy Policy");
		spanString3.setSpan(new UnderlineSpan(), 0, spanString3.length(), 0);
		TextView textView5 = new TextView(consentDialog.mainActivity.activity);
		textView5.setText(spanString3);
		textView5.setOnClickListener(new WithdrawPrivacyPolicyListener(consentDialog));
		linear.addView(textView5);
		SpannableString spanString4 = new SpannableString("EULA");
		spanString4.setSpan(new UnderlineSpan(), 0, spanString4.length(), 0);
		TextView textView6 = new TextView(consentDialog.mainActivity.activity);
		textView6.setText(spanString4);
		textView6.setOnClickListener(new WithdrawEulaListener(consentDialog));
		linear.addView(textView6);
		alertDialogBuilder.setView(scroll);
		alertDialogBuilder.setPositiveButton("OK", new WithdrawNoOpListener(consentDialog));
		consentDialog.dialog = alertDialogBuilder.create();
		consentDialog.dialog.show();
	}


	public final void startInitThread() {
		new InitThread(this).start();
	}

	/**
	 * Stores one text record under "consentResult" with the consent texts, the chosen option and
	 * the local date and time; any failure is ignored.
	 */
	public final void saveConsentChoice(String consentOption) {
		try {
			prefs = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so 1 is added. Fields are not zero-padded, so 9:07:03
			// is written as 9:7:3.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			int second = cal.get(Calendar.SECOND);
			String result = "Consent_text: " + getResources().getString(R.string.consent_text) + " "
					+ getResources().getString(R.string.if_you_are_under) + " "
					+ getResources().getString(R.string.if_you_dont_want) + " "
					+ getResources().getString(R.string.you_will_still)
					+ " Ad_providers: Google, Unity, AppBrain Consent_options: I accept"
					+ " / " + getResources().getString(R.string.if_you_are_under)
					+ " / " + getResources().getString(R.string.if_you_dont_want)
					+ " Chosen_option: "
					+ consentOption
					+ " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "."
					+ Integer.toString(month) + "." + Integer.toString(year)
					+ " Time_of_choice: " + Integer.toString(hourOfDay) + ":"
					+ Integer.toString(minute) + ":" + Integer.toString(second);
			editor.putString("consentResult", result);
			editor.commit();
		} catch (Exception ex) {
		}
	}


}

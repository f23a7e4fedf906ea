/*
 * Entry screen: on each creation it stores the screen size, makes sure thewords.dat holds a
 * pipe-separated record of four fields, takes the sound flag from the last field, and readies the
 * AdMob interstitial when myAd is 1. Play starts MyGame, and the sound button flips the flag and
 * saves it back into the record.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SplashScreen extends Activity {
	public static int myAd = 1; //1 AdMob, 2 Flurry
	public static int screenW;
	public static int screenH;
	public static final int mLevel = 5; //lines of words.txt
	private Button btnSound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenW = metrics.widthPixels;
		screenH = metrics.heightPixels;

		// getFileStreamPath(...).length() is 0 both when the file does not exist and when it is
		// empty. Otherwise parseBoolean gives true only for the text true, ignoring case, so any
		// other fourth field turns sound off.
		if (getFileStreamPath("thewords.dat").length() == 0) writeData("1|10|3|true"); //missing or empty: new game
		else Sound.isSound = Boolean.parseBoolean(readData()[3]);

		if (myAd == 1) {
			AdmobAds.interstitial = new InterstitialAd(this);
			AdmobAds.INTERS_UNIT_ID = getResources().getString(R.string.ad_inters);
			AdmobAds.setIntersUnitID();
		}

		Button play = (Button)findViewById(R.id.play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SplashScreen.this, MyGame.class));
			}
		});

		btnSound = (Button)findViewById(R.id.sound);
		setSoundLabel();
		btnSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Sound.isSound = !Sound.isSound;
				String[] data = readData();
				// Only the fourth field changes: with sound on, 1|10|3|true is rewritten as
				// 1|10|3|false.
				writeData(data[0] + "|" + data[1] + "|" + data[2] + "|" + Boolean.toString(Sound.isSound));
				setSoundLabel();
			}
		});
	}

	private void setSoundLabel() {
		btnSound.setText(Sound.isSound ? R.string.sound_on : R.string.sound_off);
	}

	/**
	 * Replaces the whole file with dataStr; an IOException is dropped, so the caller gets no sign
	 * of a failed write.
	 */
	private void writeData(String dataStr) {
		try {
			OutputStreamWriter outputStreamWriter =
			new OutputStreamWriter(openFileOutput("thewords.dat", Context.MODE_PRIVATE));
			outputStreamWriter.write(dataStr);
			outputStreamWriter.close();
		}
		catch (IOException e) { }
	}

	private String[] readData() {
		String ret = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("thewords.dat")));
			ret = reader.readLine();
			reader.close();
		}
		catch (IOException e) { }
		// Only the first line is read; the pipe is escaped because split takes a regex, so
		// 2|25|3|true gives {2, 25, 3, true}.
		return ret.split("\\|");
	}
}

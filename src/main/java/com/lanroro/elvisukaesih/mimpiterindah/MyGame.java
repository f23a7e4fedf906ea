/*
 * Runs a three-choice picture quiz Activity. onCreate loads the word and answer lists from assets,
 * sizes the buttons and shuffles the puzzle order, then setLevel draws the current state from the
 * progress saved in thewords.dat. Each answer click counts toward an interstitial, plays a sound
 * and opens a result dialog that rewrites the saved record, and the dialog's button calls setLevel
 * again to draw the next state. The record is level|coins|lives|soundFlag: levels start at 1,
 * reaching mLevel + 1 ends the game, and zero lives opens the game-over dialog, whose retry resets
 * the record. SplashScreen.myAd selects the ads: 1 uses a Google Mobile Ads banner plus the
 * AdmobAds interstitial, and 2 uses Flurry banner and full-screen spaces.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class MyGame extends Activity implements FlurryAdListener {
   	/**
   	 * Shuffled permutation of 1..mLevel; the saved 1-based level indexes it to choose which puzzle
   	 * is shown.
   	 */
   	private ArrayList<Integer> listX;
   	private Button btn1, btn2, btn3;
    /**
     * One entry per non-empty line of words.txt, each holding the puzzle's three comma-separated
     * choices.
     */
    private String[] arr_word;
    /**
     * Correct choice for each puzzle, matched by index with arr_word and compared with the tapped
     * button's text.
     */
    private String[] arr_answer;
   	/**
   	 * These mirror the fields of the saved record; they are kept as strings and parsed with
   	 * Integer.parseInt wherever arithmetic is needed.
   	 */
   	private String lvl = "0";
   	private String coins = "0";
   	private String live = "3";
   	private String answers = "";
   	private AdView adView;
   	private Sound snd;
   	//Flurry
   	private String adSpacex = "BannerBottom";
	FrameLayout mBanner;
	/**
	 * Container for the full-screen Flurry space; it is created in code, not looked up in the
	 * layout.
	 */
	FrameLayout adLayout;
	String adSpaceName = "Takeover";
    
   	
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Lifts the StrictMode thread restrictions before any other work, because assets and the
    	// save file are read on the main thread below; a failure while building the policy is
    	// ignored.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			//NetworkOnMainThread|DiskReadFromMainThread|DiskWriteToMainThread
			try {
   				StrictMode.ThreadPolicy policy = new
   				StrictMode.ThreadPolicy.Builder().permitAll().build();
   				StrictMode.setThreadPolicy(policy);
   			} catch (Exception e) {
   			}
   		}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        
        snd = new Sound();
        snd.loadSound(this);
        
        // Create the banner AdView and load a request.
        if (SplashScreen.myAd == 1) {
	        // The banner exists only in ad mode 1; otherwise adView stays null, which the
	        // lifecycle methods check before pausing, resuming or destroying it.
	        adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(R.string.ad_banner));
			LinearLayout layout = (LinearLayout)findViewById(R.id.LinearLayout2);
			LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout.addView(adView, adParams);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		// In ad mode 2 only the containers are prepared here; the banner is fetched in onStart and
		// placed in spaceDidReceiveAd.
		if (SplashScreen.myAd == 2) { 
			mBanner  = (FrameLayout) findViewById(R.id.banner);
			adLayout = new FrameLayout(this);
		}
		
		// readLine ends every non-empty line with ';', so this split gives one entry per line;
		// e.g. the lines a,b,c and d,e,f give two entries, and split drops the trailing empty
		// piece.
		arr_word = readLine("words.txt").split(";");
		arr_answer = readLine("answers.txt").split(";");
		
		// Each choice button is one eighth of the screen width tall, e.g. a 720 px wide screen
		// gives 90 px buttons.
		int sw = SplashScreen.screenW/8;
		LinearLayout.LayoutParams layparam = new
		LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, sw);
		btn1 = (Button)this.findViewById(R.id.char1);
		btn1.setLayoutParams(layparam);
		btn2 = (Button)this.findViewById(R.id.char2);
		btn2.setLayoutParams(layparam);
		btn3 = (Button)this.findViewById(R.id.char3);
		btn3.setLayoutParams(layparam);
		
		// Shuffled once per Activity creation; only the game-over retry reshuffles it.
		listX = randomList(SplashScreen.mLevel);
		
		// Requires thewords.dat to already hold at least three '|'-separated fields, since
		// setLevel indexes them directly.
		setLevel();
    }
    
    /**
     * Re-reads the saved record and redraws everything from it, and runs again after each dialog,
     * so the screen follows the file rather than in-memory state. It first starts an interstitial
     * load if none is pending. It then shows a puzzle, the end dialog when the level equals mLevel
     * + 1, or the game-over dialog when no lives remain.
     */
    private void setLevel() {
    	// interStat keeps a second interstitial from being requested while one is pending; in mode
    	// 2 it is set here directly because the Flurry fetch does not go through AdmobAds.
    	if (!AdmobAds.interStat) {
			if (SplashScreen.myAd == 1) AdmobAds.loadInterstitial();
			if (SplashScreen.myAd == 2) {
				AdmobAds.interStat = true;
				if (!FlurryAds.isAdReady(adSpaceName)) {
					FlurryAds.fetchAd(getBaseContext(), adSpaceName, adLayout,
					FlurryAdSize.FULLSCREEN);
				}
			 }
		}
		// Stays 1 when the level is past the last puzzle; it is replaced only for levels
		// 1..mLevel.
		int lvX = 1;
    	// The file is read once per field; field order is level, coins, lives.
    	lvl = readData().split("\\|")[0]; 
    	coins = readData().split("\\|")[1];
    	live = readData().split("\\|")[2];
    	
    	TextView lvl_txt = (TextView)findViewById(R.id.level);
    	lvl_txt.setText(" " + lvl + " ");

    	TextView coins_txt = (TextView)findViewById(R.id.coins);
    	coins_txt.setText(coins);
    	
    	// Only levels 1..mLevel map to a puzzle; e.g. with mLevel 3 and listX [2,3,1], level 2
    	// gives lvX 3, so arr_word[2], arr_answer[2] and 3.jpg are used.
    	if (Integer.parseInt(lvl) < SplashScreen.mLevel + 1) {
    		lvX = listX.get(Integer.parseInt(lvl) - 1);
    		// Only the in-memory field is clamped, and only after coins has already been
    		// displayed.
    		if (Integer.parseInt(coins) < 0) coins = "0";
    		String myWordX = arr_word[lvX - 1];
    		String wordsarrX[] = myWordX.split(",");
    		answers = arr_answer[lvX - 1];
    		btn1.setText(wordsarrX[0]);
    		btn2.setText(wordsarrX[1]);
    		btn3.setText(wordsarrX[2]);
    	}

    	// All three listeners are attached again on every setLevel call, replacing the previous
    	// ones, and read the current answers field when clicked; callInters runs first in both
    	// outcomes, so every answer counts toward the interstitial.
    	btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (answers.equals(btn1.getText())) {
            		callInters();
            		if (Sound.isSound) snd.playRight();
            		showRight();
            	}
            	else {
            	  	callInters();
            		if (Sound.isSound) snd.playWrong();
            		showWrong();
            	}
            }
        });
    	
    	btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (answers.equals(btn2.getText())) {
            		callInters();
            		if (Sound.isSound) snd.playRight();
            		showRight();
            	}
            	else {
            		callInters();
            		if (Sound.isSound) snd.playWrong();
            		showWrong();
            	}
            }
        });
    	
    	btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (answers.equals(btn3.getText())) {
            		callInters();
            		if (Sound.isSound) snd.playRight();
            		showRight();
            	}
            	else {
            		callInters();
            		if (Sound.isSound) snd.playWrong();
            		showWrong();
            	}
            }
        });
    	
    	// The hearts follow the saved count; the '3' branch makes all of them visible again, which
    	// matters after a game-over reset because the other branches only hide them.
    	ImageView hidup1=(ImageView)findViewById(R.id.live1);
		ImageView hidup2=(ImageView)findViewById(R.id.live2);
		ImageView hidup3=(ImageView)findViewById(R.id.live3);
		
		if (live.equals("3")) {
			hidup1.setVisibility(View.VISIBLE);
			hidup2.setVisibility(View.VISIBLE);
			hidup3.setVisibility(View.VISIBLE);
		}
    	if (live.equals("2")) {
			hidup3.setVisibility(View.INVISIBLE);
		}
    	if (live.equals("1")) {
			hidup3.setVisibility(View.INVISIBLE);
			hidup2.setVisibility(View.INVISIBLE);
		}
    	if (live.equals("0")) {
			hidup3.setVisibility(View.INVISIBLE);
			hidup2.setVisibility(View.INVISIBLE);
			hidup1.setVisibility(View.INVISIBLE);
		}
    	
    	ImageView mImage =(ImageView)findViewById(R.id.imageGame);
    	// Level mLevel + 1 means every puzzle was answered; the label is set back to mLevel and
    	// 1.jpg is shown while the end dialog opens.
    	if (lvl.equals(Integer.toString(SplashScreen.mLevel + 1))) { //lvl tamat
        	try {
            	lvl_txt.setText(" " + Integer.toString(SplashScreen.mLevel) + " ");
            	InputStream ims = getAssets().open("1.jpg");
            	Drawable d = Drawable.createFromStream(ims, null);
            	mImage.setImageDrawable(d);
            	// The second image view is only rescaled with whatever drawable it already holds,
            	// and gets no padding.
            	scaleImage(mImage, 1);
            	ImageView mImage2 =(ImageView)findViewById(R.id.imageGame2);
            	scaleImage(mImage2, 2);
            } 
        	catch(IOException ex) {
            }
        	if (Sound.isSound) snd.playTamat();
    		showEnd();
        }
    	else {
    		// Lives reach 0 only through showWrong, which has already advanced the level, so game
    		// over takes precedence over drawing a puzzle.
    		if (live.equals("0")) { //lose
    			if (Sound.isSound) snd.playOver();
    			showOver();
    		}
    		else { //others
    			try {
            			// Image assets are named by puzzle number, e.g. lvX 4 loads 4.jpg; if the
            			// asset cannot be opened, the previous image stays.
            			String str = Integer.toString(lvX);
            			InputStream ims = getAssets().open(str + ".jpg");
            			Drawable d = Drawable.createFromStream(ims, null);
            			mImage.setImageDrawable(d);
            			scaleImage(mImage, 1);
            			ImageView mImage2 =(ImageView)findViewById(R.id.imageGame2);
            			scaleImage(mImage2, 2);
                }
    			catch(IOException ex) {
    			}
    		}
    	}
    }
    
    /**
     * Joins every non-empty line of an asset file, each followed by ';'. It returns an empty
     * string when the file is missing or cannot be opened, and on a read error keeps what was read
     * so far.
     */
    private String readLine(String strFileName) {
    	String myStr = "";
    	try {
    		InputStream inputStream = getAssets().open(strFileName);
    		
    		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    		String str_line;
    		
    		try {
    			while ((str_line = reader.readLine()) != null) {
    				if (str_line.length() != 0)
    					myStr = myStr + str_line + ";";
    			}
    			inputStream.close();
    			reader.close();
    		} 
    		catch (IOException e) {
    			try {
    				inputStream.close();
    				reader.close();
    				e.printStackTrace();
    			} 
    			catch (IOException f) { }
    		}
    	} 
    	catch (FileNotFoundException e) { } 
    	catch (IOException e) { }
    	
    	return myStr;
	}
    
    /**
     * Builds 1..myLevel and shuffles it, e.g. myLevel 3 may give [2,3,1]; myLevel 0 or less gives
     * an empty list.
     */
    private static ArrayList<Integer> randomList(int myLevel) {
    	ArrayList<Integer> mList = new ArrayList<Integer>();
    	for(int i = 0; i < myLevel; i++) {
    		mList.add(i + 1);
    	}
    	Collections.shuffle(mList);
    	return mList;
	}
    
    @Override
    public void onResume() {
    	super.onResume();
    	if (adView != null) adView.resume();
    }
   
    @Override
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}

    @Override
	public void onDestroy() {
		if (adView != null) adView.destroy();
    	super.onDestroy();
    	snd = null;
	}
    
    @Override
	protected void onStart() {
		super.onStart();
		// The Flurry session, listener and banner fetch start here and are matched by removal and
		// session end in onStop.
		if (SplashScreen.myAd == 2) {
			//Flurry
	    	FlurryAgent.onStartSession(this, getResources().getString(R.string.ad_flurry));
	    	// register listener
	    	FlurryAds.setAdListener(this);
	    	// fetch ad
	    	FlurryAds.fetchAd(this, adSpacex, mBanner, FlurryAdSize.BANNER_BOTTOM);
		}
	}

    @Override
	public void onStop() {
		super.onStop();
		if (SplashScreen.myAd == 2) {
			//Flurry
	    	FlurryAds.removeAd(this, adSpacex, mBanner);
	    	FlurryAds.removeAd(this, adSpaceName, adLayout);
	    	// Clearing the listener stops Flurry callbacks from reaching this Activity after it
	    	// has stopped.
	    	FlurryAds.setAdListener(null);
	    	FlurryAgent.onEndSession(this);
		}
	}

    //Flurry Method
    @Override
    public void spaceDidFailToReceiveAd(String adSpace) {
    }
    
    @Override
    public void onAdClicked(String adSpace) {
    }

    @Override
    public void onAdClosed(String adSpace) {
    }
    
    @Override
    public void spaceDidReceiveAd(String adSpace) {
    	if (SplashScreen.myAd == 2) {
    		// Whichever space arrived is displayed into both the banner and the full-screen
    		// containers.
    		FlurryAds.displayAd(this, adSpace, mBanner);
    		FlurryAds.displayAd(this, adSpace, adLayout);
    	}
    }

    @Override
    public void onApplicationExit(String adSpace) {
    }

    @Override
    public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
    	// Lets Flurry display ads only in ad mode 2.
    	return SplashScreen.myAd == 2;
    }

    @Override
    public void onRenderFailed(String adSpace) {
    }

    @Override
    public void onAdOpened(String adSpace) {
    }
    
    @Override
    public void onRendered(String adSpace) {
    }
    
    @Override
    public void onVideoCompleted(String adSpace) {
    }
    
/**
 * Rescales the view's current bitmap to fit a 512 dp square while keeping its aspect ratio, then
 * sizes the view to match and centers it. The drawable must be a BitmapDrawable, and a view with
 * no drawable is left unchanged; imx 1 also adds padding.
 */
private void scaleImage(ImageView iView, int imx)
    {
        // Get the ImageView's bitmap
        Drawable drawing = iView.getDrawable();
        if (drawing == null) {
            return; // Checking for null & return
        }
        Bitmap bitmap = ((BitmapDrawable)drawing).getBitmap();

        // Get current dimensions 
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Determine how much to scale: the dimension requiring less scaling is
        // closer to the its side. This way the image always stays inside our
        // bounding box using aspect ratio
        int bounding = dpToPx(512);
        float xScale = ((float) bounding) / width;
        float yScale = ((float) bounding) / height;
        // The smaller factor wins so both sides fit; e.g. density 2 gives a 1024 px box, and an
        // 800x600 bitmap gets xScale 1.28 and yScale about 1.71, so it becomes 1024x768, and
        // smaller images are enlarged.
        float scale = (xScale <= yScale) ? xScale : yScale;

        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Create a new bitmap and convert it to a format understood by the ImageView
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The view size is taken from the scaled bitmap so the view fits the image exactly.
        width = scaledBitmap.getWidth(); // re-use
        height = scaledBitmap.getHeight(); // re-use
        BitmapDrawable result = new BitmapDrawable(scaledBitmap);

        // Apply the scaled bitmap
        iView.setImageDrawable(result);
        
        // Now change ImageView's dimensions to match the scaled image
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iView.getLayoutParams());
        // -1 is the value RelativeLayout uses for TRUE in a rule.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.width = width;
        params.height = height;
        iView.setLayoutParams(params);
        
        int mPaddingInPixels;
        
        if (imx == 1) {
			final int PaddingInDp = 1;
			final float scale2 = getResources().getDisplayMetrics().density;
			// Rounds 1 dp to pixels and adds 2, e.g. density 2 gives (int)2.5 = 2, plus 2 makes 4
			// px on each side.
			mPaddingInPixels = (int) (PaddingInDp*scale2 + 0.5f);
			mPaddingInPixels = mPaddingInPixels + 2;
			
			iView.setPadding(mPaddingInPixels, mPaddingInPixels, mPaddingInPixels, mPaddingInPixels);
		}
    }
    
    private int dpToPx(int dp)
    {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        // e.g. 512 dp at density 1.5 gives 768 px.
        return Math.round(dp * density);
    }
    
    /**
     * Shows the full-screen success dialog and saves the record right away with level + 1 and
     * coins + 15, keeping the lives and sound flag.
     */
    private void showRight() {
		final Dialog dialogRight = new Dialog(this, R.style.DialogFullScreen);
		dialogRight.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRight.getWindow().setLayout(SplashScreen.screenW, SplashScreen.screenH);
        dialogRight.setContentView(R.layout.dialog_right);
        dialogRight.setCancelable(false);
        dialogRight.show();
        TextView score = (TextView)dialogRight.findViewById(R.id.points);
        score.setText("+15");
        this.writeData(Integer.parseInt(lvl) + 1 + "|" +
        (Integer.parseInt(coins) + 15) + "|" + live + "|" + Boolean.toString(Sound.isSound));
        
        Button playMore = (Button)dialogRight.findViewById(R.id.play_more);
        playMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a store search for the publisher name held in a string resource; the
				// dialog stays open.
				Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("market://search?q=pub:" +
		        getResources().getString(R.string.gd_pub)));
		        startActivity(intent);
			}
		});
        
        Button nextLv = (Button)dialogRight.findViewById(R.id.next_lv);
        nextLv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setLevel runs before the dismiss and draws the next puzzle from the record saved
				// above.
				setLevel();
				dialogRight.dismiss();
			}
		});
    }
    
    /**
     * A wrong answer still advances the level. It costs one life, never going below 0, and 5
     * coins, with 0 to 5 coins dropping straight to 0; e.g. 3 coins saves 0 and 20 saves 15.
     */
    private void showWrong() {
    	final Dialog dialogWrong = new Dialog(this, R.style.NewDialog);
    	dialogWrong.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWrong.setContentView(R.layout.dialog_wrong);
        dialogWrong.setCancelable(false);
        dialogWrong.show();
        
        int ilive = Integer.parseInt(live);
	    ilive--;
	    if (ilive <= 0) ilive = 0;
	    live = Integer.toString(ilive);
        
        TextView score = (TextView)dialogWrong.findViewById(R.id.points);
        score.setText("-5");
        
        if (Integer.parseInt(coins) >= 0 && Integer.parseInt(coins) <= 5)  this.writeData(Integer.parseInt(lvl)
		    + 1 + "|" + 0 + 
		    "|" + live +
		    "|" + Boolean.toString(Sound.isSound));
        else  this.writeData(Integer.parseInt(lvl)
		+ 1 + "|" + (Integer.parseInt(coins) - 5) + "|" + live + 
		"|" + Boolean.toString(Sound.isSound));
        
        Button nextLv = (Button)dialogWrong.findViewById(R.id.try_again);
        nextLv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLevel();
				dialogWrong.dismiss();
			}
		});
    }
    
    /**
     * Shows the coins from the saved record. The retry button writes a fresh record (level 1, 10
     * coins, 3 lives, the current sound flag), reshuffles the puzzle order, and only then calls
     * setLevel, so setLevel reads the reset state.
     */
    private void showOver() {
		final Dialog dialogOver = new Dialog(this, R.style.NewDialog);
		dialogOver.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOver.setContentView(R.layout.dialog_lose);
        dialogOver.setCancelable(false);
        dialogOver.show();
        TextView score = (TextView)dialogOver.findViewById(R.id.points);
        coins = readData().split("\\|")[1];
        score.setText(coins);
        
        Button try_again = (Button)dialogOver.findViewById(R.id.try_again);
        try_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyGame.this.writeData("1|10|3|" + Boolean.toString(Sound.isSound));
				listX = randomList(SplashScreen.mLevel);
				dialogOver.dismiss();
				setLevel();
			}
		});
    }
    
    /**
     * Both buttons close the Activity. Only play-again first resets the record to level 1, 10
     * coins and 3 lives; OK keeps the finished record, so the next start of this Activity opens
     * the end dialog again.
     */
    private void showEnd() {
		final Dialog dialogEnd = new Dialog(this, R.style.NewDialog);
		dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnd.setContentView(R.layout.dialog_end);
        dialogEnd.setCancelable(false);
        dialogEnd.show();
        
        TextView score = (TextView)dialogEnd.findViewById(R.id.points);
        coins = readData().split("\\|")[1];
        score.setText(coins);
        
        // The end image gets half the screen height.
        int sh = SplashScreen.screenH/2;
    	LinearLayout.LayoutParams layparam = new
    	LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, sh);
    	ImageView imgEnd = (ImageView)dialogEnd.findViewById(R.id.imageEnd);
		imgEnd.setLayoutParams(layparam);
        
        Button ok = (Button)dialogEnd.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogEnd.dismiss();
				finish();
			}
		});
        
        Button playAgain = (Button)dialogEnd.findViewById(R.id.play_again);
        playAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		       	writeData("1|10|3|" + Boolean.toString(Sound.isSound));
				dialogEnd.dismiss();
				finish();
			}
		});
    }
    
    /**
     * Replaces the whole of thewords.dat in app-private storage with the given record; write
     * errors are ignored.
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
	
	/**
	 * Returns the file's lines joined without separators, or an empty string if the file is
	 * missing or cannot be read.
	 */
	private String readData() {
		String ret = "";
		try {
			InputStream inputStream = openFileInput("thewords.dat");
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();
				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}
				inputStream.close();
				ret = stringBuilder.toString();
			}
		} 
		catch (FileNotFoundException e) { } 
		catch (IOException e) { }
		return ret;
	}
	
	/**
	 * Counts each answer in the static AdmobAds.adCounter, which carries over across instances,
	 * and acts on every fifth one. e.g. answers 1 to 4 only count; answer 5 resets it to 0 and
	 * shows the loaded AdMob interstitial or refetches the Flurry full-screen ad if it is not
	 * ready. Clearing interStat lets the next setLevel request a new load.
	 */
	private void callInters() {
		AdmobAds.adCounter++;
		if (AdmobAds.adCounter >= 5) {
			AdmobAds.adCounter = 0;
			if (SplashScreen.myAd == 1) AdmobAds.showInterstitial();
			if (SplashScreen.myAd == 2) { 
				AdmobAds.interStat = false;
	            if (!FlurryAds.isAdReady(adSpaceName)) {
					FlurryAds.fetchAd(getBaseContext(),
					adSpaceName, adLayout, FlurryAdSize.FULLSCREEN);
				} 
			}
		}
	}
}

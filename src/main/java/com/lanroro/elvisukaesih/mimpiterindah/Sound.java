/*
 * Wraps a SoundPool with four effect clips. loadSound must run before any play method, because it
 * creates the pool and stores the sample ids. Each play method plays only while the static isSound
 * flag is set, which MyGame also checks, and plays on a new thread at full volume.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Sound {
 
    SoundPool mSoundPool;
    Context context;
    
    public static boolean isSound = true;
    /**
     * Sample ids returned by SoundPool.load; they stay -1 until loadSound runs.
     */
    int right = -1;
    int wrong = -1;
    int over = -1;
    int tamat = -1;
    float volume = 1.0f;

    @SuppressWarnings("deprecation")
    public void loadSound(Context context) {
        this.context = context;
        // At most three streams play at once, all on the music stream.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
        right = mSoundPool.load(this.context, R.raw.soundright, 1);
        wrong = mSoundPool.load(this.context, R.raw.soundwrong, 1);
        over = mSoundPool.load(this.context, R.raw.soundover, 1);
        tamat = mSoundPool.load(this.context, R.raw.soundtamat, 1);
    }

    public void offSound() {
        volume = 0.0f;
    }

    public void playRight() {
    	if (isSound) {
	    	// Resets the volume to full, so offSound only mutes until the next play call.
	    	volume = 1.0f; 
	        new Thread(new Runnable() {
	            public void run() {
	            	mSoundPool.play(right, volume, volume, 1, 0, 1);
	            }
	        }).start();
    	}
    }
    
    public void playWrong() {
    	if (isSound) {
	        volume = 1.0f;
	        new Thread(new Runnable() {
	            public void run() {
	            	mSoundPool.play(wrong, volume, volume, 1, 0, 1);
	            }
	        }).start();
    	}
    }
    
    public void playOver() {
    	if (isSound) {
	        volume = 1.0f;
	        new Thread(new Runnable() {
	            public void run() {
	            	mSoundPool.play(over, volume, volume, 1, 0, 1);
	            }
	        }).start();
    	}
    }
    
    public void playTamat() {
    	if (isSound) {
	        volume = 1.0f;
	        new Thread(new Runnable() {
	            public void run() {
	            	mSoundPool.play(tamat, volume, volume, 1, 0, 1);
	            }
	        }).start();
    	}
    }
}

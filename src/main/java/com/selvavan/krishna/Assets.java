/*
 * Holds every texture, atlas region, animation, sound and music handle in static fields shared by
 * all screens, and loads them in two stages. load0 opens the menu textures, the click sound and
 * the background music as separate files. load reads the "KrishnaPack" atlas, pulls regions by
 * name, groups them into animations and opens the music for each mode. After that it sets loaded,
 * so later calls return at once. Fields stay null until the stage that fills them has run.
 * playSound and playMusic check Settings.soundEnabled before playing anything.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * A standalone full-screen texture loaded by load0, not taken from the atlas.
	 */
	public static Texture backgroundMenuRegion;
	/**
	 * Source of every region below; it is filled only by load.
	 */
	public static TextureAtlas atlas;
	/**
	 * Single frames; each numbered group becomes one Animation in load, passed in numeric order.
	 */
	public static TextureRegion backgroundRegion, bless1Region,bless2Region,
							  bless3Region,bless4Region,bless5Region,
							  bless6Region,bless7Region,bless8Region,bless9Region,
							  flash1Region,flash2Region,flash3Region,
							  flash4Region,
							  flower1Region,flower2Region,
							  flower3Region,flower4Region,
							  chakra1Region,chakra2Region,chakra3Region,
						      chakra4Region,chakra5Region,chakra6Region,
						      chakra7Region,chakra8Region,
						      dance1Region,dance2Region,dance3Region,
						      dance4Region,dance5Region,dance6Region,
						      dance7Region,dance8Region,dance9Region,
						      dance10Region,dance11Region,
						      bansuri1Region,bansuri2Region,bansuri3Region,
						      bansuri4Region;
	
	/**
	 * Normal and pressed pairs: the names with a P before Region map to the atlas entries ending
	 * in "Pressed".
	 */
	public static TextureRegion buttonBansuriRegion,buttonBansuriPRegion,buttonDanceRegion,
	                            buttonDancePRegion,
	                            buttonChakraRegion,buttonChakraPRegion,
	                            buttonBlessingRegion,
	                            buttonBlessingPRegion;
		
	/**
	 * Each is its own image file opened in load0. buttonMenuRegion is opened later, in load.
	 */
	public static Texture buttonPlayRegion,buttonRateusRegion,buttonShareusRegion,buttonExitRegion;
	public static Texture buttonMenuRegion;
	public static Animation flashAnim;
	
	public static Animation blessAnim, bansuriAnim, chakraAnim, danceAnim;
	
	public static Animation birdAnim, birdRedAnim, birdYellowAnim;

	public static Sound clickSound;
	public static Music backgroundMusic,bansuriMusic, chakraMusic, 
	                    blessMusic,danceMusic;
	
	/**
	 * The guard for load. Krishna.create resets it to false, so a new game instance rereads the
	 * atlas even if a previous one set it.
	 */
	public static boolean loaded = false;

	// Loads the menu screen assets and the background music.
	public static void load0() {
		backgroundMenuRegion = new Texture(Gdx.files.internal("mainscreen.jpg"));
		buttonPlayRegion = new Texture(Gdx.files.internal("buttonStartNormal.png"));
		buttonRateusRegion = new Texture(Gdx.files.internal("buttonRateNormal.png"));
		buttonShareusRegion = new Texture(Gdx.files.internal("buttonShareNormal.png"));
		buttonExitRegion = new Texture(Gdx.files.internal("buttonExitNormal.png"));
		
		clickSound = Gdx.audio.newSound(Gdx.files.internal("click.wav"));
		backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("background.mp3"));
		
	}
	
	/**
	 * When loaded is already true, the call changes nothing. A full load also forces
	 * Settings.soundEnabled to true each time it runs.
	 */
	public static void load() {
		if(!loaded) {
		// findRegion returns null for a name missing from the atlas, so a misspelled region shows
		// up only when it is drawn.
		atlas = new TextureAtlas(Gdx.files.internal("KrishnaPack"));
		backgroundRegion = atlas.findRegion("background");
		
		flash1Region = atlas.findRegion("ray1");
		flash2Region = atlas.findRegion("ray2");
		flash3Region = atlas.findRegion("ray3");
		flash4Region= atlas.findRegion("ray4");
		
		bless1Region = atlas.findRegion("blessing1");
		bless2Region = atlas.findRegion("blessing2");
		bless3Region = atlas.findRegion("blessing3");
		bless4Region = atlas.findRegion("blessing4");
		bless5Region = atlas.findRegion("blessing5");
		bless6Region = atlas.findRegion("blessing6");
		bless7Region = atlas.findRegion("blessing7");
		bless8Region = atlas.findRegion("blessing8");
		bless9Region = atlas.findRegion("blessing9");
		
		bansuri1Region = atlas.findRegion("bansuri1");
		bansuri2Region = atlas.findRegion("bansuri2");
		bansuri3Region = atlas.findRegion("bansuri3");
		bansuri4Region = atlas.findRegion("bansuri4");
		
		chakra1Region = atlas.findRegion("chakra1");
		chakra2Region = atlas.findRegion("chakra2");
		chakra3Region = atlas.findRegion("chakra3");
		chakra4Region = atlas.findRegion("chakra4");
		chakra5Region = atlas.findRegion("chakra5");
		chakra6Region = atlas.findRegion("chakra6");
		chakra7Region = atlas.findRegion("chakra7");
		chakra8Region = atlas.findRegion("chakra8");
		
		dance1Region = atlas.findRegion("dance1");
		dance2Region = atlas.findRegion("dance2");
		dance3Region = atlas.findRegion("dance3");
		dance4Region = atlas.findRegion("dance4");
		dance5Region = atlas.findRegion("dance5");
		dance6Region = atlas.findRegion("dance6");
		dance7Region = atlas.findRegion("dance7");
		dance8Region = atlas.findRegion("dance8");
		dance9Region = atlas.findRegion("dance9");
		dance10Region = atlas.findRegion("dance10");
		dance11Region = atlas.findRegion("dance11");
		
		
		buttonBansuriRegion = atlas.findRegion("buttonBansuriNormal");
		buttonBansuriPRegion = atlas.findRegion("buttonBansuriPressed");
		buttonDanceRegion = atlas.findRegion("buttonDanceNormal");
		buttonDancePRegion = atlas.findRegion("buttonDancePressed");
		buttonChakraRegion = atlas.findRegion("buttonSudarshanchakraNormal");
		buttonChakraPRegion = atlas.findRegion("buttonSudarshanchakraPressed");
		buttonBlessingRegion = atlas.findRegion("buttonBlessingNormal");
		buttonBlessingPRegion = atlas.findRegion("buttonBlessingPressed");
		
		// This button is a standalone file rather than an atlas region, unlike the mode buttons
		// above.
		buttonMenuRegion = new Texture(Gdx.files.internal("buttonMoreapss.png"));
		
		flashAnim = new Animation(0.4f,
                flash1Region,  flash2Region,  flash3Region, flash4Region);
		
		blessAnim = new Animation(0.2f,
                bless1Region, bless2Region, bless3Region, bless4Region, bless5Region, bless6Region, bless7Region, bless8Region, bless9Region);
		
		bansuriAnim = new Animation(0.3f,
                bansuri1Region, bansuri2Region, bansuri3Region, bansuri4Region);
		
		chakraAnim = new Animation(0.2f,
                chakra1Region, chakra2Region, chakra3Region, chakra4Region,
                chakra5Region, chakra6Region, chakra7Region, chakra8Region);
		
		danceAnim = new Animation(0.3f,
                dance1Region, dance2Region, dance3Region, dance4Region,
                dance5Region, dance6Region, dance7Region, dance8Region,dance9Region, dance10Region, dance11Region);
		
		 // The bird frames go straight from the atlas into their animations without fields of
		 // their own.
		 birdAnim = new Animation(0.2f,
				 atlas.findRegion("bird11"), atlas.findRegion("bird12"), 
				 atlas.findRegion("bird13"), atlas.findRegion("bird14"), 
				 atlas.findRegion("bird15"));
		 
		 birdRedAnim = new Animation(0.2f,
				 atlas.findRegion("bird41"), atlas.findRegion("bird42"), 
				 atlas.findRegion("bird43"), atlas.findRegion("bird44"), 
				 atlas.findRegion("bird45"));
		 
		 birdYellowAnim = new Animation(0.2f,
				 atlas.findRegion("bird21"), atlas.findRegion("bird22"), 
				 atlas.findRegion("bird23"), atlas.findRegion("bird24"), 
				 atlas.findRegion("bird25"));
		
		
		bansuriMusic = Gdx.audio.newMusic(Gdx.files.internal("flute.mp3"));
		danceMusic = Gdx.audio.newMusic(Gdx.files.internal("dance.mp3"));
		chakraMusic = Gdx.audio.newMusic(Gdx.files.internal("chakra.mp3"));
		// This opens the same file as backgroundMusic, but as a separate Music instance, so the
		// two can be started and stopped independently.
		blessMusic = Gdx.audio.newMusic(Gdx.files.internal("background.mp3"));
		
		Settings.soundEnabled = true;
		loaded = true;
		}
	}	
	public static void playSound(Sound sound, float volume) {
		if (Settings.soundEnabled) {sound.play(volume);}
	}
	
	/**
	 * Music always loops here, and volume is set before play. When sound is disabled the Music
	 * object is left untouched.
	 */
	public static void playMusic(Music music,  float volume) {
		if (Settings.soundEnabled) {
			music.setLooping(true);
			music.setVolume(volume);
			music.play();
			}
	}
}

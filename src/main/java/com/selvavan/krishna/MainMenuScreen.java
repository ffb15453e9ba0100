/*
 * Runs the screen where the player picks one of four Krishna modes while the scene animates. Each
 * frame, render calls update and then draw. update clamps the frame time and tests a new touch
 * against button rectangles in a 320x480 GUI space. A hit switches the music and the World's mode
 * flags; otherwise the World advances. draw lets WorldRenderer paint the world in its own camera,
 * then overlays the buttons with the GUI camera, showing the pressed image for whichever World
 * flag is set. baseTime sums clamped frame times and decides when an interstitial ad may be
 * requested.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends ScreenAdapter {
	
	Krishna game;
	
	OrthographicCamera guiCam;
	
	World.WorldListener listener;
	
	World world;
	
	WorldRenderer renderer;
	
	Rectangle buttonBansuriBounds;
	Rectangle buttonDanceBounds;
	Rectangle buttonChakraBounds;
	Rectangle buttonBlessBounds;
	Rectangle buttonMenuBounds;
	Rectangle aaratiPlateBounds;
	Rectangle soundBounds;
	Rectangle bellBounds;
	
	Vector3 touchPoint;
	
	/**
	 * Every button is 48x48 GUI units; the four mode buttons share one row at y=20.
	 */
	int buttonWidth=48;
	int buttonHeight=48;
	
	int buttonYLevel = 20;
	
	
	
	/**
	 * Clamped time summed since the last ad request; it is reset only when an ad is actually
	 * requested.
	 */
	float baseTime=0;
	/**
	 * An ad is requested only on a mode-button tap after baseTime passes this value, in the same
	 * seconds as delta.
	 */
	float intervalTime=40;
	
	public MainMenuScreen(Krishna game) {
		
		this.game = game;
		
		// A 320x480 viewport centred on (160,240) puts the origin at the bottom-left, so the
		// rectangles below are in GUI units that match the draw calls.
		guiCam = new OrthographicCamera(320, 480);
		
		guiCam.position.set(320/2, 480/2, 0);
		
		// Mode buttons start at x=32 and step by 64, leaving a 16-unit gap between 48-wide
		// buttons: 32, 96, 160, 224.
		buttonBansuriBounds = new Rectangle(32,buttonYLevel,buttonWidth,buttonHeight);
		buttonDanceBounds = new Rectangle(96,buttonYLevel,buttonWidth,buttonHeight);
		buttonChakraBounds = new Rectangle(160,buttonYLevel,buttonWidth,buttonHeight);
		buttonBlessBounds = new Rectangle(224,buttonYLevel,buttonWidth,buttonHeight);
		buttonMenuBounds = new Rectangle(8,320,buttonWidth,buttonHeight);
		bellBounds = new Rectangle(143,380,40,80);
		
		
		touchPoint = new Vector3();
		
		Assets.playMusic(Assets.backgroundMusic, 1.0f);
		
		// hit() plays the click sound whenever the World calls it.
		listener = new World.WorldListener() {
			
			@Override
			public void hit() {
				Assets.playSound(Assets.clickSound, 1.0f);	
			}
		}; 
		
		world = new World(listener);
		
		// The renderer shares the game's SpriteBatch, so it changes that batch's projection on
		// each render.
		renderer = new WorldRenderer(game.batcher,world);
		
		// Clearing hideExit lets MidScreen draw and accept its Exit button from now on.
		game.hideExit=false;
		
	}

	public void update(float delta) {
		
		// Caps a long frame, for example 0.5 becomes 0.1, so a stall cannot jump the animations or
		// the ad timer forward by much.
		if(delta>0.1f)
			delta=0.1f;
		baseTime=baseTime+delta;
		
		// justTouched is true only on the frame a touch begins, so holding a finger down does not
		// retrigger a button.
		if(Gdx.input.justTouched())
		{
			// Converts the screen pixel, whose y grows downward, into GUI coordinates whose y
			// grows upward.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0.0f));
			
			// Each mode branch stops the other three mode tracks and the menu track, starts its
			// own track and leaves only its own flag set, which draw uses to pick the pressed
			// image.
			if(buttonBlessBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				Assets.backgroundMusic.stop();				
				
				Assets.bansuriMusic.stop();
				Assets.chakraMusic.stop();
				Assets.danceMusic.stop();
				
				Assets.playMusic(Assets.blessMusic, 0.8f);
				
				world.blessingEnabled=true;
				world.bansuriEnabled=false;
				world.chakraEnabled=false;
				world.danceEnabled=false;
				world.krishna.state=KrishnaObj.KRISHNA_BLESSING;
				
				
				// Ads fire only on Android; elsewhere baseTime is never reset and keeps growing.
				// Example: after about 41 s of frames, a tap here requests an ad and restarts the
				// count at 0.
				if(baseTime>intervalTime)
				{
					if(game.isAndroid)
					{
						game.handler.showInterstitialAds(true);
						baseTime=0;
					}
					
				}
				
				// Returning skips world.update for this frame.
				return;
			}
			
			if(buttonBansuriBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				Assets.backgroundMusic.stop();				
				
				Assets.blessMusic.stop();
				Assets.chakraMusic.stop();
				Assets.danceMusic.stop();
				
				Assets.playMusic(Assets.bansuriMusic, 0.8f);
				
				world.blessingEnabled=false;
				world.bansuriEnabled=true;
				world.chakraEnabled=false;
				world.danceEnabled=false;
				world.krishna.state=KrishnaObj.KRISHNA_BANSURI;
				
				if(baseTime>intervalTime)
				{
					if(game.isAndroid)
					{
						game.handler.showInterstitialAds(true);
						baseTime=0;
					}
					
				}
				
				return;
			}
			
			if(buttonChakraBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				Assets.backgroundMusic.stop();				
				
				Assets.blessMusic.stop();
				Assets.bansuriMusic.stop();				
				Assets.danceMusic.stop();
				
				Assets.playMusic(Assets.chakraMusic, 0.8f);
				
				world.blessingEnabled=false;
				world.bansuriEnabled=false;
				world.chakraEnabled=true;
				world.danceEnabled=false;
				world.krishna.state=KrishnaObj.KRISHNA_CHAKRA;
				
				if(baseTime>intervalTime)
				{
					if(game.isAndroid)
					{
						game.handler.showInterstitialAds(true);
						baseTime=0;
					}
					
				}
				
				return;
			}
			
			if(buttonDanceBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				Assets.backgroundMusic.stop();
				
				Assets.blessMusic.stop();
				Assets.bansuriMusic.stop();	
				Assets.chakraMusic.stop();
				
				Assets.playMusic(Assets.danceMusic, 1.0f);
				
				world.blessingEnabled=false;
				world.bansuriEnabled=false;
				world.chakraEnabled=false;
				world.danceEnabled=true;
				world.krishna.state=KrishnaObj.KRISHNA_DANCE;
				
				if(baseTime>intervalTime)
				{
					if(game.isAndroid)
					{
						game.handler.showInterstitialAds(true);
						baseTime=0;
					}
					
				}							
				
				return;
			}			
			
			// Menu goes back to MidScreen with the menu track playing at a lower volume; a new
			// MidScreen is built on each press.
			if(buttonMenuBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				Assets.chakraMusic.stop();
				
				Assets.blessMusic.stop();
				Assets.bansuriMusic.stop();	
				Assets.danceMusic.stop();
				
				Assets.playMusic(Assets.backgroundMusic, 0.6f);
				
				game.setScreen(new MidScreen(game));
				return;
			}	
		}
		
		// The World advances only on frames where no button was hit.
		world.update(delta);
		
		
	}
	

	/**
	 * Draws the world first and the buttons over it; the button pass must reset the projection
	 * because renderer.render left the batch on the world camera.
	 */
	public void draw() {
		GL20 gl = Gdx.gl; 
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
		
		renderer.render();
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();		
		
		// Each mode button uses its "P" region while its World flag is set, and the plain region
		// otherwise.
		if(!world.bansuriEnabled)
			game.batcher.draw(Assets.buttonBansuriRegion, 32, buttonYLevel, buttonWidth, buttonHeight);
		else
			game.batcher.draw(Assets.buttonBansuriPRegion, 32, buttonYLevel, buttonWidth, buttonHeight);

		if(!world.danceEnabled)
			game.batcher.draw(Assets.buttonDanceRegion, 96, buttonYLevel, buttonWidth, buttonHeight);
		else
			game.batcher.draw(Assets.buttonDancePRegion, 96, buttonYLevel, buttonWidth, buttonHeight);

		if(!world.chakraEnabled)
			game.batcher.draw(Assets.buttonChakraRegion, 160, buttonYLevel, buttonWidth, buttonHeight);
		else
			game.batcher.draw(Assets.buttonChakraPRegion, 160, buttonYLevel, buttonWidth, buttonHeight);

		if(!world.blessingEnabled)
			game.batcher.draw(Assets.buttonBlessingRegion, 224, buttonYLevel, buttonWidth, buttonHeight);
		else
			game.batcher.draw(Assets.buttonBlessingPRegion, 224, buttonYLevel, buttonWidth, buttonHeight);
		
		// The Menu button has no pressed state and is always drawn.
		game.batcher.draw(Assets.buttonMenuRegion, 8, 320, buttonWidth, buttonHeight);
		
		game.batcher.end();
		
	}	
	
	@Override
	public void render(float delta) {
		update(delta);
		draw();		
	}
	
	/**
	 * Persists settings whenever the application is paused.
	 */
	@Override
	public void pause() {
		Settings.save();
	}

}

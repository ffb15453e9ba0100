/*
 * Game entry point. It records whether it runs on Android, creates the shared SpriteBatch, loads
 * the menu assets and the settings, starts the looping background music and shows MidScreen. Ads,
 * sharing, rating and exit are handed to the IActivityRequestHandler passed in. render defers to
 * Game.render, which draws the current screen.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Krishna extends Game {
	 public static interface IActivityRequestHandler {
	        public void showAds (boolean show);
	        public void showInterstitialAds (boolean show);
	        public void showShareus();
	        public void showRateus();
	        public void showExit();
	    }
	 public IActivityRequestHandler handler;
	 public SpriteBatch batcher;
	 
	 public boolean isAndroid;
	 public boolean hideExit;

	public Krishna(IActivityRequestHandler handler) {
	    this.handler = handler;  
	    this.hideExit=true;
	    
	}
	 

	@Override
	public void create () {
		switch (Gdx.app.getType()) {
        case Android:
        	 isAndroid = true;
            break;
        default:
            break;
    }
		this.batcher = new SpriteBatch();
		// Static fields outlive a game instance in the same process, so this reset makes
		// Assets.load reread the atlas for this instance.
		Assets.loaded = false;
		Assets.load0();
		Settings.load();
		
		Assets.playMusic(Assets.backgroundMusic,0.6f);
		setScreen(new MidScreen(this));
	}
	
	
	@Override
	public void render () {
	super.render();
		
	}
	
}

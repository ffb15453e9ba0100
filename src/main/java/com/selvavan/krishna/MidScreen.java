/*
 * Shows a menu of Play, Rate us, Share us and Exit buttons stacked in a 320x480 GUI space. update
 * hit-tests a new touch against the same rectangles that draw paints. Play loads assets and opens
 * MainMenuScreen; the other three hand off to game.handler. Exit is not drawn and ignores taps
 * while game.hideExit is true.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MidScreen extends ScreenAdapter {
	
	Krishna game;
	
	OrthographicCamera guiCam;
	
	World.WorldListener listener;
	
	Rectangle buttonPlayBounds;
	Rectangle buttonRateusBounds;
	Rectangle buttonShareusBounds;
	Rectangle buttonExitBounds;
	
	Vector3 touchPoint;	
	
	int buttonWidth=120;
	int buttonHeight=50;
	
	int buttonYLevel = 180;
	
	public MidScreen(Krishna game) {
		
		this.game = game;
		
		guiCam = new OrthographicCamera(320, 480);
		
		guiCam.position.set(320/2, 480/2, 0);
		
		// Buttons are 120x50 at x=94, centred in 320 units, with y at 180, 125, 70 and 15, so
		// 55-unit steps leave a 5-unit gap.
		buttonPlayBounds = new Rectangle(94,buttonYLevel,buttonWidth,buttonHeight);
		buttonRateusBounds = new Rectangle(94,buttonYLevel-55,buttonWidth,buttonHeight);
		buttonShareusBounds = new Rectangle(94,buttonYLevel-110,buttonWidth,buttonHeight);
		buttonExitBounds = new Rectangle(94,buttonYLevel-165,buttonWidth,buttonHeight);
		
		touchPoint = new Vector3();
		
	}

	public void update(float delta) {
		
		if(delta>0.1f)
			delta=0.1f;
		
		if(Gdx.input.justTouched())
		{
			// Turns the y-down screen pixel into y-up GUI coordinates before testing the
			// rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0.0f));
			
			if(buttonPlayBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();		
				// Assets are loaded before MainMenuScreen is built because its constructor starts
				// background music at once.
				Assets.load(); //Loading game assets
				game.setScreen(new MainMenuScreen(game));
				return;
			}
			
			if(buttonRateusBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				game.handler.showRateus();	
				return;
			}
			
			if(buttonShareusBounds.contains(touchPoint.x,touchPoint.y)){
				Assets.clickSound.play();
				game.handler.showShareus();	
				return;
			}
			
			// While hideExit is true a tap here does nothing, matching the hidden button in draw.
			if(buttonExitBounds.contains(touchPoint.x,touchPoint.y)){
				if(!game.hideExit){
					Assets.clickSound.play();
					Assets.backgroundMusic.stop();
					game.handler.showExit();
					return;
				}					
			}
		}
		
		
		
	}
	

	public void draw() {
		GL20 gl = Gdx.gl; 
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();
		
		// The backdrop fills the whole 320x480 view before the buttons are drawn over it.
		game.batcher.draw(Assets.backgroundMenuRegion, 0, 0, 320,480);
			
		game.batcher.draw(Assets.buttonPlayRegion, 94, buttonYLevel, buttonWidth, buttonHeight);
		game.batcher.draw(Assets.buttonRateusRegion, 94, buttonYLevel-55, buttonWidth, buttonHeight);
		game.batcher.draw(Assets.buttonShareusRegion, 94, buttonYLevel-110, buttonWidth, buttonHeight);
		
		// Same hideExit test as in update, so the Exit button is hittable only when it is visible.
		if(!game.hideExit){
			game.batcher.draw(Assets.buttonExitRegion, 94, buttonYLevel-165, buttonWidth, buttonHeight);
		}
		
		game.batcher.end();
		
	}	
	
	@Override
	public void render(float delta) {
		update(delta);
		draw();		
	}
	
	@Override
	public void pause() {
		Settings.save();
	}

}

/*
 * Draws the World through its own 10x15 camera centred at (5, 7.5), so object positions in world
 * units map straight onto the screen. render draws the opaque background in one batch pass, then
 * birds, flash and Krishna with blending in a second pass, in that order, so Krishna ends up on
 * top. Each object's frame is chosen from its state and stateTime. The shared batch is left with
 * this camera's projection, so callers must set their own before drawing.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldRenderer {
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 15;
	World world;
	OrthographicCamera cam;
	SpriteBatch batch;
	int fistNam=1;

	public WorldRenderer(SpriteBatch batch, World world) {
		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderBackground();
		renderObjects();
	}

	public void renderBackground() {
		// The background covers the whole view, so blending is turned off for it.
		batch.disableBlending();
		batch.begin();
		// The view is the 10x15 rectangle around the camera position, from (0, 0) to (10, 15).
		batch.draw(Assets.backgroundRegion, cam.position.x
				- FRUSTUM_WIDTH / 2, cam.position.y - FRUSTUM_HEIGHT / 2,
				FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		batch.end();
	}

	public void renderObjects() {
		batch.enableBlending();
		batch.begin();
		renderBirds();
		renderFlash();				
		renderKrishna();				
		batch.end();
	}	
	
	private void renderFlash(){
		
		KrishnaObj krishna =world.krishna;
		
		// no flash while dancing
		if(krishna.state!=KrishnaObj.KRISHNA_DANCE){
			// In NORMAL the flash is still drawn, at whatever position it last had (initially 5,
			// 11.2).
			if( krishna.state== KrishnaObj.KRISHNA_BANSURI){
				// Each mode puts the flash at its own fixed point; in bansuri mode it moves half a
				// unit right.
				world.flash.position.x=5.5f;
				world.flash.position.y=10+1.2f;
			}else if(krishna.state==KrishnaObj.KRISHNA_CHAKRA){
				world.flash.position.x=5;
				world.flash.position.y=10+1.3f;			
			}else if(krishna.state==KrishnaObj.KRISHNA_BLESSING){
				world.flash.position.x=5;
				world.flash.position.y=10+1.2f;	 			
			}
			TextureRegion keyFrame = Assets.flashAnim.getKeyFrame(world.flash.stateTime, 0);	 		
			// The frame's lower-left sits 2 units left of and below the flash position; origin
			// (2,2) is only the pivot and has no effect at scale 1 and rotation 0.
			batch.draw(keyFrame, world.flash.position.x - 2, 
					world.flash.position.y - 2, 2, 2, Flash.FLASH_WIDTH, Flash.FLASH_HEIGHT, 1, 1, 0);	 		
		}
		
	}
	
	private void renderBirds() {
		KrishnaObj krishna =world.krishna;
		
		// birds only appear once a mode has been chosen
		if(krishna.state==KrishnaObj.NORMAL)
			return;
		
		int len = world.birds.size();
		for (int i = 0; i < len; i++) {
			Bird bird = world.birds.get(i);
			TextureRegion keyFrame;
			if (bird.type == Bird.BIRD_TYPE_RED)
				keyFrame = Assets.birdRedAnim.getKeyFrame(bird.stateTime, 0);
			else if(bird.type==Bird.BIRD_TYPE_YELLOW)
				keyFrame = Assets.birdYellowAnim.getKeyFrame(bird.stateTime, 0);
			else
				keyFrame = Assets.birdAnim.getKeyFrame(bird.stateTime, 0);

			// A negative width mirrors the frame horizontally, so birds moving right (velocity.x >
			// 0) are drawn flipped.
			float side = bird.velocity.x > 0 ? -1 : 1;
			
			batch.draw(keyFrame, bird.position.x,
					bird.position.y, side * Bird.BIRD_WIDTH,
					Bird.BIRD_HEIGHT);
		}
	}	
	
	private void renderKrishna() {
		
		TextureRegion keyFrame;
		
		KrishnaObj krishna =world.krishna;
		
		if( krishna.state == KrishnaObj.KRISHNA_BLESSING)
			keyFrame = Assets.blessAnim.getKeyFrame(krishna.stateTime, 0);
		else if(krishna.state == KrishnaObj.KRISHNA_BANSURI)
			keyFrame = Assets.bansuriAnim.getKeyFrame(krishna.stateTime, 0);
		else if(krishna.state == KrishnaObj.KRISHNA_CHAKRA)
			keyFrame = Assets.chakraAnim.getKeyFrame(krishna.stateTime, 0);
		else if(krishna.state == KrishnaObj.KRISHNA_DANCE)
			keyFrame = Assets.danceAnim.getKeyFrame(krishna.stateTime, 0);
		else
			keyFrame = Assets.dance1Region;
				
 		// The frame's lower-left is offset by (3.5, 5.6) from Krishna's position; at the start
 		// position (5, 8) it lands at (1.5, 2.4).
 		batch.draw(keyFrame, world.krishna.position.x - 3.5f, 
 				world.krishna.position.y - 5.6f, 3.5f, 5.6f, 
 				KrishnaObj.KRISHNA_WIDTH, KrishnaObj.KRISHNA_HEIGHT, 1, 1, 0);
 		
	}
	
}

/*
 * Holds the scene model: one KrishnaObj, one Flash, three flying birds and four mode flags that
 * the menu screen sets and WorldRenderer reads. update advances the flash, then Krishna, then each
 * bird by the same time step. Positions are in world units on a 10x15 field, the same size as
 * WorldRenderer's camera.
 */
package com.selvavan.krishna;

import java.util.ArrayList;
import java.util.List;

public class World {
	public interface WorldListener {
		public void hit();
	}

	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15;

	public final List<Bird> birds;
	public KrishnaObj krishna;
	public Flash flash;
	/**
	 * MainMenuScreen sets one of these flags and clears the other three on each mode tap.
	 */
	public boolean blessingEnabled = false;
	public boolean bansuriEnabled = false;
	public boolean chakraEnabled = false;
	public boolean danceEnabled = false;

	public final WorldListener listener;

	public World(WorldListener listener) {
		this.listener = listener;
		birds = new ArrayList<Bird>();
		
		// Starts the flash at (5, 11.2) and Krishna at (5, 8), near the horizontal centre.
		flash = new Flash(5, 10+1.2f);
		krishna = new KrishnaObj(5, 8);
		
		// The three birds start flying at x = 1, 5 and 10, at heights 10 to 12.
		Bird blueBird = new Bird(Bird.BIRD_TYPE_NORMAL,1,10);
		blueBird.state=Bird.BIRD_STATE_FLY;
		birds.add(blueBird);
		
		Bird redBird = new Bird(Bird.BIRD_TYPE_RED,5,12);
		redBird.state=Bird.BIRD_STATE_FLY;
		birds.add(redBird);
		
		Bird yellowBird = new Bird(Bird.BIRD_TYPE_YELLOW,10,11);
		yellowBird.state=Bird.BIRD_STATE_FLY;
		birds.add(yellowBird);
		
	}

	public void update(float deltaTime) {
		updateFlash(deltaTime);
		updateKrishna(deltaTime);
		updateBirds(deltaTime);
	}

	private void updateFlash(float deltaTime) {
		flash.update(deltaTime);
	}

	private void updateKrishna(float deltaTime) {
		krishna.update(deltaTime);
	}
		
	private void updateBirds(float deltaTime) {
		// The size is read once, so a bird added during the loop would not be updated until the
		// next call.
		int len = birds.size();
		for (int i = 0; i < len; i++) {
			Bird bird = birds.get(i);
			bird.update(deltaTime);
		}
	}
}

/*
 * Checks bird movement and animation frame choice on plain objects and their update calls, without
 * the render loop.
 */
package com.selvavan.krishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/** Job 10: how the birds fly and which frame an animation shows. */
public class SceneRulesTest {

	@Test
	public void worldUpdateFliesTheBirdsAndTheyTurnAtEachEdge() {
		World world = new World(null);
		Bird red = world.birds.get(1);
		float startX = red.position.x;
		world.update(0.1f);
		// Bird 1 moves 0.2 units in 0.1 s, whichever way it faces, so its speed is 2 units per
		// second.
		assertEquals(0.2f, Math.abs(red.position.x - startX), 1e-5f);

		// From 9.1 a full step would pass the right edge, so the bird is held at 9.15 and turned;
		// from 0.9 it is held at 0.85 and turned back.
		Bird bird = new Bird(Bird.BIRD_TYPE_NORMAL, 9.1f, 10);
		bird.velocity.x = Bird.BIRD_VELOCITY;
		bird.update(0.1f);
		assertEquals(9.15f, bird.position.x, 0);
		assertEquals(-Bird.BIRD_VELOCITY, bird.velocity.x, 0);
		bird.position.x = 0.9f;
		bird.update(0.1f);
		assertEquals(0.85f, bird.position.x, 0);
		assertEquals(Bird.BIRD_VELOCITY, bird.velocity.x, 0);
	}

	@Test
	public void randomFlightStaysInItsBoxAndAHitBirdStops() {
		Bird bird = new Bird(Bird.BIRD_TYPE_RED, 5, 14);
		bird.state = Bird.BIRD_STATE_RAND_FLY;
		for (int step = 0; step < 200; step++) {
			bird.update(0.5f);
			// Random flight must stay within x 0.85 to 9.15 and y 8.45 to 14.05 over 200
			// half-second steps.
			assertTrue(bird.position.x >= 0.85f && bird.position.x <= 9.15f);
			assertTrue(bird.position.y >= 8.45f && bird.position.y <= 14.05f);
		}
		bird.hitBullet();
		Vector2 at = bird.position.cpy();
		bird.update(1);
		assertEquals(Bird.BIRD_STATE_HIT, bird.state);
		assertEquals(at, bird.position);
	}

	@Test
	public void animationInModeZeroLoops() {
		TextureRegion first = new TextureRegion(), second = new TextureRegion(), third = new TextureRegion();
		Animation animation = new Animation(0.2f, first, second, third);
		// Three frames of 0.2 s loop every 0.6 s: 0.5 s is frame 2, 0.7 s wraps to frame 0, and
		// 2.7 s is frame 13 mod 3 = 1.
		assertSame(first, animation.getKeyFrame(0.1f, 0));
		assertSame(third, animation.getKeyFrame(0.5f, 0));
		assertSame(first, animation.getKeyFrame(0.7f, 0));
		assertSame(second, animation.getKeyFrame(2.7f, 0));
	}
}

/*
 * Adds a velocity to GameObject; the vector is final, so movement code mutates it and any
 * reference already held stays current.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.math.Vector2;

/**
 * A GameObject that moves: velocity starts at zero and subclasses change it in place.
 */
public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}

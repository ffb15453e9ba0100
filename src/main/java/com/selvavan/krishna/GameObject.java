/*
 * Base for game entities: a position and a bounds rectangle, both starting at the given x and y,
 * with bounds taking the given size.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {
	public final Vector2 position;
    public final Rectangle bounds;
   
	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
        bounds = new Rectangle(x, y, width, height);
	}

}

/*
 * A fixed 4-by-4 game object whose update only adds elapsed time to stateTime, with state left at
 * NORMAL.
 */
package com.selvavan.krishna;

public class Flash extends GameObject  {
	public static final float FLASH_WIDTH = 4.0f;
    public static final float FLASH_HEIGHT = 4.0f;
	 float stateTime = 0;
	 int state;
	  static final int NORMAL = 0;
	 
	public Flash( float x, float y) {
		super( x, y, FLASH_WIDTH, FLASH_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}
public void update(float deltaTime) {
			stateTime += deltaTime;
	}	
}

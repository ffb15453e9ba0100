/*
 * The Krishna figure as a 7-by-11.2 game object that starts in NORMAL; update only adds elapsed
 * time to stateTime.
 */
package com.selvavan.krishna;

public class KrishnaObj extends GameObject {
	public static final float KRISHNA_WIDTH = 7.0f;
    public static final float KRISHNA_HEIGHT = 11.2f;
	 float stateTime = 0;
	 int state;
	  static final int NORMAL = 0;
	 /**
	  * These mode codes are for state; nothing shown here changes it.
	  */
	 static final int KRISHNA_BANSURI = 2;
	 static final int KRISHNA_CHAKRA = 3;
	 static final int KRISHNA_DANCE = 4;
	 static final int KRISHNA_BLESSING = 1;
	 
	public KrishnaObj( float x, float y) {
		super( x, y, KRISHNA_WIDTH, KRISHNA_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}
public void update(float deltaTime) {
			stateTime += deltaTime;
	}	
}

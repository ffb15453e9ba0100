/*
 * Moves a bird horizontally and reverses it at x limits of 0.85 and 9.15. In the random-fly state
 * it also picks a vertical direction at random each update and is clamped between y 8.45 and
 * 14.05. After each move, the collision rectangle, shrunk in the constructor, is placed next to
 * the position on the side depending on its horizontal direction. hitBullet stops the bird and
 * switches it to the hit state, where update only advances stateTime.
 */
package com.selvavan.krishna;

import java.util.Random;

public class Bird extends DynamicGameObject {

    public static final int BIRD_STATE_FLY = 0;
    public static final int BIRD_STATE_HIT = 1;
    public static final int BIRD_STATE_RAND_FLY = 2;

    public static final float BIRD_WIDTH = 1.7f;
    public static final float BIRD_HEIGHT = 1.9f;
    public static final int BIRD_VELOCITY = 2;
    public static final int BIRD_Y_VELOCITY = 1;

    /**
     * Time spent in the current state; it is reset to zero when the state changes.
     */
    float stateTime;
    int state;

    public static final int BIRD_TYPE_NORMAL = 0;
    public static final int BIRD_TYPE_RED = 1;
    public static final int BIRD_TYPE_YELLOW = 2;
    int type;

    public static final float BIRD_FALL_TIME = 0.8f;
    public static final int BIRD_SCORE = 10;
    
    public final Random rand;

    /**
     * The starting direction is a coin flip. bounds shrinks to 1.2 wide by 1.1 high (1.7-0.5 and
     * 1.9-0.8).
     */
    public Bird(int type, float x, float y) {
        super(x, y, BIRD_WIDTH, BIRD_HEIGHT);
        this.type = type;
        this.state = BIRD_STATE_FLY;
        stateTime = 0;
        velocity.x = Math.random() > 0.5f ? -BIRD_VELOCITY : BIRD_VELOCITY;
        bounds.width = bounds.width-0.5f;
        bounds.height = bounds.height-0.8f;
        rand = new Random();
    }

    public void update(float deltaTime) {
        if (state == BIRD_STATE_FLY ) {
            position.add(velocity.x * deltaTime, 0.0f);
            if (position.x < 0.85f) {
                velocity.x = -velocity.x;
                position.x = 0.85f;
            }
            if (position.x > 9.15f) {
                velocity.x = -velocity.x;
                position.x = 9.15f;
            }
            // Example: moving right at x=5, bounds.x = 5-1.2-0.3 = 3.5; moving left gives 5.3. In
            // both cases bounds.y is position.y + 0.55.
            if(velocity.x > 0) {
            	 bounds.x =position.x -bounds.width-0.3f;
                 bounds.y =(position.y+ bounds.height/2);
            }
            else {
            	bounds.x =position.x +0.3f;
                bounds.y =(position.y+ bounds.height/2);	
            }
            
        }
        
         else if (state == BIRD_STATE_RAND_FLY) { 
        	// The vertical direction is re-rolled on every update, so the bird wobbles up and
        	// down; the y clamps below force it back inside the band.
        	if(rand.nextFloat() > 0.5) {
        		velocity.y = -BIRD_Y_VELOCITY;
        	}
        	else {
        		velocity.y = BIRD_Y_VELOCITY;
        	}
        	position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            if (position.x < 0.85f) {
                velocity.x = -velocity.x;
                position.x = 0.85f;
            }
            if (position.x > 9.15f) {
                velocity.x = -velocity.x;
                position.x = 9.15f;
            }
            if (position.y < 8.45f) {
                velocity.y = BIRD_Y_VELOCITY;
                position.y = 8.45f;
            }
            if (position.y > 14.05f) {
                velocity.y = -BIRD_Y_VELOCITY;
                position.y = 14.05f;
            }
            if(velocity.x > 0) {
           	 bounds.x =position.x -bounds.width-0.3f;
                bounds.y =(position.y+ bounds.height/2);
           }
           else {
           	bounds.x =position.x +0.3f;
               bounds.y =(position.y+ bounds.height/2);	
           }
        }
        stateTime += deltaTime;

    }

    /**
     * This stops all movement and restarts stateTime for the hit state, which update leaves in
     * place.
     */
    public void hitBullet() {
        velocity.set(0, 0);
        state = BIRD_STATE_HIT;
        stateTime = 0;
    }
}

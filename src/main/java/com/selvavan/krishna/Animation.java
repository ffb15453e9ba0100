/*
 * Lets callers choose looping with an int instead of libGDX's boolean; the frames and their shared
 * duration go straight to the base class.
 */
package com.selvavan.krishna;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * libGDX's animation over atlas regions, asked for a frame with an int mode: 0 loops, any other
 * mode stops at the last frame.
 */
public class Animation extends com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> {

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}

	public TextureRegion getKeyFrame(float stateTime, int mode) {
		return getKeyFrame(stateTime, mode == 0);
	}
}

/*
 * Connects Krishna's platform callbacks to desktop behaviour and then runs the game: share copies
 * a line naming the store page to the clipboard, rate opens that page in the browser, and exit
 * asks libGDX to end the loop.
 */
package com.selvavan.krishna.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selvavan.krishna.Krishna;

/**
 * Starts Krishna in a 320x480 desktop window. The desktop has no ad service: its ad calls are a
 * stand-in that only logs the request.
 */
public class DesktopLauncher {
	static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.selvavan.krishna.android";

	public static void main(String[] args) {
		Krishna.IActivityRequestHandler handler = new Krishna.IActivityRequestHandler() {
			public void showAds(boolean show) {
				Gdx.app.log("Ads", "banner requested: " + show);
			}

			public void showInterstitialAds(boolean show) {
				Gdx.app.log("Ads", "interstitial requested: " + show);
			}

			public void showShareus() {
				Gdx.app.getClipboard().setContents("Krishna: " + STORE_URL);
			}

			public void showRateus() {
				Gdx.net.openURI(STORE_URL);
			}

			public void showExit() {
				Gdx.app.exit();
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Krishna");
		config.setWindowedMode(320, 480);
		// The Lwjgl3Application constructor runs the render loop itself and returns only after the
		// window closes, so any code after it would run only at exit.
		new Lwjgl3Application(new Krishna(handler), config);
	}
}

/*
 * Drives the whole game through its screens on a live LWJGL3 loop. The backend starts once for the
 * class, and each test posts its steps to the render thread and builds a fresh Krishna. The tests
 * check screen switches, flags, playing tracks and the handler calls that a proxy records. Assets
 * tracks, the calls list and Settings are static and shared between tests, so start() resets what
 * it can before each game.
 */
package com.selvavan.krishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Rectangle;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 1 to 9 on the real LWJGL3 backend (a hidden window; under Xvfb where there is no display).
 * Each test starts a Krishna on the render thread as the backend does, and taps a button by handing
 * the screen one frame whose input is a tap at the middle of the button's bounds.
 */
public class KrishnaTest {
	interface Step {
		void run() throws Exception;
	}

	/** The handler's calls, by name and arguments. */
	static final List<String> calls = new ArrayList<String>();
	/**
	 * Every handler method lands here and is stored as its name plus Arrays.toString of its
	 * arguments. For example, showInterstitialAds(true) becomes "showInterstitialAds[true]", and
	 * showRateus() becomes just "showRateus" because a call with no arguments passes null.
	 */
	static final Krishna.IActivityRequestHandler handler = (Krishna.IActivityRequestHandler) Proxy.newProxyInstance(
			Krishna.class.getClassLoader(), new Class<?>[] {Krishna.IActivityRequestHandler.class},
			(proxy, method, args) -> {
				calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
				return null;
			});

	@BeforeClass
	public static void startBackend() throws InterruptedException {
		CountDownLatch started = new CountDownLatch(1);
		// This thread becomes the render thread; Lwjgl3Application's constructor does not return
		// while the loop runs, so the JUnit thread cannot host it.
		Thread loop = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(320, 480);
			config.setInitialVisible(false);
			new Lwjgl3Application(new ApplicationAdapter() {
				public void create() {
					started.countDown();
				}
			}, config);
		});
		// Daemon, so the JVM can end after the tests even though the loop never stops.
		loop.setDaemon(true);
		loop.start();
		// create() runs once the window and GL context exist, so Gdx.app is set before any test
		// posts to it.
		assertTrue("the LWJGL3 backend did not start", started.await(60, TimeUnit.SECONDS));
	}

	/**
	 * Runs the step inside the render loop, where the GL context is current, and blocks the test
	 * thread until the step finishes.
	 */
	static void onRenderThread(Step step) throws Throwable {
		CompletableFuture<Void> done = new CompletableFuture<Void>();
		Gdx.app.postRunnable(() -> {
			try {
				step.run();
				done.complete(null);
			} catch (Throwable failure) {
				done.completeExceptionally(failure);
			}
		});
		try {
			done.get(60, TimeUnit.SECONDS);
		} catch (ExecutionException failure) {
			// Rethrows the step's own failure, so JUnit reports the failing assertion rather than
			// the wrapper; a stuck loop ends in a timeout after 60 seconds.
			throw failure.getCause();
		}
	}

	static Music[] tracks() {
		return new Music[] {Assets.backgroundMusic, Assets.bansuriMusic, Assets.danceMusic, Assets.chakraMusic, Assets.blessMusic};
	}

	/** A new Krishna, created as the backend creates it; the tracks of an earlier one are stopped. */
	static Krishna start() {
		// The previous game's tracks may still be playing, which would break the isPlaying checks.
		for (Music track : tracks())
			if (track != null)
				track.stop();
		calls.clear();
		Krishna game = new Krishna(handler);
		// create() is called directly because the backend's own listener is the empty adapter
		// above.
		game.create();
		return game;
	}

	/** One plain frame, so that the screen has drawn (and set its camera) as a person sees it, then the tap's frame. */
	static void tap(Krishna game, Rectangle button) {
		game.getScreen().render(0);
		Input real = Gdx.input;
		// Screen y counts down from the top of the 480-high window: a button at y 100 that is 40
		// high is tapped at screen y 480 - 100 - 20 = 360.
		int x = (int) (button.x + button.width / 2), y = (int) (480 - button.y - button.height / 2);
		// Only justTouched, getX and getY are faked; every other Input call goes to the real
		// backend.
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
				(proxy, method, args) -> method.getName().equals("justTouched") ? Boolean.TRUE
						: method.getName().equals("getX") ? x
						: method.getName().equals("getY") ? y : method.invoke(real, args));
		try {
			game.getScreen().render(0);
		} finally {
			// Restored even when render throws, so later frames and tests see the real input.
			Gdx.input = real;
		}
	}

	static MainMenuScreen play(Krishna game) {
		tap(game, ((MidScreen) game.getScreen()).buttonPlayBounds);
		return (MainMenuScreen) game.getScreen();
	}

	@Test
	public void startShowsTheMenuWithExitHiddenAndMusicPlaying() throws Throwable {
		onRenderThread(() -> {
			Krishna game = start();
			assertTrue(game.getScreen() instanceof MidScreen);
			assertTrue(game.hideExit);
			assertTrue(Assets.backgroundMusic.isPlaying());
		});
	}

	@Test
	public void playOpensTheSceneWithEverySceneAssetLoaded() throws Throwable {
		onRenderThread(() -> {
			MainMenuScreen scene = play(start());
			assertEquals(0, scene.world.krishna.state);
			// Reads every public field as static; only fields whose names start with flower may be
			// null, and no Animation may hold a null frame.
			for (Field field : Assets.class.getFields()) {
				Object value = field.get(null);
				if (!field.getName().startsWith("flower"))
					assertNotNull(field.getName(), value);
				if (value instanceof Animation)
					for (Object frame : ((Animation) value).getKeyFrames())
						assertNotNull(field.getName(), frame);
			}
		});
	}

	@Test
	public void eachModeSetsOnlyItsOwnFlagStateAndTrack() throws Throwable {
		onRenderThread(() -> {
			Krishna game = start();
			MainMenuScreen scene = play(game);
			World world = scene.world;
			// Each row holds the bounds to tap, the expected krishna state and the one track that
			// should play; row order matches the flags array below, so a flag's index equals its
			// mode's index.
			Object[][] modes = {{scene.buttonBansuriBounds, 2, Assets.bansuriMusic}, {scene.buttonDanceBounds, 4, Assets.danceMusic},
					{scene.buttonChakraBounds, 3, Assets.chakraMusic}, {scene.buttonBlessBounds, 1, Assets.blessMusic}};
			for (int mode = 0; mode < modes.length; mode++) {
				tap(game, (Rectangle) modes[mode][0]);
				assertEquals(modes[mode][1], world.krishna.state);
				boolean[] flags = {world.bansuriEnabled, world.danceEnabled, world.chakraEnabled, world.blessingEnabled};
				for (int other = 0; other < flags.length; other++)
					assertEquals(other == mode, flags[other]);
				for (Music track : tracks())
					assertEquals(track == modes[mode][2], track.isPlaying());
			}
		});
	}

	@Test
	public void interstitialIsAskedOnlyPastFortySecondsAndOnlyOnAndroid() throws Throwable {
		onRenderThread(() -> {
			Krishna game = start();
			MainMenuScreen scene = play(game);
			game.isAndroid = true;
			// 399 frames of 0.1 s add up to about 39.9 s, just under forty, so the bansuri tap
			// must not request an ad.
			for (int frame = 0; frame < 399; frame++)
				scene.render(0.1f);
			tap(game, scene.buttonBansuriBounds);
			assertEquals(Arrays.asList(), calls);
			// Two more frames pass forty seconds; the dance tap then asks once, and the chakra tap
			// right after it adds nothing.
			scene.render(0.1f);
			scene.render(0.1f);
			tap(game, scene.buttonDanceBounds);
			tap(game, scene.buttonChakraBounds);
			assertEquals(Arrays.asList("showInterstitialAds[true]"), calls);

			game.isAndroid = false;
			// Another 40.1 s with isAndroid false: the blessing tap must add no request.
			for (int frame = 0; frame < 401; frame++)
				scene.render(0.1f);
			tap(game, scene.buttonBlessBounds);
			assertEquals(1, calls.size());
		});
	}

	@Test
	public void menuButtonGoesBackToTheMenuWithExitShown() throws Throwable {
		onRenderThread(() -> {
			Krishna game = start();
			MainMenuScreen scene = play(game);
			tap(game, scene.buttonBansuriBounds);
			tap(game, scene.buttonMenuBounds);
			assertTrue(game.getScreen() instanceof MidScreen);
			assertFalse(game.hideExit);
			for (Music track : tracks())
				assertEquals(track == Assets.backgroundMusic, track.isPlaying());
		});
	}

	@Test
	public void rateShareAndExitReachThePlatformAndExitWaitsUntilShown() throws Throwable {
		onRenderThread(() -> {
			Krishna game = start();
			MidScreen menu = (MidScreen) game.getScreen();
			// hideExit is still true from start(), so this tap records nothing, and the calls then
			// hold only rate and share, in that order.
			tap(game, menu.buttonExitBounds);
			tap(game, menu.buttonRateusBounds);
			tap(game, menu.buttonShareusBounds);
			assertEquals(Arrays.asList("showRateus", "showShareus"), calls);
			assertTrue(Assets.backgroundMusic.isPlaying());

			game.hideExit = false;
			tap(game, menu.buttonExitBounds);
			assertEquals("showExit", calls.get(2));
			assertFalse(Assets.backgroundMusic.isPlaying());
		});
	}

	@Test
	public void soundSettingSavedOnPauseIsRestoredAtStartAndAnEmptyFileMeansOff() throws Throwable {
		onRenderThread(() -> {
			try {
				Krishna game = start();
				Settings.soundEnabled = false;
				// The old game's pause() is expected to save the current soundEnabled to
				// Settings.file, and the next start() to read it back over the value set here.
				game.pause();
				Settings.soundEnabled = true;
				start();
				assertFalse(Settings.soundEnabled);
				assertFalse(Assets.backgroundMusic.isPlaying());

				Settings.soundEnabled = true;
				game.pause();
				Settings.soundEnabled = false;
				start();
				assertTrue(Assets.backgroundMusic.isPlaying());

				// A zero-length settings file must read back as sound off.
				Files.write(new File(Settings.file).toPath(), new byte[0]);
				start();
				assertFalse(Settings.soundEnabled);
			} finally {
				// The file is deleted and sound turned back on even after a failure, so other
				// tests start with music.
				new File(Settings.file).delete();
				Settings.soundEnabled = true;
			}
		});
	}
}

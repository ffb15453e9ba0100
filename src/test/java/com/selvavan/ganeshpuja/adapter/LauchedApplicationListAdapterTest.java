/*
 * Builds the adapter over two entries and inflates rows from it. The tests check that each row
 * shows its entry's name and description, and that clicking the logo or the name starts a view
 * intent for that entry's store URL. They also check that a passed-in row is reused and rebound,
 * and that a logo whose bytes don't decode leaves the image empty.
 */
package com.selvavan.ganeshpuja.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.libr.libraryforotherappsdata.services.ApplicationInformation;
import com.selvavan.krishna.android.R;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Real image decoding, so that bytes that are no image give no bitmap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LauchedApplicationListAdapterTest {
	static final String FIRST_URL = "https://play.google.com/store/apps/details?id=first";
	static final String SECOND_URL = "https://play.google.com/store/apps/details?id=second";

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final FrameLayout parent = new FrameLayout(activity);

	LauchedApplicationListAdapter adapter() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 4x4 PNG, so the first logo decodes, while the second entry's three bytes decode
		// to nothing.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return new LauchedApplicationListAdapter(activity, Arrays.asList(
				new ApplicationInformation("Ganesh Puja", "Pray to Ganesh", png.toByteArray(), FIRST_URL),
				new ApplicationInformation("Shiv Puja", "Pray to Shiva", new byte[] {1, 2, 3}, SECOND_URL)));
	}

	void assertOpens(String url) {
		// Robolectric removes and returns the oldest recorded started intent, so each call checks
		// exactly one click; if the click started nothing, the intent is null and the next line
		// throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void bindsEachRowAndOpensItsPlayUrl() {
		LauchedApplicationListAdapter adapter = adapter();
		View row = adapter.getView(0, null, parent);
		TextView name = row.findViewById(R.id.appName);
		ImageView logo = row.findViewById(R.id.appLogo);
		assertEquals("Ganesh Puja", name.getText().toString());
		assertEquals("Pray to Ganesh", ((TextView) row.findViewById(R.id.appDesc)).getText().toString());
		assertNotNull(logo.getDrawable());
		logo.performClick();
		assertOpens(FIRST_URL);

		// Passing the old row back must return that same view, rebound, so the name view fetched
		// for row 0 now shows the second entry and its click opens the second URL.
		assertSame(row, adapter.getView(1, row, parent));
		assertEquals("Shiv Puja", name.getText().toString());
		name.performClick();
		assertOpens(SECOND_URL);
	}

	@Test
	public void logoThatDoesNotDecodeLeavesTheImageUnset() {
		View row = adapter().getView(1, null, parent);
		assertNull(((ImageView) row.findViewById(R.id.appLogo)).getDrawable());
	}
}

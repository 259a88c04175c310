/*
 * Taps home-screen views and checks which screen each one opens and what that screen shows.
 * MallHarness builds the started activity from its intent, and open joins the class's simple name
 * with the text that showText set, so one string covers both the target and the extras it was
 * handed.
 */
package com.zalmero.electricmall.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunshang.wcmm.R;
import com.zalmero.electricmall.dataaccess.BaseDB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTapsTest {
	@Rule
	public final MallHarness mall = new MallHarness();

	/** Taps the view and names the screen that opens, with the text it shows; null when none opens. */
	static String open(HomeActivity home, int id) throws Exception {
		home.findViewById(id).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		Activity screen = MallHarness.screen(intent);
		View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// A screen whose content is not a TextView yields just its class name, as the bottom-bar
		// screens do.
		return screen.getClass().getSimpleName() + (content instanceof TextView ? " " + ((TextView) content).getText() : "");
	}

	@Test
	public void bottomBarOpensItsScreens() throws Exception {
		HomeActivity home = mall.start();
		assertEquals("LoginActivity", open(home, R.id.load));
		// Tapping home, or a recommended slot with no item loaded, starts nothing, so open returns
		// null.
		assertNull(open(home, R.id.home));
		assertNull(open(home, R.id.imageTop1));
		assertEquals("BusinessFoldAvtivity", open(home, R.id.busFlod));
		assertEquals("MarketplaceActivity", open(home, R.id.mkPlace));
		assertEquals("ShoppeActivity", open(home, R.id.shop));
		assertEquals("MoreActivity", open(home, R.id.more));
	}

	@Test
	public void itemsOpenWithTheirIds() throws Exception {
		mall.answers.put("home", HomeActivityTest.HOME);
		HomeActivity home = mall.start();
		// The second recommended slot hands t2 as the "id" extra, and ShoppeGoodContentActivity
		// shows it.
		assertEquals("ShoppeGoodContentActivity t2", open(home, R.id.imageTop2));
		assertEquals("ActivityListActivity h1", open(home, R.id.goodsImg1));
		assertNull(open(home, R.id.goodsImg3));
	}

	@Test
	public void circleSlotOpensItsSeller() throws Exception {
		mall.answers.put("home", HomeActivityTest.HOME);
		HomeActivity home = mall.start();
		// circleImg2 hands the second brand, so the detail screen shows Zeta.
		assertEquals("BusinessFoldDetailActivity Zeta", open(home, R.id.circleImg2));
		assertNull(open(home, R.id.circleImg3));
	}

	@Test
	public void tagWritesFootprintAndOpensMarketplace() throws Exception {
		mall.answers.put("tags", "[{sId:'s1',sName:'Food',pic:'f.png'}]");
		HomeActivity home = mall.start();
		assertEquals("MarketplaceClessActivity Food s1", open(home, R.id.tpic1));
		// tpic2 has no tag loaded; it opens nothing, and the row count of one shows it writes no
		// row.
		assertNull(open(home, R.id.tpic2));
		Cursor foot = new BaseDB(home).getReadableDatabase().rawQuery("SELECT sId, sName, pic FROM foot", null);
		assertEquals(1, foot.getCount());
		foot.moveToFirst();
		assertEquals("s1 Food f.png", foot.getString(0) + " " + foot.getString(1) + " " + foot.getString(2));
	}
}

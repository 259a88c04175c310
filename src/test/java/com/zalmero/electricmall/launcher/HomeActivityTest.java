/*
 * Checks HomeActivity against MallHarness's local server. Each test puts answers by path, starts
 * the screen, waits until its progress dialogs close, then reads views, tags, drawables, dialogs,
 * toasts and timers. Paths without an answer return 404, so the tests cover both filled and empty
 * blocks.
 */
package com.zalmero.electricmall.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunshang.wcmm.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * Two hot items and two brands, each with an empty gPic, leave the third hot and circle slots
	 * unfilled; fields left out come back as empty strings.
	 */
	static final String HOME = "{tuijianList:[{id:'t1',title:'Tea'},{id:'t2',title:'Rice'},{id:'t3',title:'Salt'},{id:'t4',title:'Oil'}],"
			+ "hotList:[{id:'h1',title:'Fan',adv_url:'cool'},{id:'h2',title:'Lamp',adv_url:'bright'}],"
			+ "circleList:[{bId:'b1',brandName:'Acme',gPic:''},{bId:'b2',brandName:'Zeta',gPic:''}],"
			+ "advertList:[{id:'a1'},{id:'a2'}]}";
	@Rule
	public final MallHarness mall = new MallHarness();

	static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithTitleAndProgressWhileTasksRun() throws Exception {
		HomeActivity home = mall.start();
		assertEquals(home.getString(com.framework.R.string.app_name), text(home, R.id.head_title));
		// Three progress dialogs are shown, one per flagged task, and none is still showing after
		// start, because onPostExecute dismisses each as its task ends.
		assertEquals(3, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog).count());
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()));
	}

	@Test
	public void showsHomeBlocks() throws Exception {
		mall.answers.put("home", HOME);
		HomeActivity home = mall.start();
		assertEquals("t3", home.findViewById(R.id.imageTop3).getTag());
		assertEquals("Salt", text(home, R.id.TextTop3));
		assertEquals("h2", home.findViewById(R.id.goodsImg2).getTag());
		assertNull(home.findViewById(R.id.goodsImg3).getTag());
		assertEquals("Zeta", text(home, R.id.circleTv2));
		assertEquals("", text(home, R.id.circleTv3));
		for (int slot : new int[] { R.id.circleImg1, R.id.circleImg2 }) {
			// An empty gPic makes FinalBitmap keep the loading image, which must be R.drawable.zw.
			assertEquals(R.drawable.zw, shadowOf(((ImageView) home.findViewById(slot)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(R.drawable.app_panel_pic_icon, shadowOf(((ImageView) home.findViewById(R.id.imageTitle2)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void fillsUpToSixTagsInOrder() throws Exception {
		mall.answers.put("tags", "[{sId:'s1',sName:'Food'},{sId:'s2',sName:'Toys'}]");
		HomeActivity home = mall.start();
		// The request asks for six tags although only two come back, so slot 3 keeps empty text
		// and no tag.
		assertTrue(mall.asked.contains("tags?num=6"));
		assertEquals("Toys", text(home, R.id.text2));
		assertEquals("s2", home.findViewById(R.id.tpic2).getTag());
		assertEquals("", text(home, R.id.text3));
		assertNull(home.findViewById(R.id.tpic3).getTag());
	}

	@Test
	public void carouselsTurnEveryFiveSecondsUntilDestroyed() throws Exception {
		mall.answers.put("home", HOME);
		HomeActivity home = mall.start();
		// With 5.5 s of real time, one 5-second turn moves the hot carousel from h1 to h2. The
		// title and description follow h2, and the dots swap pic14 and pic15.
		MallHarness.pass(5500);
		assertEquals(View.GONE, home.findViewById(R.id.goodsImg1).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.goodsImg2).getVisibility());
		assertEquals("Lamp", text(home, R.id.gtitle));
		assertEquals("bright", text(home, R.id.gdescript));
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageTitle2).getVisibility());
		assertEquals(R.drawable.pic14, shadowOf(home.findViewById(R.id.dian2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.pic15, shadowOf(home.findViewById(R.id.dian1).getBackground()).getCreatedFromResId());
		// With two items a second turn would bring goodsImg1 back, so its staying GONE shows the
		// destroyed instance's timer stopped.
		home.recreate();
		MallHarness.pass(5500);
		assertEquals(View.GONE, home.findViewById(R.id.goodsImg1).getVisibility());
	}

	@Test
	public void noCarouselForAScreenDestroyedWhileLoading() throws Exception {
		mall.answers.put("home", HOME);
		HomeActivity home;
		// Holding the asked lock blocks the server handler, so the home answer arrives only after
		// the screen is destroyed and must start no carousel.
		synchronized (mall.asked) {
			home = Robolectric.buildActivity(HomeActivity.class).setup().destroy().get();
		}
		MallHarness.pass(5500);
		assertEquals(View.VISIBLE, home.findViewById(R.id.goodsImg1).getVisibility());
	}

	@Test
	public void newVersionOffersTheApk() throws Exception {
		mall.answers.put("version", "9.9.9,http://127.0.0.1/new.apk");
		HomeActivity home = mall.start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("升级提醒", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// pass(0) still idles the main looper once, so the work posted by the click runs before
		// the started intent is read.
		MallHarness.pass(0);
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/new.apk", view.getDataString());
	}

	@Test
	public void noOfferForTheSameVersionOrAfterNo() throws Exception {
		mall.answers.put("version", "9.9.9,http://127.0.0.1/new.apk");
		HomeActivity home = mall.start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		MallHarness.pass(0);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
		// An answer with the installed versionName must bring neither a dialog nor a toast.
		mall.answers.put("version", home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName + ",x.apk");
		mall.start();
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noVersionAnswerShowsFailureToast() throws Exception {
		// With no version answer the server returns 404 and the task result is null, which the
		// screen reports as this toast.
		mall.start();
		assertEquals("亲，版本获取失败了！", ShadowToast.getTextOfLatestToast());
	}
}

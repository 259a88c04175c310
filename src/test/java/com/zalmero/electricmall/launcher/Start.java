package com.zalmero.electricmall.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, with Robolectric as its host: starts the manifest's launcher activity against the
 * mall server that server_url names, lets its tasks end and, given -Dseconds, its carousels turn,
 * then performs each of -Dtaps (a view id name, or a dialog button's word) and prints what the
 * screen shows and what each tap opens. Left out of the test run; the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity home = MallHarness.screen(launch);
		MallHarness.settle();
		MallHarness.pass(1000 * Long.getLong("seconds", 0));
		print(home);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof AlertDialog) {
				System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (String tap : System.getProperty("taps", "").split("[ ,]+")) {
			if (tap.isEmpty()) {
				continue;
			}
			System.out.println("\n> tap " + tap);
			int id = home.getResources().getIdentifier(tap, "id", home.getPackageName());
			if (id != 0) {
				home.findViewById(id).performClick();
			} else {
				for (Dialog dialog : ShadowDialog.getShownDialogs()) {
					for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
						if (dialog.isShowing() && dialog instanceof AlertDialog
								&& tap.contentEquals(((AlertDialog) dialog).getButton(which).getText())) {
							((AlertDialog) dialog).getButton(which).performClick();
						}
					}
				}
			}
			MallHarness.pass(0);
			Intent opened = shadowOf(home).getNextStartedActivity();
			if (opened == null) {
				System.out.println("opens nothing");
			} else if (opened.getComponent() == null) {
				System.out.println("leaves the app: " + opened.getAction() + " " + opened.getData());
			} else {
				System.out.println("opens " + opened.getComponent().getShortClassName() + ", handed " + opened.getExtras());
				print(MallHarness.screen(opened));
			}
		}
	}

	static void print(Activity screen) {
		System.out.println("== " + screen.getTitle());
		print(screen.findViewById(android.R.id.content));
	}

	static void print(View view) {
		String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
		if (view instanceof TextView) {
			System.out.println(name + ((TextView) view).getText());
		} else if (view instanceof ImageView && view.isShown()) {
			System.out.println(name + "shown" + (view.getTag() == null ? "" : ", tag " + view.getTag()));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

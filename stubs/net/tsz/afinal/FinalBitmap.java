/*
 * Stand-in for afinal's FinalBitmap, which no registry serves: only the members the app calls.
 * display shows the loading image, downloads the URL off the UI thread and sets the decoded
 * bitmap on the ImageView on the UI thread; an empty or failing URL leaves the loading image.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FinalBitmap {
	private final Handler ui = new Handler(Looper.getMainLooper());
	private int loadingImage;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void display(View view, final String url) {
		final ImageView image = (ImageView) view;
		image.setImageResource(loadingImage);
		if (url == null || url.isEmpty()) {
			return;
		}
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					ui.post(() -> image.setImageBitmap(bitmap));
				}
			} catch (IOException e) {
				// the loading image stays
			}
		}).start();
	}
}

package com.zalmero.electricmall.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yunshang.wcmm.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** For the tests and the start: a mall server on the configured port, screens, and time for tasks and timers. */
class MallHarness extends ExternalResource {
	/** Answers by path ("home", "tags", "version"); a path without one answers 404. */
	final Map<String, String> answers = new HashMap<String, String>();
	final List<String> asked = new ArrayList<String>();
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		URI uri = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", exchange -> {
			synchronized (asked) {
				asked.add(exchange.getRequestURI().toString().substring(1));
			}
			String answer = answers.get(exchange.getRequestURI().getPath().substring(1));
			byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	HomeActivity start() throws Exception {
		HomeActivity home = (HomeActivity) screen(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		settle();
		return home;
	}

	/** Builds the screen that intent starts. */
	static Activity screen(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Lets the main looper run until no progress dialog is up. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 250 && ShadowDialog.getShownDialogs().stream()
				.anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()); i++) {
			pass(20);
		}
	}

	/** Lets the main looper run for millis of real time. */
	static void pass(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}

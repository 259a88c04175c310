package com.framework.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A piece of work with an id: execute runs doInBackground off the UI thread and hands its result
 * to the listener's onPostExecute on the UI thread.
 */
public abstract class Task<Params, Progress> {
	public interface Listener {
		void onPostExecute(Task<?, ?> task, Object[] result);
	}

	protected final Context context;
	private final Listener listener;
	private int id;

	public Task(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@SafeVarargs
	public final void execute(final Params... params) {
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Object[] result = doInBackground(params);
			ui.post(() -> listener.onPostExecute(this, result));
		}).start();
	}

	protected abstract Object[] doInBackground(Params[] params);
}

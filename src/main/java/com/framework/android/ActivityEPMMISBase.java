package com.framework.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.framework.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: the click listener of their views and the listener of their tasks.
 * A task added while progressDialogFlag is set keeps a progress dialog up until it ends.
 */
public class ActivityEPMMISBase extends Activity implements View.OnClickListener, Task.Listener {
	protected boolean progressDialogFlag;
	private final Map<Task<?, ?>, ProgressDialog> tasks = new HashMap<Task<?, ?>, ProgressDialog>();

	public void addTask(Task<?, ?> task) {
		tasks.put(task, progressDialogFlag ? ProgressDialog.show(this, null, getString(R.string.loading)) : null);
		progressDialogFlag = false;
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		ProgressDialog dialog = tasks.remove(task);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
	}

	/** Shows text as the whole screen. */
	protected void showText(CharSequence text) {
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}

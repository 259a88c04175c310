/*
 * Reads text from server_url plus a path on the task's thread and turns it into the result array
 * chosen by the task id. get reads the whole body as UTF-8, and list maps each object of a JSON
 * array through an entity constructor. Network or parse failures, and any other id, give a null
 * result instead of an array.
 */
package com.zalmero.electricmall.task;

import android.content.Context;

import com.framework.android.Task;
import com.yunshang.wcmm.R;
import com.zalmero.electricmall.entity.CommonEntity;
import com.zalmero.electricmall.entity.MallSearchList;
import com.zalmero.electricmall.entity.TClassify;
import com.zalmero.electricmall.entity.TFoldSeller;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the mall server (R.string.server_url) by the task's id: 1019 the home blocks, 1000 the
 * tags (params[0] of them), 1023 the version text. The result is null when no answer came.
 */
public class BaseTask extends Task<String, Void> {

	public BaseTask(Context context, Listener listener) {
		super(context, listener);
	}

	@Override
	protected Object[] doInBackground(String[] params) {
		try {
			switch (getId()) {
			case 1019:
				// A missing block key makes optJSONArray return null, which list turns into an
				// empty list, so a partial answer still builds a MallSearchList.
				JSONObject home = new JSONObject(get("home"));
				return new Object[] { new MallSearchList(
						list(home.optJSONArray("tuijianList"), CommonEntity::new),
						list(home.optJSONArray("hotList"), CommonEntity::new),
						list(home.optJSONArray("circleList"), TFoldSeller::new),
						list(home.optJSONArray("advertList"), CommonEntity::new)) };
			case 1000:
				return new Object[] { list(new JSONArray(get("tags?num=" + params[0])), TClassify::new) };
			case 1023:
				return new Object[] { get("version") };
			default:
				return null;
			}
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	private String get(String path) throws IOException {
		// A 404 answer makes openStream throw IOException, which doInBackground turns into a null
		// result.
		try (InputStream in = new URL(context.getString(R.string.server_url) + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static <T> ArrayList<T> list(JSONArray array, Function<JSONObject, T> item) throws JSONException {
		ArrayList<T> list = new ArrayList<T>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(item.apply(array.getJSONObject(i)));
		}
		return list;
	}
}

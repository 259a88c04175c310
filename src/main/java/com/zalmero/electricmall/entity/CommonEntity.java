/*
 * Holds one home-block item read from a JSON object; optString gives an empty string for a missing
 * key, so no field is ever null.
 */
package com.zalmero.electricmall.entity;

import org.json.JSONObject;

/** An item of the home blocks: recommended, hot or headline advert. */
public class CommonEntity {
	private final String id, title, img_small, adv_url;

	public CommonEntity(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		img_small = json.optString("img_small");
		adv_url = json.optString("adv_url");
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg_small() {
		return img_small;
	}

	public String getAdv_url() {
		return adv_url;
	}
}

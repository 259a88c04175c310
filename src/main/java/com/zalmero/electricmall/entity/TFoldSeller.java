/*
 * One shopping-circle brand read from JSON, with missing keys as empty strings; Serializable lets
 * BusinessFoldDetailActivity receive it as the "TFoldSeller" extra.
 */
package com.zalmero.electricmall.entity;

import java.io.Serializable;

import org.json.JSONObject;

/** A brand of the shopping circle. */
public class TFoldSeller implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String bId, brandName, gPic;

	public TFoldSeller(JSONObject json) {
		bId = json.optString("bId");
		brandName = json.optString("brandName");
		gPic = json.optString("gPic");
	}

	public String getbId() {
		return bId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getgPic() {
		return gPic;
	}
}

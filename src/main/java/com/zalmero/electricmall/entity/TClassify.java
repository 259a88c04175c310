/*
 * One home tag read from JSON; a missing sId, sName or pic becomes an empty string, and
 * BaseDB.insertFoot stores all three.
 */
package com.zalmero.electricmall.entity;

import org.json.JSONObject;

/** A tag of the home screen. */
public class TClassify {
	private final String sId, sName, pic;

	public TClassify(JSONObject json) {
		sId = json.optString("sId");
		sName = json.optString("sName");
		pic = json.optString("pic");
	}

	public String getsId() {
		return sId;
	}

	public String getsName() {
		return sName;
	}

	public String getPic() {
		return pic;
	}
}

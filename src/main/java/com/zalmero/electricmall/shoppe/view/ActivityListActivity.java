package com.zalmero.electricmall.shoppe.view;

import android.os.Bundle;

import com.framework.android.ActivityEPMMISBase;

/** The activity of a hot item: shows the item id it was handed. */
public class ActivityListActivity extends ActivityEPMMISBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getIntent().getStringExtra("id"));
	}
}

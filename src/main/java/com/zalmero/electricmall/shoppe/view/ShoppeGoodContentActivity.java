package com.zalmero.electricmall.shoppe.view;

import android.os.Bundle;

import com.framework.android.ActivityEPMMISBase;

/** A recommended good: shows the item id it was handed. */
public class ShoppeGoodContentActivity extends ActivityEPMMISBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getIntent().getStringExtra("id"));
	}
}

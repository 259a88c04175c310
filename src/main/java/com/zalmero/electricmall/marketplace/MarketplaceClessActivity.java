package com.zalmero.electricmall.marketplace;

import android.os.Bundle;

import com.framework.android.ActivityEPMMISBase;

/** A tag of the marketplace: shows the title and id it was handed. */
public class MarketplaceClessActivity extends ActivityEPMMISBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(getIntent().getStringExtra("MARKETPLACE_TITLE") + " " + getIntent().getStringExtra("MARKETPLACE_ID"));
	}
}

package com.zalmero.electricmall.businessfold.view;

import android.os.Bundle;

import com.framework.android.ActivityEPMMISBase;
import com.zalmero.electricmall.entity.TFoldSeller;

/** A shopping-circle brand: shows the brand name of the seller it was handed. */
public class BusinessFoldDetailActivity extends ActivityEPMMISBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showText(((TFoldSeller) getIntent().getSerializableExtra("TFoldSeller")).getBrandName());
	}
}

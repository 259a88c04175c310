package com.zalmero.electricmall.businessfold.view;

import com.framework.android.ActivityEPMMISBase;

/** The business circle screen. */
public class BusinessFoldAvtivity extends ActivityEPMMISBase {
}

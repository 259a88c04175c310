package com.zalmero.electricmall.shoppe.view;

import com.framework.android.ActivityEPMMISBase;

/** The shop screen. */
public class ShoppeActivity extends ActivityEPMMISBase {
}

package com.zalmero.electricmall.marketplace;

import com.framework.android.ActivityEPMMISBase;

/** The marketplace screen. */
public class MarketplaceActivity extends ActivityEPMMISBase {
}

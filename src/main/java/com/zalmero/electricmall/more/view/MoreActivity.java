package com.zalmero.electricmall.more.view;

import com.framework.android.ActivityEPMMISBase;

/** The more screen. */
public class MoreActivity extends ActivityEPMMISBase {
}

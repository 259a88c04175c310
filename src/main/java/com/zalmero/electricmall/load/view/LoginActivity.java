package com.zalmero.electricmall.load.view;

import com.framework.android.ActivityEPMMISBase;

/** The login screen. */
public class LoginActivity extends ActivityEPMMISBase {
}

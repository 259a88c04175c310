package com.zalmero.electricmall;

import android.app.Application;

/** The mall app's Application. */
public class WSQApplication extends Application {
}

// Stand-in for the app framework (outside code no registry serves): the framework's base activity.
package com.alipay.mobile.framework.app.ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}

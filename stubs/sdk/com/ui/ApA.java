// Stand-in for the maker ad SDK's ApA activity; the app only tests activities against it with instanceof.
package com.ui;

import android.app.Activity;

public class ApA extends Activity {
}

// Stand-in for the maker ad SDK's LpA activity; the app only tests activities against it with instanceof.
package com.ui;

import android.app.Activity;

public class LpA extends Activity {
}

// Stand-in for the maker ad SDK's CAct activity; the app only tests activities against it with instanceof.
package com.ui;

import android.app.Activity;

public class CAct extends Activity {
}

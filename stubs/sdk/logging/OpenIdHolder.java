// Stand-in for the maker SDK's logging.OpenIdHolder: writes a debug line to the Android log.
package logging;

import android.util.Log;

public class OpenIdHolder {

    public static void d(String msg) {
        Log.d("OpenId", msg);
    }
}

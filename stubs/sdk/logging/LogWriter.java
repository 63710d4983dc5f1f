// Stand-in for the maker SDK's LogWriter: writes to the Android log.
package logging;

import android.util.Log;

public class LogWriter {

    public static int println(int priority, String tag, String msg) {
        return Log.println(priority, tag, msg);
    }
}

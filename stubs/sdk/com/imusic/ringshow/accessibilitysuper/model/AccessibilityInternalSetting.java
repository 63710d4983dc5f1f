// Stand-in for the imusic accessibility library's AccessibilityInternalSetting: the settings an accessibility session starts with.
package com.imusic.ringshow.accessibilitysuper.model;

public class AccessibilityInternalSetting {
}

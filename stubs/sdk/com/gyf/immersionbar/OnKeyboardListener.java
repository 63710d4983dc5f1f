// Stand-in for gyf ImmersionBar's OnKeyboardListener: told when the soft keyboard opens or closes.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}

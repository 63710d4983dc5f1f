// Stand-in for the GroMore (bytedance msdk) ad SDK: the answers of the "not interested" dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}

// Stand-in for the GroMore (bytedance msdk) ad SDK: the "not interested" dialog of a native ad.
package com.bytedance.msdk.api.v2;

public interface GMAdDislike {
    void setDislikeCallback(GMDislikeCallback callback);

    void showDislikeDialog();
}

// Stand-in for the GroMore (bytedance msdk) ad SDK: a loaded native ad (none ever loads here).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

import java.util.List;

public interface GMNativeAd {
    void destroy();

    String getTitle();

    String getDescription();

    String getActionText();

    int getInteractionType();

    int getAdImageMode();

    List<String> getImageList();

    String getImageUrl();

    String getIconUrl();

    boolean hasDislike();

    GMAdDislike getDislikeDialog(Activity activity);

    GMAdEcpmInfo getShowEcpm();

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder);
}

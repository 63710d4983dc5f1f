// Stand-in for the GroMore (bytedance msdk) ad SDK: the price information of a shown ad.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final String requestId;

    public GMAdEcpmInfo(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}

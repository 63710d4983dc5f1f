// Stand-in for the Kuaishou (kwad) ad SDK: what one ad request asks for.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    public int adNum;
    public int width;
    public int height;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}

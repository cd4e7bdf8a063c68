package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's play options (an ad service that no registry serves): built
 * as KjRewardVideoAD does for landscape screens; the stand-in's blank ad fills any screen alike.
 */
public class KsVideoPlayConfig {

    public static class Builder {

        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}

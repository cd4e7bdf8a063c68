package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's ad request (an ad service that no registry serves): built
 * with the numeric ad position id; the stand-in fills every position alike, so it keeps none.
 */
public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}

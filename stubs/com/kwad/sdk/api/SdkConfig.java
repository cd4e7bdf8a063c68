package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's start configuration (an ad service that no registry
 * serves): built with the app id, as AdCenter.initKSSDK does; the stand-in serves every app id
 * alike, so it keeps none.
 */
public class SdkConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}

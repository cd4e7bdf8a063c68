package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (bytedance openadsdk) SDK's start configuration (an ad service that no
 * registry serves): built with the app id, as AdCenter.buildConfig does; the stand-in serves
 * every app id alike, so it keeps none.
 */
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

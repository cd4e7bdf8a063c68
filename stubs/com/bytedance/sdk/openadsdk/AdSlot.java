package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (bytedance openadsdk) SDK's ad request (an ad service that no registry
 * serves): built with the slot's code id; the stand-in fills every slot alike, so it keeps none.
 */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}

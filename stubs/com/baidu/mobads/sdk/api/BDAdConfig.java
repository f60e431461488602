// Stand-in for Baidu Mobads' BDAdConfig (ad network, vendor SDK, not served): no ad service here, init does nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private BDAdConfig() {
    }

    public void init() {
    }

    public static final class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}

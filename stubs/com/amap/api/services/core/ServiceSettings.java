// Stand-in for AMap search's ServiceSettings (com.amap.api.services.core, not served): the privacy consent the SDK
// asks for; the local stand-ins send nothing anywhere, so it is not needed.
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }
}

// Stand-in for AppBrain's interstitial; no ad server is reachable, so it shows only when fill is set.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ab {
    public static final int ERROR_NO_FILL = 1;
    public static volatile boolean fill;
    private ad listener;

    public static ab a() {
        return new ab();
    }

    public ab a(ad interstitialListener) {
        listener = interstitialListener;
        return this;
    }

    public boolean b(Context context) {
        boolean shown = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.a();
                listener.a(false);
            } else {
                listener.a(ERROR_NO_FILL);
            }
        });
        return shown;
    }
}

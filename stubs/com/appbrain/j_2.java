// Stand-in for AppBrain's start; there is no AppBrain service here to start.
package com.appbrain;

import android.content.Context;

public final class j_2 {
    public static void a(Context context) {
    }
}

// Stand-in for AppBrain's interstitial listener: c() loaded, a() presented, a(boolean) dismissed, a(int) failed, b() clicked.
package com.appbrain;

public interface ad {
    void c();

    void a();

    void a(boolean clicked);

    void a(int error);

    void b();
}

// Stand-in for Unity services, naming its errors.
package com.unity3d.services;

public final class UnityServices {
    public enum UnityServicesError {
        INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL
    }
}

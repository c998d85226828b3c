package com.startapp.android.publish;

/**
 * Stand-in for the StartApp SDK's ad type (stubs/: the ad network is not rebuilt).
 */
public interface Ad {
}

package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK's revenue listener: told once for each shown ad what it earned.
 */
public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}

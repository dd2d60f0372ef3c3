package com.anythink.core.api;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the AnyThink ad SDK's impression info: the placement the ad was loaded for, an id
 * for this showing (placement-sequence number) and what it earned, the ad's eCPM / 1000 (one
 * impression).
 */
public class ATAdInfo {
    private static final AtomicInteger SHOWS = new AtomicInteger();

    private final String networkPlacementId;
    private final String showId;
    private final double ecpm;

    public ATAdInfo(String networkPlacementId, double ecpm) {
        this.networkPlacementId = networkPlacementId;
        this.showId = networkPlacementId + "-" + SHOWS.incrementAndGet();
        this.ecpm = ecpm;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getShowId() {
        return showId;
    }

    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }
}

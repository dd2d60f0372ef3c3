package com.anythink.core.api;

/**
 * Stand-in for the AnyThink ad SDK's download-confirm info. The stand-in ads offer no downloads,
 * so none is ever made.
 */
public class ATNetworkConfirmInfo {
}

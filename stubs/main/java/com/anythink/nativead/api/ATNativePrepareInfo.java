package com.anythink.nativead.api;

/**
 * Stand-in for the AnyThink ad SDK's prepare info, which names the views of a self-rendered ad.
 * The stand-in ads draw their own label, so it carries nothing.
 */
public class ATNativePrepareInfo {
}

package com.bytedance.vcloud.preload;

/**
 * Stand-in for the ByteDance video preload module's MediaLoadTask: the task a MediaLoadAction
 * carries (only its toString is used).
 */
public class MediaLoadTask {
}

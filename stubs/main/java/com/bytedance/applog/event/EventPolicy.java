package com.bytedance.applog.event;

/**
 * Stand-in for the ByteDance AppLog SDK's EventPolicy type, which EventPolicyProvider returns.
 */
public class EventPolicy {
}

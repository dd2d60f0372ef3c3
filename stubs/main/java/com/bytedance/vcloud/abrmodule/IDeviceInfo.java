package com.bytedance.vcloud.abrmodule;

/**
 * Stand-in for the ByteDance video ABR module's IDeviceInfo type, which AbrController's signatures name.
 */
public interface IDeviceInfo {
}

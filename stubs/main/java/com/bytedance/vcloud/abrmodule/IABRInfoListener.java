package com.bytedance.vcloud.abrmodule;

/**
 * Stand-in for the ByteDance video ABR module's IABRInfoListener type, which AbrController's signatures name.
 */
public interface IABRInfoListener {
}

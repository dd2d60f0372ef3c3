package com.bytedance.vcloud.abrmodule;

/**
 * Stand-in for the ByteDance video ABR module's ABRResult type, which AbrController's signatures
 * name.
 */
public class ABRResult {
}

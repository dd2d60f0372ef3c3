/*
 * Holds four xml resource handles, file_paths, gdt_file_path, meishu_file_path and
 * network_security_config, as constant ints.
 */
package com.work.game;

public final class R$xml {
    public static final int file_paths = 2131951620;
    public static final int gdt_file_path = 2131951621;
    public static final int meishu_file_path = 2131951623;
    public static final int network_security_config = 2131951624;

    public R$xml() {
    }
}

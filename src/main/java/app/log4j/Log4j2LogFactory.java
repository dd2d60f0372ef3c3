/*
 * Hutool log factory named "Log4j2" that builds Log4j2-backed loggers by name or by class, and
 * checks in its constructor that LogManager can be loaded.
 */
package app.log4j;

import cn.hutool.log.dialect.log4j2.Log4j2Log;

import org.apache.logging.log4j.LogManager;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

public class Log4j2LogFactory extends LogFactory {
    public Log4j2LogFactory() {
        super("Log4j2");
        // 检查运行环境
        checkLogExist(LogManager.class);
    }

    @Override
    public Log createLog(String name) {
        return new Log4j2Log(name);
    }

    @Override
    public Log createLog(Class<?> clazz) {
        return new Log4j2Log(clazz);
    }
}

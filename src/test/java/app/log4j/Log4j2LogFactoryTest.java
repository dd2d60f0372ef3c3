/*
 * Checks that Log4j2LogFactory makes Hutool logs named after the given class or string, with the
 * error level enabled, and that logging an error through one does not throw.
 */
package app.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.junit.Test;

public class Log4j2LogFactoryTest {

    @Test
    public void createsWorkingHutoolLogs() {
        LogFactory factory = new Log4j2LogFactory();
        Log byClass = factory.createLog(Log4j2LogFactoryTest.class);
        Log byName = factory.createLog("named");

        assertEquals(Log4j2LogFactoryTest.class.getName(), byClass.getName());
        assertEquals("named", byName.getName());
        assertTrue(byClass.isErrorEnabled());
        byClass.error("logged through Log4j2");
    }
}

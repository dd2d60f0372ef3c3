/*
 * Checks that AnnotationUtil finds RuntimeMarker on a class that carries it only through the
 * Composed meta-annotation, and that it treats String and a null element as unannotated.
 */
package app.annotation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.Test;

public class AnnotationUtilTest {

    /**
     * Runtime retention is needed so that reflection can see Composed on Marked.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @RuntimeMarker
    @interface Composed {
    }

    @Composed
    static class Marked {
    }

    @Test
    public void findsAnAnnotationThroughAMetaAnnotation() {
        assertNotNull(AnnotationUtil.getAnnotation(Marked.class, RuntimeMarker.class));
        assertFalse(AnnotationUtil.isAnnotationPresent(String.class, RuntimeMarker.class));
    }

    @Test
    public void aNullElementHasNoAnnotation() {
        assertNull(AnnotationUtil.getAnnotation(null, RuntimeMarker.class));
    }
}

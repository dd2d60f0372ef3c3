/*
 * Checks that SimpleResource throws NullPointerException for a null value and that
 * IdentityTransformation returns the same resource it was given.
 */
package app.image;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;

public class ImageTest {

    @Test(expected = NullPointerException.class)
    public void simpleResourceRefusesNull() {
        // The empty braces make an anonymous subclass.
        new SimpleResource<String>(null) {
        };
    }

    @Test
    public void identityTransformationReturnsItsInput() {
        Resource<String> resource = new SimpleResource<String>("pixels") {
        };
        assertSame(resource, IdentityTransformation.getInstance().transform(null, resource, 10, 10));
    }
}

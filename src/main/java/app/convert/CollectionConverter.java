/*
 * Turns a value into a collection whose class and element type come from reflected Types, then
 * passes that result and a caller's collection to AdValidator.fill. The one-argument constructor
 * takes the element type from the collection type's type argument, and convert is the Hutool
 * Converter entry point that delegates to convertInto.
 */
package app.convert;

import cn.hutool.core.collection.CollUtil;

import java.lang.reflect.Type;
import java.util.Collection;

import cn.hutool.core.convert.Converter;

import util.AdValidator;
import cn.hutool.core.util.TypeUtil;

public class CollectionConverter implements Converter {

    public final Type collectionType;

    public final Type elementType;

    public CollectionConverter(Type collectionType) {
        this(collectionType, TypeUtil.getTypeArgument(collectionType));
    }

    public CollectionConverter(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    public Collection<?> toCollection(Object value) {
        // Hutool creates an instance of the raw collection class and adds each element converted
        // to elementType, so a String array {"1","2"} with Integer elements gives [1, 2].
        return CollUtil.addAll(CollUtil.create(TypeUtil.getClass(this.collectionType)), value, this.elementType);
    }

    public Collection<?> convertInto(Object source, Collection<?> targetCollection) {
        return AdValidator.fill(toCollection(source), targetCollection);
    }

    @Override
    public Object convert(Object source, Object targetCollection) {
        // Any target that is not a Collection fails this cast with ClassCastException.
        return convertInto(source, (Collection)targetCollection);
    }
}

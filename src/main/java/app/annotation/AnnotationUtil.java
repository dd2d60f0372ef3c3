package app.annotation;

import cn.hutool.core.annotation.CombinationAnnotationElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public abstract class AnnotationUtil {
    /**
     * 获得注解，同时支持组合注解查找
     *
     * @param <T>                      注解类型
     * @param annotationEle            {@link AnnotatedElement}
     * @param annotationType           注解类
     * @return 注解对象
     */
    public static <T extends Annotation> T getAnnotation(AnnotatedElement annotationEle, Class<T> annotationType) {
        // A null element yields null. Otherwise the lookup goes through a combination element, so
        // annotations reached through meta-annotations are found as well.
        return (null == annotationEle)? null : getCombinationElement(annotationEle).getAnnotation(annotationType);
    }

    /**
     * 是否存在注解
     *
     * @param annotationEle   {@link AnnotatedElement}
     * @param annType         注解类
     * @return {@code true} 表示存在该注解
     */
    public static boolean isAnnotationPresent(AnnotatedElement annotationEle, Class<? extends Annotation> annType) {
        // A null element counts as absent, because getAnnotation returns null for it.
        return (getAnnotation(annotationEle, annType) != null);
    }

    /**
     * 获得组合注解元素对象
     *
     * @param annotationEle {@link AnnotatedElement}
     * @return 获得 {@link CombinationAnnotationElement} 对象
     */
    public static CombinationAnnotationElement getCombinationElement(AnnotatedElement annotationEle) {
        // An element that is already a combination element is reused, not wrapped again.
        return (annotationEle instanceof CombinationAnnotationElement)?
                (CombinationAnnotationElement) annotationEle : new CombinationAnnotationElement(annotationEle);
    }
}

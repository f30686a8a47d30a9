package com.zenvavia.common.aspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Helpers for the aspects of this package.
 */
class AspectJUtil {

    /**
     * The annotation of the given type on the intercepted method, or null.
     */
    static <T extends Annotation> T getMethodAnnotation(ProceedingJoinPoint joinPoint, Class<T> clazz) {
        return ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(clazz);
    }
}

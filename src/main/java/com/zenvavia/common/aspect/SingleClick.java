package com.zenvavia.common.aspect;

import android.support.annotation.IntRange;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * *利用AspectJ 进行AOP编程
 * *
 * * @Pointcut - 注解定义切点
 * * @After / @Before / @AfterReturning /@AfterThrowing / @Around 注解表示拦截方法执行在哪个时间点
 * * @Aspect 此类为切面类
 * *
 * *   @SingleClick注解用于在短时间内只允许被点击一次，默认1s，注解方法参数必须包含一个View。
 * *
 * *   @Retention(RetentionPolicy.RUNTIME)表示注解保留到运行时，可通过反射读取
 * */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * Milliseconds between accepted clicks. With 0, only a second click within the same
     * millisecond is dropped.
     */
    @IntRange(from = 0)
    long duration() default 1000;
}

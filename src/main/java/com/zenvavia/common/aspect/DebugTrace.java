package com.zenvavia.common.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * * 利用AspectJ 进行AOP编程
 * *
 * * @Pointcut - 注解定义切点，execution 表示此方法在执行过程中进行拦截
 * *            * 匹配所有的返回值类型
 * *            .. 匹配所有的参数类型
 * * @After / @Before / @AfterReturning /@AfterThrowing / @Around 注解表示拦截方法执行在哪个时间点
 * * @Aspect 此类为切面类
 * *
 * * @DebugTrace 可用于方法和构造器，@Retention(RetentionPolicy.CLASS)表示注解保留在class文件中，运行时不可见
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DebugTrace {

}

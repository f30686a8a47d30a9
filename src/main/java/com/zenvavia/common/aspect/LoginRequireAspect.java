package com.zenvavia.common.aspect;

import org.aspectj.lang.annotation.Aspect;

/**
 * *利用AspectJ 进行AOP编程
 * *
 * * @Aspect 此类为切面类
 */
@Aspect
public class LoginRequireAspect {
}

/*
 * Wraps every method annotated with SingleClick and drops calls that come too soon after the last
 * accepted call for the same View. The last accepted time is kept as a tag on the View, so each
 * View is throttled on its own, while the allowed gap is copied from the annotation into a shared
 * static field on every call. A method with no non-null View argument throws
 * IllegalArgumentException instead of running.
 */
package com.zenvavia.common.aspect;

import android.view.View;

import com.zenvavia.common.R;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * * 利用AspectJ 进行AOP编程
 * *
 * * @Pointcut - 注解定义切点
 * * @After / @Before / @AfterReturning /@AfterThrowing / @Around 注解表示拦截方法执行在哪个时间点
 * * @Aspect 此类为切面类
 * *
 * *   @SingleClick使用某些操作在一段时间内只允许被点击一次，此注解放在onClick方法上或其他使用的方法上
 * * 通过此注解判断，如果在指定时间内多次点击可以直接返回，避免了程序进入onClick方法。
 * *
 */
@Aspect
public class SingleClickAspect {
    /**
     * Resource id used only as the tag key under which a View's last accepted click time, in epoch
     * milliseconds, is stored.
     */
    private static final int TAG_TIME = R.id.above;
    private static long MIN_CLICK_DELAY; // 点击间隔

    /**
     * * 定义切点方法这里设置的是所有被@SingleClick注解的方法都会进入此方法
     */
    @Pointcut("execution(@com.zenvavia.common.aspect.SingleClick * *(..))")
    public void methodAnnotated() {

    }

    /**
     * * 定义拦截方法
     * *
     * * @param joinPoint 连接点
     * * @throws Throwable
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        boolean isContainView = false;
        SingleClick singleClick = AspectJUtil.getMethodAnnotation(joinPoint, SingleClick.class);
        if (singleClick != null) {
            MIN_CLICK_DELAY = singleClick.duration();
        }

        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg != null && arg instanceof View) {
                    isContainView = true;
                    View v = (View) arg;
                    long lastClickTime = (v.getTag(TAG_TIME) == null) ? 0 : (Long) v.getTag(TAG_TIME);
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // With duration 1000: last accepted at 5000 and now 5800 gives a gap of 800,
                    // so the call is dropped; at 6100 the gap of 1100 passes, the tag is updated
                    // first and then the method runs.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY) {
                        v.setTag(TAG_TIME, currentTime);
                        joinPoint.proceed();
                    }
                    // Only the first View argument is checked, even if the method takes several.
                    break;
                }
            }
        }

        if (!isContainView) {
            throw new IllegalArgumentException("SingleClickAspect:使用注解(@SingleClick)的方法必须包含一个View类型的参数!");
        }
    }
}

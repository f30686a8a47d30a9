/*
 * Runs before a CommonActivity's onDestroy or a CommonFragment's onDestroyView and detaches the
 * presenters held by the screen being torn down. The advice reflects over the fields declared
 * directly on the target's runtime class, so presenters kept in superclass fields are not visited.
 * Each non-null field holding a BasePresenter has onDetached called and is then set to null, which
 * releases the presenter's view reference and the screen's presenter reference together.
 */
package com.zenvavia.common.aspect;

import android.util.Log;

import com.zenvavia.common.base.BasePresenter;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * * 利用AspectJ 进行AOP编程
 * *
 * * @Pointcut - 注解定义切点
 * * @After / @Before / @AfterReturning /@AfterThrowing / @Around 注解表示拦截方法执行在哪个时间点
 * * @Aspect 此类为切面类
 * * <p>
 * * 监听MVP中P的执行周期，这里监听了Activity和Fragment的生命周期，当对应的生命周期方法执行之前，会自动检测当前类是否持有P层的变量，
 * * 如果是，直接调用onDetached()方法，避免了P/V层引用可能出现的内存泄露问题
 * </p>
 */
@Aspect
public class PresenterAspect {
    /**
     * Single stateless instance handed out by aspectOf, so every woven call site shares the same
     * advice object.
     */
    private static final PresenterAspect INSTANCE = new PresenterAspect();

    /**
     * The aspect instance that already-woven code calls (the AspectJ compiler would add this).
     */
    public static PresenterAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * *定义Activity生命周期切点方法，所有继承自CommonActivity的类都会拦截至此方法
     */
    @Pointcut("execution(* com.zenvavia.common.base.CommonActivity.onDestroy(..))")
    public void activityOnDestory() {

    }

    /**
     * * 定义fragment生命周期切点方法，所有继承自CommonFragment的类都会进入此方法
     */
    @Pointcut("execution(* com.zenvavia.common.base.CommonFragment.onDestroyView(..))")
    public void fragmentOnDestory() {

    }

    /**
     * * 定义通用方法，在CommonActivity的onDestroy方法或者CommonFragment的onDestroyView方法执行之前，
     * * 自动检查当前类声明的所有变量，判断是否是BasePresenter的引用，如果是，调用它的onDetached方法，
     * * 并将其置null，避免了P层与V层的相互引用问题。
     *
     * @param joinPoint 连接点
     * @throws Throwable
     */
    @Before("activityOnDestory() || fragmentOnDestory()")
    public void onDestoryTriggered(JoinPoint joinPoint) throws Throwable {
        Object object = joinPoint.getTarget();
        Class<?> mClass = object.getClass();
        // getDeclaredFields covers private and static fields of this one class only, not fields
        // inherited from superclasses.
        Field[] fields = mClass.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Needed so private fields can be read and written; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                Object obj = field.get(joinPoint.getTarget());
                if (obj != null && obj instanceof BasePresenter<?>) {
                    Log.d("DEBUG", this.getClass().getSimpleName() + "---" + joinPoint.getTarget().getClass().getSimpleName() + ":" + obj.getClass().getSimpleName());
                    ((BasePresenter<?>) obj).onDetached();
                    // Because this advice runs before the lifecycle method body, code inside the
                    // subclass's onDestroy or onDestroyView already sees these fields as null.
                    field.set(joinPoint.getTarget(), null);
                }
            }
        }
    }
}

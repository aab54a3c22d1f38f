/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * the task annotation.
 */
package co.ronash.pushe.task.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a {
    int a();

    int e();

    boolean f();

    boolean g();
}

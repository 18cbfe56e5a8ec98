/*
 * Declares method-level marker annotations kept in class files, with nested types that each take
 * an optional string array, in the same form as the sibling marker files.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used bare, since it declares no elements.
 */
@Retention(value = RetentionPolicy.CLASS)
@Target(value = ElementType.METHOD)
public @interface ThreadTag {

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Blocking {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Async {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Executor {
        String[] value() default {""};
    }
}

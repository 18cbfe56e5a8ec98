/*
 * Declares a family of method-only marker annotations that the compiler writes into class files
 * but that runtime reflection does not expose, so only tools reading bytecode or source can act on
 * them. The outer annotation has no elements and is applied bare. The nested types take a string
 * array, and all of them share the same retention and target, so one method may carry several of
 * them side by side.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in the class file, but unlike RUNTIME retention it is not
 * returned by Method.getAnnotation at run time.
 */
@Retention(value = RetentionPolicy.CLASS)
@Target(value = ElementType.METHOD)
public @interface ApiTag {
    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Get {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Post {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Put {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Delete {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Patch {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Head {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Options {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Query {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Command {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Event {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Stream {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Callback {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Webhook {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Public {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Internal {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Admin {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Health {
        /**
         * This has the same shape as the other nested types; because the target is METHOD only,
         * placing it on a class, field or parameter is a compile error.
         */
        String[] value() default {""};
    }
}

/*
 * Declares a second group of method-level marker annotations, built the same way as those in
 * ApiTag: class-file retention, method targets and a string-array value on each nested type. The
 * bare outer annotation carries no data. The nested ones carry strings that only a bytecode or
 * source processor could read.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.CLASS)
@Target(value = ElementType.METHOD)
public @interface BuildTag {
    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Factory {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Builder {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Provider {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Creator {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Initializer {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Dependency {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Constructor {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Assembler {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Supplier {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Metadata {
        /**
         * As with its siblings, an omitted value here reads back as a one-element array, not an
         * empty one.
         */
        String[] value() default {""};
    }
}

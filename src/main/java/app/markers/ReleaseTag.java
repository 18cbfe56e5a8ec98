/*
 * Declares method-level marker annotations with class-file retention, in the same form as the
 * other marker files: an element-free outer annotation plus nested types that each take an
 * optional string array. One nested type is itself deprecated, so using it draws a compiler
 * warning while the others do not.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.CLASS)
@Target(value = ElementType.METHOD)
public @interface ReleaseTag {
    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @Deprecated
    @interface DeprecatedReleaseTag {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Added {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Changed {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Removed {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Fixed {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Planned {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Pending {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Experimental {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Preview {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Stable {
        String[] value() default {""};
    }

    @Retention(value = RetentionPolicy.CLASS)
    @Target(value = ElementType.METHOD)
    @interface Legacy {
        /**
         * Since the target is METHOD only, this cannot mark a type or constructor.
         */
        String[] value() default {""};
    }
}

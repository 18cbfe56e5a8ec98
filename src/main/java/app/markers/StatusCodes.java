/*
 * Interface fields are implicitly public static final compile-time constants, inlined into
 * callers.
 */
package app.markers;

public interface StatusCodes {
    String EMPTY_STRING = "";

    int CODE_161 = 161;
    int CODE_162 = 162;
    int CODE_177 = 177;
    int CODE_178 = 178;
}

// Stand-in for the Kotlin class-metadata annotation under its shrunk name (a no-op marker here).
package q;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface y {
    int[] bv() default {};
    String[] d1() default {};
    String[] d2() default {};
    int k() default 1;
    int[] mv() default {};
}

// Stand-in for kotlin.ReplaceWith under its shrunk name.
package q;

public @interface o0 {
    String expression();
    String[] imports() default {};
}

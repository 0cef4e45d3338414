// Stand-in for kotlin.Deprecated under its shrunk name.
package q;

public @interface c {
    String message();
    o0 replaceWith() default @o0(expression = "");
}

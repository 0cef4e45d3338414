// Stand-in for kotlin.jvm.JvmStatic under its shrunk name (a marker for Java code).
package q.q2;

public @interface h_2 {
}

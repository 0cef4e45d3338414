// Stand-in for org.jetbrains.annotations.NotNull under its shrunk name.
package v.e.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface d {
}

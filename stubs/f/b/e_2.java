// Stand-in for androidx.annotation.AnyRes under its shrunk name (annotations cannot forward).
package f.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface e_2 {
}

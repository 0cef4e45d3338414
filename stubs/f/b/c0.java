// Stand-in for androidx.annotation.LayoutRes under its shrunk name (annotations cannot forward).
package f.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface c0 {
}

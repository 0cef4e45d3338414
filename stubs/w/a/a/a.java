// Shrunk name of EasyPermissions' @AfterPermissionGranted: marks a method that d.a(...) runs again
// once every permission of its request code is granted.
package w.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a {
    int value();
}

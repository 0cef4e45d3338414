// Stand-in for com.bumptech.glide.annotation.GlideModule under its shrunk name (a marker).
package j.e.a.o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface c {
}

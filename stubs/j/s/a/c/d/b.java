// Shrunk name of chatkit's message model (chatkit is not served): id, author c(), text a(), time b().
package j.s.a.c.d;

import java.util.Date;

public interface b {
    String getId();

    c c();

    String a();

    Date b();
}

// Shrunk name of chatkit's conversation model (chatkit is not served): id, name a(), photo d(),
// users b(), last message e() / a(message), unread count c().
package j.s.a.c.d;

import java.util.List;

public interface a<MESSAGE extends b> {
    String getId();

    String a();

    String d();

    List<? extends c> b();

    MESSAGE e();

    void a(MESSAGE message);

    int c();
}

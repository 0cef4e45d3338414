// Shrunk name of chatkit's user model (chatkit is not served): id, name, avatar url a().
package j.s.a.c.d;

public interface c {
    String getId();

    String getName();

    String a();
}

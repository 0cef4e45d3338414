// Shrunk name of retrofit2.Call; holds the real call it stands for.
package x;

public final class b<T> {
    public final retrofit2.Call<T> call;

    public b(retrofit2.Call<T> call) {
        this.call = call;
    }
}

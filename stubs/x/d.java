// Shrunk name of retrofit2.Callback; instances are real Callbacks whose calls reach a(...).
package x;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface d<T> extends Callback<T> {
    void a(b<T> call, r_2<T> response);

    void a(b<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(new b<>(call), new r_2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(new b<>(call), t);
    }
}

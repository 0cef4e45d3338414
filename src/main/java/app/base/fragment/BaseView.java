package app.base.fragment;

import android.view.View;

import f.b.s0;

import v.e.b.d;
import v.e.b.e_2;

/**
 * Lists the shared view operations again so that fragment and activity views expose one contract.
 */
public interface BaseView extends BaseView2
{
    @Override
    void a(@s0 int resId);

    @Override
    void g(int message);

    @Override
    void d(int resId);

    @Override
    void b();

    @Override
    void f(int message);

    @Override
    void g();

    @Override
    void b(@d String msg);

    @Override
    void d(@e_2 String content);

    @Override
    void a(@d View view, int resId);

    @Override
    void e();

    /**
     * The presenter treats this as the network check and acts on its result.
     */
    @Override
    boolean i();

    @Override
    void a(@d String permission);
}

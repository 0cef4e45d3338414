package ai.norbero.fluents.main.base.fragment;

import ai.norbero.fluents.R;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** The menu's saved-items screen: a plain host for its content, titled "Saved". */
public class FragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.saved);
        FrameLayout container = new FrameLayout(this);
        // The container gets R.id.main_fragment so fragments can be placed into it by that id.
        container.setId(R.id.main_fragment);
        setContentView(container);
    }
}

/*
 * Shows the fold layout and applies window inset handling once the content view is set. The
 * persistable-state onCreate overload only delegates to the superclass.
 */
package velrovex.user.app.android;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import velrovex.user.app.android.util.WindowInsetsUtil;

public class FoldActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fold);

        WindowInsetsUtil.setupWindowInsets(this);
    }
}

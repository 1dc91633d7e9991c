package velrovex.user.app.android;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain activities (IntroActivity).
 */
public class CommonActivity extends AppCompatActivity {
}

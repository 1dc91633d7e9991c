package velrovex.user.app.android.mypage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Address search for AddressActivity: shows AddressSearchFragment for the "strKeyword" extra and
 * returns the address picked on the map ("addr", "code", "ad_type") as RESULT_OK.
 */
public class AddressSearchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AddressSearchFragment fragment = new AddressSearchFragment(getIntent().getStringExtra("strKeyword"), "0");
        fragment.setAddressListener((address, code, adType) -> {
            Intent data = new Intent();
            data.putExtra("addr", address);
            data.putExtra("code", code);
            data.putExtra("ad_type", adType);
            setResult(RESULT_OK, data);
            finish();
        });
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}

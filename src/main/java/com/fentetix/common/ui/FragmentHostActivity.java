/*
 * Hosts one fragment whose class name arrives in the intent extra extra_fragment_class_name. On a
 * fresh start it creates that class by reflection and merges all intent extras into its arguments.
 * It then places the fragment in R.id.fragmentContainer. An empty name or any failure finishes the
 * activity.
 */
package com.fentetix.common.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fentetix.common.R;

public final class FragmentHostActivity extends AppCompatActivity {
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427376);
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a duplicate.
        if (bundle == null) {
            String string = this.getIntent().getStringExtra("extra_fragment_class_name");
            if (string == null || string.length() == 0) {
                this.finish();
                return;
            }
            try {
                // asSubclass throws ClassCastException if the named class is not a Fragment, and
                // newInstance needs an accessible no-argument constructor; both failures land in
                // the catch below.
                Class<? extends Fragment> asSubclass = Class.forName(string).asSubclass(Fragment.class);
                Fragment object = asSubclass.newInstance();
                Bundle arguments;
                if ((arguments = object.getArguments()) == null) {
                    arguments = new Bundle();
                }
                final Bundle extras = this.getIntent().getExtras();
                if (extras != null) {
                    // The extras include extra_fragment_class_name itself, so the fragment sees
                    // that key among its arguments too.
                    arguments.putAll(extras);
                }
                object.setArguments(arguments);
                this.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, object, asSubclass.getSimpleName()).commitAllowingStateLoss();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                this.finish();
            }
        }
    }
}

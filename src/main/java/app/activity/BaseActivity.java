/*
 * An Activity subclass that adds nothing to the platform Activity.
 */
package app.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}

// Stands in for the CSJ/GroMore mediation SDK's com.bytedance.msdk.api.activity.TTDelegateActivity
// (not served): the SDK's own screen that asks for permissions; the callbacks in permission/ close it.
package com.bytedance.msdk.api.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}

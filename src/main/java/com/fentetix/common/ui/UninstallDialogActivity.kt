/*
 * Shows a custom-view AlertDialog as soon as the activity is created, with open-app, uninstall and
 * close buttons. Each button gets a DialogClickListener that holds this activity and its own code,
 * so one listener class can tell the buttons apart. onDestroy dismisses the dialog if it is still
 * showing.
 */
package com.fentetix.common.ui

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fentetix.common.databinding.ActivityUninstallDialogBinding
import listener.DialogClickListener

class UninstallDialogActivity : AppCompatActivity() {
    lateinit var dialog: AlertDialog
    lateinit var dialogBinding: ActivityUninstallDialogBinding
    companion object{
        const val DEFAULT_CODE = 0
    }
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBinding = ActivityUninstallDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.getRoot())
        dialog = builder.create()
        // Codes count up from DEFAULT_CODE: open app is 0, uninstall is 1 and close is 2.
        dialogBinding.openApp.setOnClickListener(DialogClickListener(this, DEFAULT_CODE))
        dialogBinding.uninstall.setOnClickListener(DialogClickListener(this, DEFAULT_CODE + 1))
        dialogBinding.dialogClose.setOnClickListener(DialogClickListener(this, DEFAULT_CODE + 2))
        dialog.setCancelable(true)
        // The back key can cancel the dialog, but touches outside it do not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The window is set up only after show(). Width is three quarters of the screen (1080 px
        // wide gives 810 px), and height is a fixed 860 px.
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(
                resources.displayMetrics.widthPixels * 3 / 4,
                860
            )
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // The dialog's window is tied to this activity, so it is closed here when the activity
        // goes away first.
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }
}

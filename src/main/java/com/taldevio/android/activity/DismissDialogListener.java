/*
 * Dialog button handler for the answer screen that only dismisses the dialog, leaving recording
 * state untouched.
 */
package com.taldevio.android.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final AnswerActivity activity;

  DismissDialogListener(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

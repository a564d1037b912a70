/*
 * Confirm handler of the price picker dialog on the profile screen: it copies a nonzero picked
 * price into the activity and its label, then closes the dialog.
 */
package com.taldevio.android.activity;

import android.app.Dialog;
import android.view.View;

import com.taldevio.android.cn.R;

class PriceDialogClickListener implements View.OnClickListener {
  final EditProfileActivity activity;
  final Dialog dialog;

  PriceDialogClickListener(EditProfileActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // A price of exactly 0.00 keeps the earlier price and text; the dialog closes either way.
    if (activity.pricePicker.getPrice() != 0.00) {
      activity.price = activity.pricePicker.getPrice();
      activity.priceText.setText(
          String.format(activity.getString(R.string.format_dollar), activity.pricePicker.getPrice()));
    }
    dialog.dismiss();
  }
}
